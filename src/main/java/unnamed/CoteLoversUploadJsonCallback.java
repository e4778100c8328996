/*
 * Handles the reply to a background image upload on the lovers settings screen. A "result" of "1"
 * loads the URL given at construction into activity.backgroundImage, and a network error shows a
 * try-again-later toast.
 */
package unnamed;

import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.SetCoteLoversActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CoteLoversUploadJsonCallback implements JsonTask.JsonCallBack {

	final SetCoteLoversActivity activity;
	/**
	 * URL of the uploaded image, held until the server confirms so the view changes only on
	 * success.
	 */
	private final String imageUrl;

	public CoteLoversUploadJsonCallback(SetCoteLoversActivity activity, String imageUrl) {
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonStr);
			// Any result other than "1" leaves the current background as it is and shows nothing.
			if (jsonObject.getString("result").equals("1")) {
				ImageLoadUtil.show(activity.context, imageUrl, activity.backgroundImage);
			}
		} catch (JSONException e) {
			Log4Trace.show(e);
			}
		}
	

	@Override
	public void getError(int id) {
		SM.toast(activity.context, "上传失败，请稍后再试");
	}

}
