/*
 * Click handler that opens BuildMarkActivity for one BuildMarkData item, sending its id and name
 * as the extras lbstag_id and lbstag_title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v3.BuildMarkActivity;
import com.qh.half.fragment.v3.HomeFragment;
import com.qh.half.model.BuildMarkData;

public class BuildMarkClickListener implements android.view.View.OnClickListener {
    final HomeFragment fragment;
    private final BuildMarkData data;

    public BuildMarkClickListener(HomeFragment fragment, BuildMarkData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The intent's context is the fragment's activity, and the item is the one captured at
        // construction, so each entry needs its own listener.
        Intent intent = new Intent(fragment.getActivity(), BuildMarkActivity.class);
        intent.putExtra("lbstag_id", data.getId());
        intent.putExtra("lbstag_title", data.getName());
        fragment.startActivity(intent);
    }
}
