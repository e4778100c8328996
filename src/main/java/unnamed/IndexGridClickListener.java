/*
 * Opens the screen that belongs to one cell of the index grid when it is clicked. The cell's api
 * string is read from the adapter's photo list at the stored position and compared against six
 * values. A match starts its activity from the adapter's context, which is cast to Activity; an
 * unmatched api opens nothing. The hot and new entries share HotAndNewActivity and differ only in
 * their url and type extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.plus.SM;
import android.view.View;

import com.qh.half.activity.v3.ARActivity;
import com.qh.half.activity.v3.ARHelpActivity;
import com.qh.half.activity.v3.HotAndNewActivity;
import com.qh.half.activity.v3.LadyBroActivity;
import com.qh.half.activity.v3.SecretActivity;
import com.qh.half.activity.v3.WeekLoversActivity;
import com.qh.half.adapter.IndexGridViewAdapter;
import com.qh.half.model.IndexPhotoData;
import com.qh.half.utils.ApiSite;

public class IndexGridClickListener implements View.OnClickListener {
    final IndexGridViewAdapter adapter;

    public IndexGridClickListener(IndexGridViewAdapter indexGridViewAdapter, int i) {
        this.adapter = indexGridViewAdapter;
        this.position = i;
    }

    private final int position;

    @Override
    public void onClick(View v) {

        // The list is read on every click, so the position must still be inside the adapter's
        // list. A null api would throw at the first equals.
        String api = ((IndexPhotoData) IndexGridViewAdapter.getPhotos(adapter).get(position)).getApi();
        if (api.equals("lovers")) {
            Intent intent = new Intent(IndexGridViewAdapter.getContext(adapter), WeekLoversActivity.class);
            ((Activity) IndexGridViewAdapter.getContext(adapter)).startActivity(intent);
        }

        // The checks are separate ifs rather than else-ifs, but the six values are distinct, so at
        // most one branch runs.
        if (api.equals("hot")) {
            Intent intent = new Intent(IndexGridViewAdapter.getContext(adapter), HotAndNewActivity.class);
            intent.putExtra("url", ApiSite.half_home);
            intent.putExtra("title", ((IndexPhotoData) IndexGridViewAdapter.getPhotos(adapter).get(position)).getName());
            intent.putExtra("type", "hot");
            ((Activity) IndexGridViewAdapter.getContext(adapter)).startActivity(intent);
        }

        if (api.equals("casual")) {
            // The stored boolean picks the help screen when it is true and the AR screen
            // otherwise. The key is only read in this method, not written.
            if (SM.spLoadBoolean(IndexGridViewAdapter.getContext(adapter), "isFirstArHelpIn")) {
                Intent intent = new Intent(IndexGridViewAdapter.getContext(adapter), ARHelpActivity.class);
                ((Activity) IndexGridViewAdapter.getContext(adapter)).startActivity(intent);
            } else {
                Intent intent = new Intent(IndexGridViewAdapter.getContext(adapter), ARActivity.class);
                ((Activity) IndexGridViewAdapter.getContext(adapter)).startActivity(intent);
            }
        }

        if (api.equals("new")) {
            Intent intent = new Intent(IndexGridViewAdapter.getContext(adapter), HotAndNewActivity.class);
            // This opens the same activity as the hot branch. It is told apart only by the
            // half_half url and the type "new".
            intent.putExtra("url", ApiSite.half_half);
            intent.putExtra("title", ((IndexPhotoData) IndexGridViewAdapter.getPhotos(adapter).get(position)).getName());
            intent.putExtra("type", "new");
            ((Activity) IndexGridViewAdapter.getContext(adapter)).startActivity(intent);
        }

        // The earth and across branches pass only the cell name as title, with no url or type.
        if (api.equals("earth")) {
            Intent intent = new Intent(IndexGridViewAdapter.getContext(adapter), SecretActivity.class);
            intent.putExtra("title", ((IndexPhotoData) IndexGridViewAdapter.getPhotos(adapter).get(position)).getName());
            ((Activity) IndexGridViewAdapter.getContext(adapter)).startActivity(intent);
        }

        if (api.equals("across")) {
            Intent intent = new Intent(IndexGridViewAdapter.getContext(adapter), LadyBroActivity.class);
            intent.putExtra("title", ((IndexPhotoData) IndexGridViewAdapter.getPhotos(adapter).get(position)).getName());
            ((Activity) IndexGridViewAdapter.getContext(adapter)).startActivity(intent);
        }

    }

}
