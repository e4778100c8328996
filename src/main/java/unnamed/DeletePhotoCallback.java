/*
 * Handles the server reply to the hide request that DeletePhotoConfirmListener sends. Unless the
 * JSON result field equals "1", it shows an error dialog and returns with nothing changed.
 * Otherwise it shows a confirmation dialog, broadcasts a list update, removes data from the
 * adapter's model and refreshes the adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

class DeletePhotoCallback implements JsonTask.JsonCallBack {

	final DeletePhotoConfirmListener owner;
	private final boolean isReport;
	private final LeftPhoto photo;

	DeletePhotoCallback(DeletePhotoConfirmListener owner,
			boolean isReport, LeftPhoto photo) {
		this.owner = owner;
		this.isReport = isReport;
		this.photo = photo;
	}

	@Override
	public void getJsonCallBack(int arg0, String arg1) {
		try {
			JSONObject ret = new JSONObject(arg1);
			String result = ret.optString("result");
			// A missing result comes back from optString as an empty string, so it also takes the
			// error path.
			if (!"1".equals(result)) {
				SM.dialog(HalfListAdapterV2.accessContext(owner.adapter), HalfListAdapterV2.accessContext(owner.adapter)
						.getResources().getString(R.string.list_tips_del_03));
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(
					HalfListAdapterV2.accessContext(owner.adapter));
			builder.setMessage(HalfListAdapterV2.accessContext(owner.adapter).getResources()
					.getString(R.string.list_tips_del_02));
			builder.setCancelable(true);
			builder.setPositiveButton(HalfListAdapterV2.accessContext(owner.adapter)
					.getResources().getString(R.string.yes),
					new DeleteResultButtonListener(this));
			builder.show();
			// A report removes the whole LeftPhoto from the adapter's list and passes 2 to the
			// broadcast. A delete drops only the right photo at the current page and passes 1.
			// That page must be a valid index.
			if (isReport) {
				Utils.sendBroadcast_update_listview(HalfListAdapterV2.accessContext(owner.adapter), 2,
						photo.getLeft_photo_id(), null);
				HalfListAdapterV2.accessDatas(owner.adapter).remove(photo);
			} else {
				// The right photo is read for the broadcast before the next line removes it from
				// the list.
				Utils.sendBroadcast_update_listview(HalfListAdapterV2.accessContext(owner.adapter), 1,
						photo.getLeft_photo_id(), photo.getRight_photo()
								.get(photo.getPage()));
				photo.getRight_photo().remove(photo.getPage());
			}
			owner.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getError(int arg0) {
	}
}
