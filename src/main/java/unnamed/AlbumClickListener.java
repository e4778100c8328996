/*
 * Click handler for one album cell. When the owner's showAddButton flag is set, it selects that
 * album's recorded position and opens the management dialog for the album. Otherwise it opens the
 * gallery for that album.
 */
package unnamed;

import android.view.View;

import com.qh.half.model.UserCenterHeadAlbumsData;
import com.qh.half.utils.InitUserCenterAlbums;

public class AlbumClickListener implements View.OnClickListener {
	
	final InitUserCenterAlbums albums;
	private final UserCenterHeadAlbumsData data;

	public AlbumClickListener(InitUserCenterAlbums albums,
			UserCenterHeadAlbumsData data) {
		this.albums = albums;
		this.data = data;
	}

	public void onClick(View view) {
		
		if(albums.showAddButton) {
			/* 用来放置被打开的相册 */
			albums.selectedIndex = data.getPosition();
			/* 正式打开相册管理对话框 */
			albums.dialogWithAlbums(data, false);
		} else {
			albums.showGallery(data);
		}
	}

}
