/*
 * Footer hook for the comment message list. Reaching the footer calls the activity's loadDatas.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.CommentMessageActivity;

public class CommentMessageFootListener implements ListViewWithAutoLoad.FootViewListener {
    final CommentMessageActivity activity;

    public CommentMessageFootListener(CommentMessageActivity act) {
        activity = act;
    }

    @Override public void callback() {
        activity.loadDatas();
    }
}
