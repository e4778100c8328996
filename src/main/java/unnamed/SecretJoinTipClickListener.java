/*
 * Moves the secret intro tips from the welcome step to the join step. It hides one view and shows
 * another along with both hint texts, then swaps the title, picture, description and icon to the
 * join content. It records step 2 in the static SecretActivity.defaultPage, which
 * SecretTipSwitchClickListener reads to step back.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.v3.SecretActivity;

public class SecretJoinTipClickListener implements View.OnClickListener{
    final SecretActivity activity;
	private final TextView hideView;
	private final View showView;
	private final TextView hintView1;
	private final TextView hintView2;
	private final TextView titleText;
	private final ImageView tipImage;
	private final TextView descText;
	private final ImageView iconImage;

	public SecretJoinTipClickListener(SecretActivity activity,TextView hideView,View showView,TextView hintView1,TextView hintView2,TextView titleText,ImageView tipImage,TextView descText,ImageView iconImage){
	   this.activity = activity;
	   this.hideView = hideView;
	   this.showView = showView;
	   this.hintView1 =hintView1;
	   this.hintView2 = hintView2;
	   this.titleText =titleText;
	   this.tipImage = tipImage;
	   this.descText = descText;
	   this.iconImage = iconImage;
    }

	@Override
	public void onClick(View v) {
		hideView.setVisibility(View.GONE);
		showView.setVisibility(View.VISIBLE);
		hintView1.setVisibility(View.VISIBLE);
		hintView2.setVisibility(View.VISIBLE);
		titleText.setText("点击 “我要参加”");
		tipImage.setImageResource(R.drawable.icon_secret_tip_pic2);
		descText.setText("你的匿名信息会出现对象列表里,\n别人轻而易举的就可以发现你");
		iconImage.setImageResource(R.drawable.icon_secret_icon2);
		// defaultPage is static, so the step is shared by every SecretActivity instance and
		// outlives this listener. The switch listener uses 2 to return to the welcome step.
		SecretActivity.defaultPage = 2;
	}
}
