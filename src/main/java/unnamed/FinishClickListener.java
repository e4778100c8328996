/*
 * Click handler that closes the chat screen by calling finish on the activity it holds.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.HomeChatDetailActivity;

public class FinishClickListener
	implements View.OnClickListener
{
	final HomeChatDetailActivity activity;

	public FinishClickListener(HomeChatDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.finish();
	}
}
