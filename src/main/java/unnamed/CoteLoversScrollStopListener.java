/*
 * Forwards list scroll state to the CoteLovers adapter, setting its fast flag on each callback.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.CoteLoversActivity;

public class CoteLoversScrollStopListener implements ListViewWithAutoLoad.ScrollStopListener {
    final CoteLoversActivity activity;

    public CoteLoversScrollStopListener(CoteLoversActivity act) {
        activity = act;
    }

    @Override public void callback(boolean isScrollStop, boolean isFast) {
        activity.adapter.setFast(isFast);

        // A stop after a fast scroll clears the flag and redraws, so rows drawn while the flag was
        // set are drawn again with it off.
        if (isScrollStop && isFast) {
            activity.adapter.setFast(false);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
