/*
 * Maps the distance slider to five levels. While dragging it shows the range label for the current
 * band. On release it snaps to that band's stop, stores the level "1" to "5" on the activity and
 * reloads AR data.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.v3.ARActivity;

public class DistanceSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final ARActivity activity;
	
	public DistanceSeekListener(ARActivity ref)
	{
		this.activity = ref;
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// Bands are 20 wide. A release at 33 sets level "2" and snaps to 25, and 25 still falls in
		// the same band, so the 500m-1km label stays.
		int x = seekBar.getProgress();
		if (x < 20)
		{
			activity.distanceLevel = "1";
			seekBar.setProgress(0);
		}
		else if (x < 40)
		{
			activity.distanceLevel = "2";
			seekBar.setProgress(25);
		}
		else if (x < 60)
		{
			activity.distanceLevel = "3";
			seekBar.setProgress(50);
		}
		else if (x < 80)
		{
			activity.distanceLevel = "4";
			seekBar.setProgress(75);
		}
		else
		{
			activity.distanceLevel = "5";
			seekBar.setProgress(100);
		}
		activity.loadDatas();
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		String title = "0-500m";
		if (progress < 20)
		{
			title = "0-500m";
		}
		else if (progress < 40)
		{
			title = "500m-1km";
		}
		else if (progress < 60)
		{
			title = "1km-10km";
		}
		else if (progress < 80)
		{
			title = "10km-100km";
		}
		else
		{
			title = "100km+";
		}
		
		// The label is looked up in upperLayerLayout on every change, so that layout must exist
		// before the slider moves.
		TextView txt_distance = (TextView) activity.upperLayerLayout.findViewById(R.id.txt_distance);
		txt_distance.setText(title);
	}
}
