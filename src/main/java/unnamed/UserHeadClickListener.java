/*
 * Click handler bound to one message. It keeps the adapter for its context and the MessageRes for
 * the sender's id. On click it starts OthersCerterActivity with from_user_id as USERID, the same
 * key the other profile listeners use.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.MessageAdapter;
import com.qh.half.model.MessageRes;

/**
 * Opens the profile of the user the message came from.
 */
public class UserHeadClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	private final MessageRes res;

	public UserHeadClickListener(MessageAdapter adapter, MessageRes res) {
		this.adapter = adapter;
		this.res = res;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, OthersCerterActivity.class);
		intent.putExtra("USERID", res.from_user_id); // 用户id参数
		adapter.context.startActivity(intent);
	}
}
