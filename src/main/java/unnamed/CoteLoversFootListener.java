/*
 * Footer hook for the CoteLovers list. Reaching the footer calls the activity's loadDatas.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.CoteLoversActivity;

public class CoteLoversFootListener implements ListViewWithAutoLoad.FootViewListener {
    final CoteLoversActivity activity;

    public CoteLoversFootListener(CoteLoversActivity act) {
        activity = act;
    }

    @Override public void callback() {
        activity.loadDatas();
    }
}
