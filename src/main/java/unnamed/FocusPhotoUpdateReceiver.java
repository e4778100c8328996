/*
 * Broadcast receiver that finds the listed left photo whose id matches the intent's left_photo_id
 * and applies tag_update_list_action to it. Action 0 adds the sent right photo, 1 removes the
 * right photo with the same id, and 2 drops the left photo itself. A change that reports success
 * redraws the adapter and ends the scan; otherwise the scan goes on to later photos. Any exception
 * is logged and swallowed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.plus.Log4Trace;

import com.qh.half.fragment.v3.FocusFragment;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.RightPhoto;

public class FocusPhotoUpdateReceiver extends BroadcastReceiver {

	final FocusFragment fragment;

	public FocusPhotoUpdateReceiver(FocusFragment fragment1) {
		this.fragment = fragment1;
	}

	@Override
	public void onReceive(Context arg0, Intent intent) {
		try{
		String left_photo_id = intent.getStringExtra("left_photo_id");
		boolean isSuccess = false;
		for (LeftPhoto lp : fragment.adapter.getDatas()) {
			if (lp.getLeft_photo_id().equals(left_photo_id)) {
				RightPhoto rp = (RightPhoto) intent
								.getSerializableExtra("rightPhoto");
				// A missing action extra yields 250, which falls to default and changes nothing.
				switch (intent.getIntExtra("tag_update_list_action", 250)) {
					/**
					 * 刷新左图状态为增加
					 */
					case 0:
						isSuccess = lp.getRight_photo().add(rp);
						break;
					/**
					 * 刷新左图状态为删除
					 */
					case 1:
						for (RightPhoto rpUse : lp.getRight_photo()) {
							if (rpUse.getRight_photo_id().equals(rp.getRight_photo_id())) {
								isSuccess = lp.getRight_photo().remove(rpUse);
								// Breaking right after the removal stops the loop from going on
								// over the list it just changed.
								break;
							}
						}
						break;
					/**
					 * 刷新左图状态为失效
					 */
					case 2:
						isSuccess = fragment.adapter.getDatas().remove(lp);
						break;
					/**
					 * 其他
					 */
					default:
						break;
				}
				if (isSuccess) {
					fragment.adapter.notifyDataSetChanged();
					// Returning here also ends the outer loop after case 2 removed an item from
					// the list it is walking.
					return;
				}
			}
		}
	}catch(Exception e){
		Log4Trace.show("刷新列表的广播接收有误："+e);
	}
	}
}
