/*
 * Applies the server reply to a photo update for an existing album. When the result is "1", it
 * writes the returned album id and image URL into the entry at the position given at construction,
 * then redraws every cell.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.half.model.UserCenterHeadAlbumsData;
import com.qh.half.utils.InitUserCenterAlbums;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumUpdateCallback implements JsonTask.JsonCallBack {
	
	final InitUserCenterAlbums albums;
	private final int position;

	public AlbumUpdateCallback(InitUserCenterAlbums albums,
			int position) {
		this.albums = albums;
		this.position = position;
	}

	public void getJsonCallBack(int action, String result) {
		
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Any other result leaves the entry unchanged. The setters run one after another, so a
			// reply that has "albums_id" but lacks "imgurl" keeps the new id, throws JSONException
			// at the second read, gets logged and skips the redraw.
			if (jsonObject.getString("result").equals("1")) {
				/* 上传成功，设置显示图片 */
				UserCenterHeadAlbumsData oData = albums.datas.get(position);
				oData.setId(jsonObject.getJSONObject("data").getString("albums_id"));
				oData.setPhoto(jsonObject.getJSONObject("data").getString("imgurl"));
				/* 重新显示所有格子 */
				albums.show();
				
			}
		} catch (JSONException e) {
			Log4Trace.show(e);
		}
	
	}

	/**
	 * Task errors are ignored here, so the entry keeps its old id and photo.
	 */
	public void getError(int action) {
		
	}

}
