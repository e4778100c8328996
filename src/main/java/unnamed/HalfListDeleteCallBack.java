/*
 * Applies a confirmed delete once the server answers "1". It shows a toast, dismisses the
 * adapter's dialog if it is showing, broadcasts the change, removes the item from the adapter's
 * data and refreshes the list. isLeft chooses between removing the whole left photo and removing
 * only the right photo at the left photo's current page. Any other result shows a dialog with a
 * message from resources.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.RightPhoto;
import com.qh.half.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

class HalfListDeleteCallBack implements JsonTask.JsonCallBack {
    private final LeftPhoto leftPhoto;
    final HalfListDeleteDialogListener owner;
    private final boolean isLeft;

    HalfListDeleteCallBack(HalfListDeleteDialogListener owner, boolean isLeft, LeftPhoto leftPhoto) {
        this.owner = owner;
        this.isLeft = isLeft;
        this.leftPhoto = leftPhoto;
    }

    @Override
    public void getJsonCallBack(int code, String reponse) {
        try {
            if ("1".equals(new JSONObject(reponse).optString("result"))) {
                SM.toast(HalfListAdapter.contextOf(this.owner.adapter), "嘿，再创造一张更有趣的吧！");
                // The null check runs first, so a dialog that was never created is skipped without
                // a call on it.
                if (!(this.owner.adapter.dialog == null || !this.owner.adapter.dialog.isShowing())) {
                    this.owner.adapter.dialog.dismiss();
                }
                if (this.isLeft) {
                    Utils.sendBroadcast_update_listview(HalfListAdapter.contextOf(this.owner.adapter), 2, this.leftPhoto.getLeft_photo_id(), null);
                    HalfListAdapter.datasOf(this.owner.adapter).remove(this.leftPhoto);
                } else {
                    // The right photo is fetched for the broadcast before the remove, because
                    // getPage() indexes the list that the next line shrinks. For example, page 2
                    // sends the third right photo and then drops it.
                    Utils.sendBroadcast_update_listview(HalfListAdapter.contextOf(this.owner.adapter), 1, this.leftPhoto.getLeft_photo_id(), (RightPhoto) this.leftPhoto.getRight_photo().get(this.leftPhoto.getPage()));
                    this.leftPhoto.getRight_photo().remove(this.leftPhoto.getPage());
                }
                this.owner.adapter.notifyDataSetChanged();
                return;
            }
            SM.dialog(HalfListAdapter.contextOf(this.owner.adapter), HalfListAdapter.contextOf(this.owner.adapter).getResources().getString(R.string.list_tips_del_03));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getError(int errorCode) {
    }
}
