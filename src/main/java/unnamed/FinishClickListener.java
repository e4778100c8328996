package unnamed;

import android.view.View;

import com.qh.half.activity.HomeChatDetailActivity;

public class FinishClickListener
	implements View.OnClickListener
{
	final HomeChatDetailActivity activity;

	public FinishClickListener(HomeChatDetailActivity paramHomeChatDetailActivity)
	{
		this.activity = paramHomeChatDetailActivity;
	}

	@Override
	public void onClick(View paramView)
	{
		this.activity.finish();
	}
}
