/*
 * Finishes a search when the user picks a result. The click dismisses the dialog if it is showing,
 * and passes the chosen string under "search_result" and the download flag under "isWantDownload"
 * to SM. It then finishes the current activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.plus.SM;
import android.view.View;

import com.qh.half.utils.InitDialogWithSearchAndAlbum;

public class SearchResultClickListener implements View.OnClickListener {
	
	final InitDialogWithSearchAndAlbum album;
	private final Dialog dialog;
	private final String searchResult;
	private final Context context;
	private final boolean wantDownload;

	public SearchResultClickListener(
			InitDialogWithSearchAndAlbum album,
			Dialog dialog, Context context,
			String searchResult, boolean wantDownload) {
		this.album = album;
		this.dialog = dialog;
		this.context = context;
		this.searchResult = searchResult;
		this.wantDownload = wantDownload;
	}

	public void onClick(View v) {
		
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// context is cast to Activity at the end, so it must be an Activity. Otherwise the click
		// throws ClassCastException after both values have been handed to SM.
		SM.spSaveString(context, "search_result", searchResult);
		SM.spSaveBoolean(context, "isWantDownload", wantDownload);
		((Activity) context).finish();
	}

}
