/*
 * Moves the help guide back one page using the views it was given. From step 2 it restores the
 * step 1 title, texts and pictures. From step 3 it restores the step 2 texts. The shared helpStep
 * field on the activity tracks the page and is updated after each change.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.v3.ARHelpActivity;

/**
 * 帮助提示-返回上一步的监听器
 */
public class HelpNavigationListener implements View.OnClickListener
{
	
	final ARHelpActivity helpActivity;
	private final TextView title;
	private final TextView layoutSecond;
	private final TextView layoutThird;
	private final View layoutFirst;
	private final TextView textStep;
	private final ImageView imageStep;
	private final TextView textDesc;
	private final ImageView imageIcon;
	private final TextView textHint;
	
	
	/**
	 * Arguments are positional: title, second, third, then the first layout. HelpStepOneListener
	 * takes the first layout before the second and third, so callers must not mix the two orders.
	 */
	public HelpNavigationListener(ARHelpActivity ref, TextView title, TextView layourSecond,
			TextView layoutThird, View layoutFirst, TextView textStep, ImageView imageStep, TextView textDesc,
			ImageView imageIcon, TextView textHint)
	{
		this.helpActivity = ref;
		this.title = title;
		this.layoutSecond = layourSecond;
		this.layoutThird = layoutThird;
		this.layoutFirst = layoutFirst;
		this.textStep = textStep;
		this.imageStep = imageStep;
		this.textDesc = textDesc;
		this.imageIcon = imageIcon;
		this.textHint = textHint;
	}
	
	@Override
	public void onClick(View view)
	{
		// The checks run in this order on purpose. Step 2 becomes 1 first, so the step 3 check
		// then fails. If the checks were swapped, a click on step 3 would fall through to step 1.
		if (helpActivity.helpStep == 2)
		{
			title.setVisibility(View.VISIBLE);
			layoutSecond.setVisibility(View.GONE);
			layoutThird.setVisibility(View.GONE);
			layoutFirst.setVisibility(View.GONE);
			textStep.setText("打开地理位置定位");
			imageStep.setImageResource(R.drawable.icon_ar_tip_pic1);
			textDesc.setText("轻易找到附近的小伙伴，\n   在设置-隐私-\n定位服务里打开定位服务");
			imageIcon.setImageResource(R.drawable.icon_secret_icon1);
			helpActivity.helpStep = 1;
		}
		// Here only layoutThird is shown and textHint hidden. The title and the other layouts stay
		// as they were on step 3.
		if (helpActivity.helpStep == 3)
		{
			layoutThird.setVisibility(View.VISIBLE);
			textHint.setVisibility(View.GONE);
			textStep.setText("站起来转一圈");
			imageStep.setImageResource(R.drawable.icon_ar_tip_pic2);
			textDesc.setText("你身边有很多图片，盯着手机屏幕，\n  然后旋转一圈，你会有所发现");
			imageIcon.setImageResource(R.drawable.icon_secret_icon2);
			helpActivity.helpStep = 2;
		}
	}
}
