/*
 * Opens OthersCerterActivity for the user a discussion entry replies to, passing discuss_replyID
 * as USERID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.ChatListAdapter;
import com.qh.half.model.DiscussList;

//事件 至 被回复人
public class DiscussReplyClickListener implements View.OnClickListener{

	final ChatListAdapter adapter;
	
	public DiscussReplyClickListener(ChatListAdapter adapter, DiscussList list) {
		this.adapter = adapter;
		this.list = list;
	}
	
	private final DiscussList list;

	@Override
	public void onClick(View v) {
		// Unlike DiscussUserClickListener, this makes no self check, so the screen opens even when
		// the replied-to user is the current user.
		Intent intent = new Intent(ChatListAdapter.contextOf(adapter), OthersCerterActivity.class);
		intent.putExtra("USERID", list.discuss_replyID); // 用户id参数
		ChatListAdapter.contextOf(adapter).startActivity(intent);
	}

}
