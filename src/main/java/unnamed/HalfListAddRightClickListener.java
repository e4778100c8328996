/*
 * Forwards a tap to the adapter's addRightPhoto for the left photo this listener was built with,
 * so all of the work happens in the adapter.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;

public class HalfListAddRightClickListener implements View.OnClickListener {
    private final LeftPhoto leftPhoto;
    final HalfListAdapter adapter;

    public HalfListAddRightClickListener(HalfListAdapter adapter, LeftPhoto leftPhoto) {
        this.adapter = adapter;
        this.leftPhoto = leftPhoto;
    }

    @Override
    public void onClick(View v) {
        this.adapter.addRightPhoto(leftPhoto);
    }
}
