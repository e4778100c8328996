/*
 * Handles the delete choice in the album options dialog. It closes the dialog, then starts a
 * JsonTask request to the albums endpoint. AlbumDeleteCallback receives the reply and updates the
 * list.
 */
package unnamed;

import android.app.Dialog;
import android.plus.JsonTask;
import android.view.View;

import com.qh.half.model.UserCenterHeadAlbumsData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.InitUserCenterAlbums;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class AlbumDeleteClickListener implements View.OnClickListener {
	
	final InitUserCenterAlbums albums;
	private final Dialog dialog;
	private final UserCenterHeadAlbumsData data;

	public AlbumDeleteClickListener(InitUserCenterAlbums albums,
			Dialog dialog, UserCenterHeadAlbumsData data) {
		this.albums = albums;
		this.dialog = dialog;
		this.data = data;
	}

	public void onClick(View v) {
		
		/* 相册管理选项对话框关闭 */
		dialog.dismiss();
		/* 删除指定的相册 */
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The "rm" action is sent with the shared pass key, the current user's id and the id of
		// the tapped album.
		map.put("act", "rm");
		map.put("pass_key", ApiSite.pass_key);
		map.put("user_id", Utils.get_user_id(albums.context));
		map.put("albums_id", data.getId());
		new JsonTask(albums.context, 
				Utils.get_url_root(albums.context) + ApiSite.half_user_albums, 
				new AlbumDeleteCallback(this, data), 1).
				asyncJson(map, true);
	}

}
