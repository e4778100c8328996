/*
 * Handles a camera-screen slider that snaps back to 50 on release and acts on where it was let go.
 * Starting a drag fades the three tips views in with the gradually animation. Releasing at either
 * end fades them out with gradually2, hides them and saves "gone_tips" as true. The middle zone
 * can only reveal the center view. The zones read the activity's light state and its center-view
 * check.
 */
package unnamed;

import android.plus.SM;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import com.qh.half.R;
import com.qh.half.activity.camera2.Camera2Activity;

public class CameraTipsSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final Camera2Activity activity;
	
	public CameraTipsSeekListener(Camera2Activity ref)
	{
		this.activity = ref;
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekbar)
	{
		Animation animation = AnimationUtils.loadAnimation(activity.context, R.anim.gradually2);
		// The tens digit picks the zone: 0–29 is left, 30–69 is middle and 70–99 is right. A
		// progress of 100 or more matches no case, so nothing runs and the bar is not reset.
		switch(seekbar.getProgress() / 10)
		{
		case 0:
		case 1:
		case 2:
			int nCurrent = seekbar.getProgress();
			// Only 0–9 with light state 0 calls initCarmerLight. A release at 5 does so, while 15
			// only resets the bar and hides the tips.
			if(nCurrent >= 0 && nCurrent <= 9 && Camera2Activity.getLightState(activity) == 0)
				activity.initCarmerLight();
			seekbar.setProgress(50);
			Camera2Activity.getFirstTipsView(activity).startAnimation(animation);
			Camera2Activity.getSecondTipsView(activity).startAnimation(animation);
			Camera2Activity.getThirdTipsView(activity).startAnimation(animation);
			Camera2Activity.getThirdTipsView(activity).setVisibility(View.GONE);
			Camera2Activity.getSecondTipsView(activity).setVisibility(View.GONE);
			Camera2Activity.getFirstTipsView(activity).setVisibility(View.GONE);
			SM.spSaveBoolean(activity.context, "gone_tips", true);
			break;
		case 3:
		case 4:
		case 5:
		case 6:
			int nCurrent2 = seekbar.getProgress();
			// A release within 45–55 shows the center view when canShowCenterView allows it. A
			// release at 40 only snaps back.
			if(45 <= nCurrent2 && nCurrent2 <= 55 && Camera2Activity.canShowCenterView(activity))
			{
				Camera2Activity.getCenterView(activity).setVisibility(View.VISIBLE);
			}
			seekbar.setProgress(50);
			break;
		case 7:
		case 8:
		case 9:
			int nCurrent3 = seekbar.getProgress();
			// Only 93–99 counts as sliding to the end. A release at 85 still resets the bar and
			// hides the tips, but onSlideToEnd is not called.
			if(93 <= nCurrent3 && nCurrent3 <= 99)
				Camera2Activity.onSlideToEnd(activity);
			seekbar.setProgress(50);
			Camera2Activity.getFirstTipsView(activity).startAnimation(animation);
			Camera2Activity.getSecondTipsView(activity).startAnimation(animation);
			Camera2Activity.getThirdTipsView(activity).startAnimation(animation);
			Camera2Activity.getThirdTipsView(activity).setVisibility(View.GONE);
			Camera2Activity.getSecondTipsView(activity).setVisibility(View.GONE);
			Camera2Activity.getFirstTipsView(activity).setVisibility(View.GONE);
			SM.spSaveBoolean(activity.context, "gone_tips", true);
			break;
		}
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekbar)
	{
		Animation animation = AnimationUtils.loadAnimation(activity.context, R.anim.gradually);
		Camera2Activity.getFirstTipsView(activity).startAnimation(animation);
		Camera2Activity.getSecondTipsView(activity).startAnimation(animation);
		Camera2Activity.getThirdTipsView(activity).startAnimation(animation);
		Camera2Activity.getThirdTipsView(activity).setVisibility(View.VISIBLE);
		Camera2Activity.getSecondTipsView(activity).setVisibility(View.VISIBLE);
		Camera2Activity.getFirstTipsView(activity).setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
	{
		
	}
}
