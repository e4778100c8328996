/*
 * Click handler that shows an InitDialogWithSearchAndAlbum with the picture of the search result
 * at its stored position.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.SearchPicAdapter;
import com.qh.half.model.SearchPicData;
import com.qh.half.utils.InitDialogWithSearchAndAlbum;

public class SearchPicClickListener implements View.OnClickListener {

	private final int position;
	final SearchPicAdapter adapter;

	public SearchPicClickListener(SearchPicAdapter adapter1, int position1) {
		this.adapter = adapter1;
		this.position = position1;
	}

	@Override
	public void onClick(View arg0) {
		InitDialogWithSearchAndAlbum dialog = new InitDialogWithSearchAndAlbum();
		// The list is read at click time, so the stored position must still be in range then, or
		// the get call throws.
		dialog.show(SearchPicAdapter.getContext(adapter), ((SearchPicData) SearchPicAdapter.getDataList(adapter).get(
				position)).getPic(), true);
	}
}
