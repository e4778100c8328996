/*
 * Advances the intro tips to the location step. It hides one text, shows another, sets the action
 * text, and swaps the picture, description and icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.v3.SecretActivity;

public class SecretLocationTipClickListener implements View.OnClickListener{
    final SecretActivity activity;
	private final TextView hideView;
	private final TextView showView;
	private final TextView actionText;
	private final ImageView tipImage;
	private final TextView descText;
	private final ImageView iconImage;

	public SecretLocationTipClickListener(SecretActivity activity,TextView hideView,TextView showView,TextView actionText,ImageView tipImage,TextView descText,ImageView iconImage){
	   this.activity = activity;
	   this.hideView = hideView;
	   this.showView = showView;
	   this.actionText =actionText;
	   this.tipImage = tipImage;
	   this.descText = descText;
	   this.iconImage = iconImage;
    }

	@Override
	public void onClick(View v) {
		hideView.setVisibility(View.GONE);
		showView.setVisibility(View.VISIBLE);
		actionText.setText("打开地理位置定位");
		tipImage.setImageResource(R.drawable.icon_secret_tip_pic3);
		descText.setText("在这里，你可以和其他朋友\n一起完成任务提高默契值;\n最重要的是，此过程中是匿名的");
		iconImage.setImageResource(R.drawable.icon_secret_icon3);
		// Storing 3 makes the switch listener's next click go back to the join step, which sets
		// defaultPage to 2.
		SecretActivity.defaultPage = 3;
	}
}
