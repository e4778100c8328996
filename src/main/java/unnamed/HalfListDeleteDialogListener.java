/*
 * Runs on the delete confirmation button. It closes the dialog, builds the request parameters and
 * sends them through a JsonTask. That task's HalfListDeleteCallBack gets the same isLeft flag and
 * left photo, so the reply is applied to the chosen item.
 */
package unnamed;

import android.content.DialogInterface;
import android.plus.JsonTask;

import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class HalfListDeleteDialogListener implements DialogInterface.OnClickListener {
    private final boolean isLeft;
    private final LeftPhoto leftPhoto;
    final HalfListAdapter adapter;

    public HalfListDeleteDialogListener(HalfListAdapter adapter, boolean isLeft, LeftPhoto leftPhoto) {
        this.adapter = adapter;
        this.isLeft = isLeft;
        this.leftPhoto = leftPhoto;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pass_key", ApiSite.pass_key);
        map.put("userid", Utils.get_user_id(HalfListAdapter.contextOf(this.adapter)));
        String url;
        // isLeft picks both the endpoint and the id key. The left photo id goes as reportid;
        // otherwise the id of the right photo at getPage() goes as delete_rightid.
        if (this.isLeft) {
            url = ApiSite.half_hidden_left;
            map.put("reportid", this.leftPhoto.getLeft_photo_id());
        } else {
            url = ApiSite.half_hidden_right;
            map.put("delete_rightid", this.leftPhoto.right_photo.get(this.leftPhoto.getPage()).right_photo_id);
        }
        new JsonTask(HalfListAdapter.contextOf(this.adapter), Utils.get_url_root(HalfListAdapter.contextOf(this.adapter)) + url, new HalfListDeleteCallBack(this, this.isLeft, this.leftPhoto),1).asyncJson(map, true);
    }
}
