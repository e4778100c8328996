/*
 * Keeps the photo list in step with broadcasts. The int extra tag_update_list_action chooses what
 * to do with the RightPhoto extra: 0 adds it as a converted LeftPhoto, 1 removes the matching
 * entry, and 2 closes the screen. The adapter is notified only when add or remove reports that the
 * list changed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.plus.Log4Trace;

import com.qh.half.activity.PhotoAllActivity;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.RightPhoto;

public class PhotoAllUpdateReceiver extends BroadcastReceiver {

    final PhotoAllActivity activity;

    public PhotoAllUpdateReceiver(PhotoAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            boolean isUpdate = false;
            RightPhoto rightPhoto = (RightPhoto) intent.getSerializableExtra("rightPhoto");
            // If the action extra is missing, the default of 250 matches no case and nothing
            // happens.
            switch (intent.getIntExtra("tag_update_list_action", 250)) {
                case 0:
                    isUpdate = activity.adapter.getDatas().add(activity.toLeftPhoto(rightPhoto));
                    break;
                case 1:
                    for (LeftPhoto photo : activity.adapter.getDatas()) {
                        // Entries are matched on the id of their first right photo. The loop
                        // breaks at the first removal, so iteration never continues over the
                        // modified list.
                        if (photo.getRight_photo().get(0).getRight_photo_id().equals(rightPhoto.getRight_photo_id())) {
                            isUpdate = activity.adapter.getDatas().remove(photo);
                            break;
                        }
                    }
                    break;
                case 2:
                    activity.finish();
                    break;
            }
            if (isUpdate) {
                activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any failure is logged and the list is left unchanged, for example a null RightPhoto
            // or an entry with an empty right-photo list.
            Log4Trace.show("刷新列表的广播接收有误：" + e);
        }
    }
}
