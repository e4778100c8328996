/*
 * Filters the album to one folder when a folder row is clicked. It keeps each image path whose
 * parent folder name equals the clicked row's dir name, gives that list to the photo adapter and
 * puts the name in the title. Then it closes the folder list. The position is fixed at
 * construction, so each row needs its own listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.v3.AlbumLoadActivity;
import com.qh.half.model.DirData;

import java.util.ArrayList;

public class DirFilterClickListener implements View.OnClickListener
{
	final AlbumLoadActivity.DirListAdapter albumContext;
	
	private final int position;
	
	public DirFilterClickListener(AlbumLoadActivity.DirListAdapter ref, int arg)
	{
		this.albumContext = ref;
		this.position = arg;
	}
	
	@Override
	public void onClick(View view)
	{
		ArrayList<String> listImage = new ArrayList<String>();
		// For example, /sdcard/DCIM/Camera/a.jpg splits with "Camera" second from the end, so it
		// is kept when the row's dir name is Camera.
		for (String path : AlbumLoadActivity.DirListAdapter.getOwner(albumContext).imagePaths)
		{
			// Matches the picture's own folder name, as buildDirList takes it. The order of
			// imagePaths is kept.
			if (path.split("/")[path.split("/").length - 2].equals(((DirData) AlbumLoadActivity.DirListAdapter.getDirs(albumContext).get(position)).getDir_name()))
			{
				listImage.add(path);
			}
		}
		AlbumLoadActivity.DirListAdapter.getOwner(albumContext).photoAdapter.setDatas(listImage);
		AlbumLoadActivity.DirListAdapter.getOwner(albumContext).photoAdapter.notifyDataSetChanged();
		TextView txt = (TextView) AlbumLoadActivity.DirListAdapter.getOwner(albumContext).findViewById(R.id.text_title);
		txt.setText(((DirData) AlbumLoadActivity.DirListAdapter.getDirs(albumContext).get(position)).getDir_name());
		AlbumLoadActivity.DirListAdapter.getOwner(albumContext).hideDirList();
	}
}
