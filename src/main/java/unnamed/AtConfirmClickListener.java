/*
 * Confirm handler for At2Activity: merges the users ticked in its adapter into the activity's
 * running @ lists, returns them to the caller with result code 2, and finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.camera.At2Activity;

public class AtConfirmClickListener implements View.OnClickListener {

	final At2Activity activity;

	public AtConfirmClickListener(At2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();

		// An empty ticked-ID string leaves atUserId and atUserName as they were, so the caller
		// gets the previous values back.
		if (activity.adapter.getTosee_userID().equals("")) {// 没有勾选关注的人，传回原值
			System.out.println("没有关注的好友@========");
		} else {

			System.out.println("====有关注的好友@========");

			if (activity.atUserId.equals("")) {
				activity.atUserName = activity.adapter.getTosee_userName();
				activity.atUserId = activity.adapter.getTosee_userID();
			} else {
				// New picks are put in front, joined by commas: ticked "7" with existing "3,5"
				// gives "7,3,5", and names follow the same order.
				activity.atUserName = activity.adapter.getTosee_userName() + ","
						+ activity.atUserName;
				activity.atUserId = activity.adapter.getTosee_userID() + ","
						+ activity.atUserId;
			}
		}

		System.out.println("最后的id====" + activity.atUserId);
		System.out.println("最后的name===" + activity.atUserName);

		intent.putExtra("notice_userName", activity.atUserName);
		intent.putExtra("notice_userid", activity.atUserId);
		activity.setResult(2, intent);
		activity.finish();

	}
}
