/*
 * Moves the help guide to step 3 and records it in helpStep, where HelpNavigationListener reads it
 * to go back. It hides the title, shows layoutSecond, and sets the share caption, picture, step
 * text and icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.v3.ARHelpActivity;

/**
 * 帮助提示-切换到第3步的监听器
 */
public class HelpStepThreeListener implements View.OnClickListener
{
	final ARHelpActivity helpActivity;
	private final TextView title;
	private final TextView layoutSecond;
	private final TextView textShare;
	private final ImageView imageShare;
	private final TextView textStep;
	private final ImageView imageStep;
	
	public HelpStepThreeListener(ARHelpActivity ref, TextView title, TextView layoutSecond, TextView textShare,
			ImageView imageShare, TextView textStep, ImageView imageStep)
	{
		this.helpActivity = ref;
		this.title = title;
		this.layoutSecond = layoutSecond;
		this.textShare = textShare;
		this.imageShare = imageShare;
		this.textStep = textStep;
		this.imageStep = imageStep;
	}
	
	@Override
	public void onClick(View view)
	{
		title.setVisibility(View.GONE);
		layoutSecond.setVisibility(View.VISIBLE);
		textShare.setText("有趣的画面分享给朋友");
		imageShare.setImageResource(R.drawable.icon_ar_tip_pic3);
		// The roles differ from the other help listeners here. textShare and imageShare take the
		// caption and picture, while textStep gets the longer share text and imageStep the step 3
		// icon.
		textStep.setText("把有趣的实景画面\n 分享给你的朋友");
		imageStep.setImageResource(R.drawable.icon_secret_icon3);
		helpActivity.helpStep = 3;
	}
}
