/*
 * Applies photo-list broadcasts to the detail screen. Action 0 appends the RightPhoto extra to the
 * right photos of the first LeftPhoto in the adapter and refreshes the adapter. Action 1 does
 * nothing, and action 2 finishes the screen.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.plus.Log4Trace;

import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.model.RightPhoto;

public class PhotoDetailUpdateReceiver extends BroadcastReceiver {

    final PhotoDetailActivity activity;

    public PhotoDetailUpdateReceiver(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            boolean isUpdate = false;
            intent.getStringExtra("left_photo_id");
            RightPhoto rightPhoto = (RightPhoto) intent.getSerializableExtra("rightPhoto");
            // If the action extra is missing, the default of 250 matches no case.
            switch (intent.getIntExtra("tag_update_list_action", 250)) {
                case 0:
                    isUpdate = activity.adapter.getDatas().get(0).getRight_photo().add(rightPhoto);
                    break;
                case 1:
                    break;
                case 2:
                    activity.finish();
                    break;
            }
            if (isUpdate) {
                activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // When the adapter holds no data, get(0) throws, and the exception is only logged.
            Log4Trace.show("刷新列表的广播接收有误：" + e);
        }
    }
}
