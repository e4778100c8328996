/*
 * Handles the server reply to the delete request sent by AlbumDeleteClickListener. When the
 * reply's result is "1", it removes the album from the owner's list using the album's recorded
 * position, then redraws the cells.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.half.model.UserCenterHeadAlbumsData;

import org.json.JSONException;
import org.json.JSONObject;

class AlbumDeleteCallback implements JsonTask.JsonCallBack {
	
	final AlbumDeleteClickListener owner;
	private final UserCenterHeadAlbumsData data;

	AlbumDeleteCallback(AlbumDeleteClickListener owner,
			UserCenterHeadAlbumsData data) {
		this.owner = owner;
		this.data = data;
	}

	public void getJsonCallBack(int action, String result) {
		
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Any other result leaves the list alone. A malformed reply or a missing "result" key
			// throws JSONException, which is only logged, and no redraw happens.
			if(jsonObject.getString("result").equals("1")) {
				// 删除指定的格子
				owner.albums.datas.remove(data.getPosition());
				owner.albums.show();
			}
		} catch (JSONException e) {
			Log4Trace.show(e);
		}
	}

	/**
	 * Errors reported by the task are ignored, so the album stays in the list.
	 */
	public void getError(int action) {
		
	}

}
