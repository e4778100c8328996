/*
 * Opens the profile screen of a comment's author on click and passes the author's id as the USERID
 * extra. Clicks on comments by the current user do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftComment;
import com.qh.half.utils.Utils;

public class CommentUserClickListener2 implements View.OnClickListener {
    final HalfListAdapterV2 adapter;

    public CommentUserClickListener2(HalfListAdapterV2 halfListAdapterV2,
            LeftComment item) {
        this.adapter = halfListAdapterV2;
        this.comment = item;
    }

    private final LeftComment comment;

    @Override
    public void onClick(View v) {
        // The author id is the receiver of equals, so a null left_comment_userid throws here
        // instead of returning.
        if (comment.left_comment_userid.equals(Utils
                .get_user_id(HalfListAdapterV2.accessContext(adapter))))
            return;

        Intent intent = new Intent(HalfListAdapterV2.accessContext(adapter),
                OthersCerterActivity.class);
        intent.putExtra("USERID", comment.left_comment_userid);
        HalfListAdapterV2.accessContext(adapter).startActivity(intent);

    }

}
