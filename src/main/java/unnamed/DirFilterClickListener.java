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
	
	/**
	 * position is fixed when the listener is built, so the listener must be rebuilt whenever the
	 * dir list changes.
	 */
	@Override
	public void onClick(View view)
	{
		ArrayList<String> listImage = new ArrayList<String>();
		for (String path : AlbumLoadActivity.DirListAdapter.getOwner(albumContext).imagePaths)
		{
			// Matches a substring anywhere in the path, so dir "Camera" also keeps
			// "/sdcard/CameraRoll/a.jpg". The order of imagePaths is kept.
			if (path.indexOf(((DirData) AlbumLoadActivity.DirListAdapter.getDirs(albumContext).get(position)).getDir_name()) != -1)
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
