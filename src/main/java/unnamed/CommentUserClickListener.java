/*
 * Opens OthersCerterActivity for the message's from_user_id under the USERID extra, the same steps
 * CommentAvatarClickListener takes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.CommentMessageAdapter;
import com.qh.half.model.MessageRes;

public class CommentUserClickListener implements View.OnClickListener {

	final CommentMessageAdapter adapter;

	public CommentUserClickListener(CommentMessageAdapter adapter,
			MessageRes res) {
		this.adapter = adapter;
		this.res = res;
	}

	private final MessageRes res;

	@Override
	public void onClick(View v) {
		// Unlike DiscussUserClickListener, this makes no check that the sender differs from the
		// current user, so any tap starts the screen.
		Intent intent = new Intent(CommentMessageAdapter.contextOf(adapter), OthersCerterActivity.class);
		intent.putExtra("USERID", res.from_user_id); // 用户id参数
		CommentMessageAdapter.contextOf(adapter).startActivity(intent);
	}

}
