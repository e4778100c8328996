/*
 * Close-button handler for AtActivity: hides the soft keyboard attached to its search text field,
 * then finishes the activity without setting any result.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.camera.AtActivity;

/**
 * @说明 关闭按钮点击事件
 */
public class AtCloseClickListener implements View.OnClickListener {

	final AtActivity activity;

	public AtCloseClickListener(AtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SM.goneKeyboard(AtActivity.getSearchText(activity));
		activity.finish();
	}
}
