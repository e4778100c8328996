/*
 * Dialog button handler that, once a hide is confirmed, dismisses the dialog and posts the request
 * to the server. The isReport flag chooses the endpoint and the id that is sent. A report sends
 * the left photo id. Otherwise it sends the id of the right photo at the photo's current page. The
 * reply goes to DeletePhotoCallback with the same flag and photo.
 */
package unnamed;

import android.content.DialogInterface;
import android.plus.JsonTask;

import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class DeletePhotoConfirmListener implements DialogInterface.OnClickListener {

	final HalfListAdapterV2 adapter;

	public DeletePhotoConfirmListener(HalfListAdapterV2 adapter,
			boolean isReport, LeftPhoto photo) {
		this.adapter = adapter;
		this.isReport = isReport;
		this.photo = photo;
	}

	private final boolean isReport;
	private final LeftPhoto photo;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		HashMap<String, Object> para = new HashMap<String, Object>();
		String path = "";
		para.put("pass_key", ApiSite.pass_key);
		para.put("userid", Utils.get_user_id(HalfListAdapterV2.accessContext(adapter)));

		if (isReport) {
			path = ApiSite.half_hidden_left;
			para.put("reportid", photo.getLeft_photo_id());
		} else {
			path = ApiSite.half_hidden_right;
			para.put("delete_rightid",
					photo.right_photo.get(photo.getPage()).right_photo_id);
		}

		new JsonTask(HalfListAdapterV2.accessContext(adapter), Utils.get_url_root(HalfListAdapterV2.accessContext(adapter))
                + path, new DeletePhotoCallback(this, isReport, photo), 1).asyncJson(para, true);
	}
}
