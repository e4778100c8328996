/*
 * Receiver that applies one change, chosen by the "tag_update_list_action" extra, to the left
 * photo whose id equals the "left_photo_id" extra, then redraws the list only if the change took
 * effect.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.plus.Log4Trace;

import com.qh.half.activity.ClassActivity;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.RightPhoto;

/**
 * 收到 update_listview 广播时更新列表中的那张左图：0 增加右图，1 删除右图，2 移除左图
 */
public class ClassUpdateReceiver extends BroadcastReceiver {
	final ClassActivity activity;

	public ClassUpdateReceiver(ClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String left_photo_id = intent.getStringExtra("left_photo_id");
			RightPhoto rp = (RightPhoto) intent.getSerializableExtra("rightPhoto");
			boolean isSuccess = false;
			for (LeftPhoto lp : activity.adapter.getDatas()) {
				if (lp.getLeft_photo_id().equals(left_photo_id)) {
					// A missing action extra gives 250, which falls to default and changes
					// nothing.
					switch (intent.getIntExtra("tag_update_list_action", 250)) {
					case 0:
						isSuccess = lp.getRight_photo().add(rp);
						break;
					case 1:
						for (RightPhoto rpUse : lp.getRight_photo()) {
							if (rpUse.getRight_photo_id().equals(rp.getRight_photo_id())) {
								// The inner break leaves the loop right after the removal, so that
								// list is not iterated again once modified.
								isSuccess = lp.getRight_photo().remove(rpUse);
								break;
							}
						}
						break;
					case 2:
						// On success the method returns straight after, so the for-each loop over
						// this same list is never advanced after the removal.
						isSuccess = activity.adapter.getDatas().remove(lp);
						break;
					default:
						break;
					}
					// When nothing changed, the loop goes on to later photos with the same id.
					if (isSuccess) {
						activity.adapter.notifyDataSetChanged();
						return;
					}
				}
			}
		} catch (Exception e) {
			// Any failure, such as a missing extra or an extra of the wrong type, is only logged
			// and the list is left as it was.
			Log4Trace.show("刷新列表的广播接收有误：" + e);
		}
	}
}
