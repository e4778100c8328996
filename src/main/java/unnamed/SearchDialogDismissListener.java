/*
 * Click handler for the search-and-album dialog. It only dismisses the dialog, and only when the
 * dialog is non-null and showing, so a click on an already closed dialog does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.utils.InitDialogWithSearchAndAlbum;

public class SearchDialogDismissListener implements View.OnClickListener {
	
	final InitDialogWithSearchAndAlbum album;
	private final Dialog dialog;

	public SearchDialogDismissListener(
			InitDialogWithSearchAndAlbum album, Dialog dialog) {
		this.album = album;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
