/*
 * Handles the reply to an apply request. On result "1" it stores the returned data string as the
 * item's beau apply id and shows the green head image. It also recolors the four score values and
 * their labels and turns the couple button into a greyed, disabled applied state. Any other result
 * shows a failure toast. Parse errors are logged, and getError has an empty body.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;

import com.qh.half.R;
import com.qh.half.activity.v3.SecretActivity;
import com.qh.half.model.SecretListData;

import org.json.JSONObject;

public class SecretApplyJsonCallback implements JsonTask.JsonCallBack{
    final SecretActivity activity;
	private final SecretListData applyData;

	public SecretApplyJsonCallback(SecretActivity activity,SecretListData applyData){
	   this.activity = activity;
	   this.applyData = applyData;
    }

	@Override
	public void getJsonCallBack(int pageFlag, String json) {
		try {
			JSONObject jo = new JSONObject(json);
			if (jo.getString("result").equals("1")) {
				// The item object is updated in place, so any other holder of this same
				// SecretListData sees the new apply id.
				applyData.setBeau_apply_id(jo.getString("data"));
				activity.headGreenImage.setVisibility(View.VISIBLE);
				// 0xff369e95 is an opaque ARGB color, and the same value is used for all eight
				// texts below.
				activity.impressionText.setTextColor(0xff369e95);
				activity.creativeText.setTextColor(0xff369e95);
				activity.velocityText.setTextColor(0xff369e95);
				activity.fulfillText.setTextColor(0xff369e95);
				activity.impressionLabel.setTextColor(0xff369e95);
				activity.creativeLabel.setTextColor(0xff369e95);
				activity.velocityLabel.setTextColor(0xff369e95);
				activity.fulfillLabel.setTextColor(0xff369e95);
				activity.coupleText.setText("已申请");
				activity.coupleText.setBackgroundResource(R.drawable.btn_ash_press);
				// Disabling the button and making it unclickable both keep this button from
				// sending another apply.
				activity.coupleText.setEnabled(false);
				activity.coupleText.setClickable(false);
			} else {
				SM.toast(activity.context,"申请失败");
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int pageFlag) {

	}
}
