/*
 * Steps the intro tips back one page, driven by the static SecretActivity.defaultPage. From step 2
 * it restores the welcome content of step 1, and from step 3 it restores the join content of step
 * 2. Each branch sets defaultPage to the step it now shows, and any other value leaves every view
 * unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.v3.SecretActivity;

public class SecretTipSwitchClickListener implements View.OnClickListener{
    final SecretActivity activity;
	private final TextView titleShowView;
	private final TextView hideTextA;
	private final TextView hintView;
	private final View hintLayout;
	private final TextView titleText;
	private final ImageView tipImage;
	private final TextView descText;
	private final ImageView iconImage;
	private final TextView extraText;

	public SecretTipSwitchClickListener(SecretActivity activity,TextView titleShowView,TextView hideTextA,TextView hintView,View hintLayout,TextView titleText,ImageView tipImage,TextView descText,ImageView iconImage,TextView extraText){
	   this.activity = activity;
	   this.titleShowView = titleShowView;
	   this.hideTextA = hideTextA;
	   this.hintView = hintView;
	   this.hintLayout = hintLayout;
	   this.titleText = titleText;
	   this.tipImage =tipImage;
	   this.descText = descText;
	   this.iconImage =iconImage;
	   this.extraText =extraText;
    }

	@Override
	public void onClick(View v) {
		// Going back to welcome hides the hint text and layout that the join step showed, and
		// brings back the title view.
		if (SecretActivity.defaultPage == 2) {
			titleShowView.setVisibility(View.VISIBLE);
			hideTextA.setVisibility(View.GONE);
			hintView.setVisibility(View.GONE);
			hintLayout.setVisibility(View.GONE);
			// The welcome title joins the fixed greeting with the activity's title field.
			titleText.setText("欢迎使用 "+activity.title);
			tipImage.setImageResource(R.drawable.icon_secret_tip_pic1);
			descText.setText("在这里，你可以和其他朋友\n一起完成任务提高默契值;\n最重要的是，此过程中是匿名的");
			iconImage.setImageResource(R.drawable.icon_secret_icon1);
			SecretActivity.defaultPage = 1;
		}
		// This check runs after the first branch may have changed 2 into 1, which never equals 3,
		// so one click moves back at most one step. For example, 3 becomes 2 on one click and 1 on
		// the next.
		if (SecretActivity.defaultPage == 3) {
			hintView.setVisibility(View.VISIBLE);
			extraText.setVisibility(View.GONE);
			titleText.setText("点击 “我要参加”");
			tipImage.setImageResource(R.drawable.icon_secret_tip_pic2);
			descText.setText("你的匿名信息会出现对象列表里,\n别人轻而易举的就可以发现你");
			iconImage.setImageResource(R.drawable.icon_secret_icon2);
			SecretActivity.defaultPage = 2;
		}
	}
}
