/*
 * Centers the tips band vertically on the anchor view's top edge and spans the full screen width.
 * With the anchor at y 800 and a band 200 high, the band is laid out from 700 to 900 and shown.
 * The outer tips layer then gets a click listener that hides it. Nothing happens until the anchor
 * has been measured with a height above 0, so this must run after layout.
 */
package unnamed;

import android.view.View;

import com.qh.half.R;
import com.qh.half.activity.camera2.Camera2Activity;

// 将提示框定位到锚点视图的位置并显示
public class TipsLayoutRunnable implements Runnable
{
	final Camera2Activity activity;
	
	public TipsLayoutRunnable(Camera2Activity ref)
	{
		this.activity = ref;
	}
	
	@Override
	public void run()
	{
		if (Camera2Activity.getAnchorView(activity).getHeight() > 0) 
		{
			int[] location = new int[2];
			Camera2Activity.getAnchorView(activity).getLocationOnScreen(location);
			int x = location[0];
			int y = location[1];
			
			View viewhide = activity.findViewById(R.id.layout_one_tips);
			activity.findViewById(R.id.layout_one_tips).layout(0, y
					- viewhide.getHeight() / 2, Camera2Activity.getScreenWidth(activity),
					y + viewhide.getHeight() / 2);
			activity.findViewById(R.id.layout_one_tips).setVisibility(View.VISIBLE);
			
			TipsCloseListener listener = new TipsCloseListener(this);
			activity.findViewById(R.id.layout_root_one_tips).setOnClickListener(listener);
		}
	}
}
