/*
 * Opens another user's profile from a comment's author, passing left_comment_userid as the
 * "USERID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftComment;
import com.qh.half.utils.Utils;

public class HalfListCommentUserClickListener implements View.OnClickListener {
    private final LeftComment comment;
    final HalfListAdapter adapter;

    public HalfListCommentUserClickListener(HalfListAdapter adapter, LeftComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // A comment whose author id equals the one from Utils.get_user_id opens nothing.
        // left_comment_userid must be non-null, since equals is called on it.
        if (!this.comment.left_comment_userid.equals(Utils.get_user_id(HalfListAdapter.contextOf(this.adapter)))) {
            Intent intent = new Intent(HalfListAdapter.contextOf(this.adapter), OthersCerterActivity.class);
            intent.putExtra("USERID", this.comment.left_comment_userid);
            HalfListAdapter.contextOf(this.adapter).startActivity(intent);
        }
    }
}
