/*
 * Submit handler for AtActivity: returns the adapter's selected names and IDs and their count
 * under result code 3, then finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.camera.AtActivity;

/**
 * @说明 提交按钮监听事件
 */
public class AtSubmitClickListener implements View.OnClickListener {

	final AtActivity activity;

	public AtSubmitClickListener(AtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("notice_userName",
				activity.adapter.getNotice_user_name());

		// at_sum counts the comma-separated IDs: "2,8" gives 2, while a blank or whitespace-only
		// string gives 0 instead of the 1 that split would return.
		int at_sum = activity.adapter.getNotice_userid().trim().equals("") ? 0
				: activity.adapter.getNotice_userid().split(",").length;

		intent.putExtra("at_sum", at_sum); // 已经@的人的个数

		intent.putExtra("notice_userid", activity.adapter.getNotice_userid());
		activity.setResult(3, intent);
		activity.finish();
	}
}
