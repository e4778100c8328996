/*
 * Shows an InitDialogWithSearchAndAlbum for one album grid cell, using the adapter's context and
 * data list through its static accessors.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.AlbumGridAdapter;
import com.qh.half.utils.InitDialogWithSearchAndAlbum;

public class AlbumItemClickListener implements View.OnClickListener{

  final AlbumGridAdapter adapter;

  public AlbumItemClickListener(AlbumGridAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  private final int position;

	@Override
	public void onClick(final View v) {
			// Indexes the adapter's current data list with the position fixed at construction; the
			// element there must be a String or the cast throws.
			new InitDialogWithSearchAndAlbum().show(AlbumGridAdapter.accessContext(adapter),
              (String) AlbumGridAdapter.accessDatas(adapter).get(position),
          false);
	}
	
}
