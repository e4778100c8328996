/*
 * Opens OthersCerterActivity for the message's from_user_id under the USERID extra; the body
 * matches CommentUserClickListener's.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.CommentMessageAdapter;
import com.qh.half.model.MessageRes;

public class CommentAvatarClickListener implements View.OnClickListener {

	final CommentMessageAdapter adapter;

	public CommentAvatarClickListener(CommentMessageAdapter adapter,
			MessageRes res) {
		this.adapter = adapter;
		this.res = res;
	}

	private final MessageRes res;

	@Override
	public void onClick(View v) {
		// Unlike BuildMarkCameClickListener, this makes no check against the current user, so
		// tapping one's own message also opens OthersCerterActivity.
		Intent intent = new Intent(CommentMessageAdapter.contextOf(adapter), OthersCerterActivity.class);
		intent.putExtra("USERID", res.from_user_id); // 用户id参数
		CommentMessageAdapter.contextOf(adapter).startActivity(intent);
	}

}
