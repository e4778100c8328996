/*
 * Moves the help guide to step 2. It hides the title, shows the first, second and third layouts,
 * and fills the step text, picture, description and icon for the turn-around tip. Then it records
 * step 2 on the activity, where HelpNavigationListener reads it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.v3.ARHelpActivity;

/**
 * 帮助提示-切换到第2步的监听器
 */
public class HelpStepOneListener implements View.OnClickListener
{
	final ARHelpActivity helpActivity;
	private final TextView title;
	private final View layoutFirst;
	private final TextView layoutSecond;
	private final TextView layoutThird;
	private final TextView textStep;
	private final ImageView imageStep;
	private final TextView textDesc;
	private final ImageView imageIcon;
	
	public HelpStepOneListener(ARHelpActivity ref, TextView title, View layoutFirst, TextView layourSecond,
			TextView layoutThird, TextView textStep, ImageView imageStep, TextView textDesc, ImageView imageIcon)
	{
		this.helpActivity = ref;
		this.title = title;
		this.layoutFirst = layoutFirst;
		this.layoutSecond = layourSecond;
		this.layoutThird = layoutThird;
		this.textStep = textStep;
		this.imageStep = imageStep;
		this.textDesc = textDesc;
		this.imageIcon = imageIcon;
	}
	
	@Override
	public void onClick(View view)
	{
		title.setVisibility(View.GONE);
		layoutFirst.setVisibility(View.VISIBLE);
		layoutSecond.setVisibility(View.VISIBLE);
		layoutThird.setVisibility(View.VISIBLE);
		textStep.setText("站起来转一圈");
		imageStep.setImageResource(R.drawable.icon_ar_tip_pic2);
		// These step 2 texts and images match the ones HelpNavigationListener sets when going back
		// from step 3, so both routes show the same page.
		textDesc.setText("你身边有很多图片，盯着手机屏幕，\n  然后旋转一圈，你会有所发现");
		imageIcon.setImageResource(R.drawable.icon_secret_icon2);
		helpActivity.helpStep = 2;
	}
}
