/*
 * Click handler that starts a new album. It sets the albums helper's selected index one past the
 * last entry, so with 3 entries the index becomes 3, then opens the album dialog with no album
 * data.
 */
package unnamed;

import android.view.View;

import com.qh.half.utils.InitUserCenterAlbums;

public class AddAlbumClickListener implements View.OnClickListener {
	
	final InitUserCenterAlbums albums;

	public AddAlbumClickListener(InitUserCenterAlbums albums) {
		this.albums = albums;
	}

	public void onClick(View view) {
		
		/* 用来放置新诞生的相册 */
		albums.selectedIndex = albums.datas.size();
		/* 正式打开相册管理对话框 */
		albums.dialogWithAlbums(null, false);
	}

}
