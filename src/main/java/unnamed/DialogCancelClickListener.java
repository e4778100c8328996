/*
 * Cancel button handler for the album options dialog. A click only dismisses that dialog, leaving
 * the album list and selected index as they were.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.utils.InitUserCenterAlbums;

public class DialogCancelClickListener implements View.OnClickListener {
	
	final InitUserCenterAlbums albums;
	private final Dialog dialog;

	public DialogCancelClickListener(InitUserCenterAlbums albums,
			Dialog dialog) {
		this.albums = albums;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		
		/* 用户取消显示【相册管理选项对话框】 */
		dialog.dismiss();
	}

}
