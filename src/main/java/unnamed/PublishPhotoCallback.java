/*
 * Handles the reply to publishing a left photo on the upload screen. On result "1" it shows the
 * continue layout and hides the permission, upload and build-mark sections. It then notifies the
 * server about the new left photo. It also keeps a LeftPhoto record on the activity, built from
 * the reply's ID and URL, the current shape type and the signed-in user ID.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;

import com.qh.half.R;
import com.qh.half.activity.camera.Upload2Activity;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishPhotoCallback implements JsonTask.JsonCallBack {

	final Upload2Activity activity;

	public PublishPhotoCallback(Upload2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String jsonString) {
		try {
			JSONObject jsonOBJ;
			jsonOBJ = new JSONObject(jsonString);
			String returnStrString = jsonOBJ.optString("result");
			if ("1".equals(returnStrString)) {
				Upload2Activity.getGoonLayout(activity).setVisibility(
						View.VISIBLE);
				Upload2Activity.getDoPermissionLayout(activity).setVisibility(
						View.GONE);
				Upload2Activity.getUploadView(activity).setVisibility(
						View.GONE);

				activity.findViewById(R.id.layout_select_build_mark)
						.setVisibility(View.GONE);
				SM.toast(activity, "发布图片成功");

				String leftPhotoid = jsonOBJ.optString("left_photoID");
				String leftPhotoURL = jsonOBJ.optString("left_photo_URL");

				// The notification uses the ID returned by the server, so it runs only after a
				// successful publish.
				activity.doNoticLeft(leftPhotoid);

				// Replaces any earlier record, so the activity holds only the latest published
				// left photo.
				activity.leftPhoto = new LeftPhoto();
				activity.leftPhoto
				.setLeft_photo_shape(String.valueOf(Upload2Activity
						.getShapeType(activity)));
				activity.leftPhoto.setLeft_photo_id(leftPhotoid);
				activity.leftPhoto.setLeft_photo_userID(Utils.get_user_id(activity.context));
				activity.leftPhoto.setLeft_photo_URL(leftPhotoURL);

				
			} else {
				SM.toast(activity, "发布图片失败");
			}

		} catch (JSONException e) {
			// A malformed reply prints the trace without a toast and leaves the layout unchanged.
			e.printStackTrace();
		}

	}

	@Override
	public void getError(int id) {
		SM.toast(activity, "发布图片失败");
	}

}
