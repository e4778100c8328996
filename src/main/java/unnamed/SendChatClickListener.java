/*
 * Send button handler that hides the keyboard and asks the activity to post the typed message.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.HomeChatDetailActivity;

public class SendChatClickListener
	implements View.OnClickListener
{
	final HomeChatDetailActivity activity;

	public SendChatClickListener(HomeChatDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// canSubmit is cleared before sending, so repeated taps send once. It stays false until
		// setCanSubmit(true), which CommentCallback calls on both reply and error.
		if (HomeChatDetailActivity.isCanSubmit(this.activity))
		{
			SM.goneKeyboard(HomeChatDetailActivity.getMessageEdit(this.activity));
			HomeChatDetailActivity.setCanSubmit(this.activity, false);
			this.activity.addChatMessage();
		}
	}
}
