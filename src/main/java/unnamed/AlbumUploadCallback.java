/*
 * Handles the reply to uploading a new album photo. When the result is "1", it builds an album
 * entry from the returned id and image URL, appends it to the list and redraws. When the task
 * reports an error, it shows a toast asking the user to retry later.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.model.UserCenterHeadAlbumsData;
import com.qh.half.utils.InitUserCenterAlbums;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumUploadCallback implements JsonTask.JsonCallBack {
	
	final InitUserCenterAlbums albums;

	public AlbumUploadCallback(InitUserCenterAlbums albums) {
		this.albums = albums;
	}

	public void getJsonCallBack(int action, String result) {
		
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Both values are read before the entry is appended. A reply missing either key throws
			// JSONException, which is only logged, so nothing is added and no redraw happens.
			if (jsonObject.getString("result").equals("1")) {
				/* 上传成功，初始化格子对象 */
				UserCenterHeadAlbumsData oData = new UserCenterHeadAlbumsData();
				oData.setId(jsonObject.getJSONObject("data").getString("albums_id"));
				oData.setPhoto(jsonObject.getJSONObject("data").getString("imgurl"));
				/* 把新的格子对象放置到格子集合中 */
				albums.datas.add(oData);
				/* 重新显示所有格子 */
				albums.show();
			}
		} catch (JSONException e) {
			Log4Trace.show(e);
		}
	}

	public void getError(int action) {
		SM.toast(albums.context, "上传失败，请稍后再试");
	}

}
