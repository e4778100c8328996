/*
 * Handles the server reply for AR scene data. When result is "1" it parses data.list into ARData
 * items with Gson, staggers each item's altitude, and replaces the overlay and upper layer views
 * on the activity. It sets the camera preview once, then hands the list and the user's coordinates
 * to a new DataView2. It reads and writes fields shared with ARActivity, so userLatLng needs to be
 * set first, as ARLocationListener does before calling loadDatas. Any parse or view failure is
 * caught and only logged, and getError shows a timeout toast.
 */
package unnamed;

import android.graphics.Color;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.activity.v3.ARActivity;
import com.qh.half.model.ARData;
import com.dradaro.arview.DataView2;

import java.util.ArrayList;

import org.json.JSONObject;

// AR实景-获取实景数据回调
public class ARJsonCallback implements JsonTask.JsonCallBack
{

	final ARActivity activity;
	
	public ARJsonCallback(ARActivity ref)
	{
		this.activity = ref;
	}
	
	@Override
	public void getJsonCallBack(int what, String url)
	{
		try
		{
			JSONObject json = new JSONObject(url);
			if (json.getString("result").equals("1"))
			{
				JSONObject obj = json.getJSONObject("data");
				ArrayList<ARData> list = new Gson().fromJson(obj.getString("list"), new ARDataTypeToken(this).getType());
				// The step is one twenty-second of the screen width, using integer division. On a
				// 1080-pixel screen it is 49, so the items get 0, -49, 98, -147 and so on.
				int ofset = activity.screenWidth / 22;
				boolean b = false;
				// 高度交替取正负值，使各点上下错开
				for (int i = 0; i < list.size(); i++)
				{
					list.get(i).setAltitude(b ? -i * ofset : i * ofset);
					b = b ? false : true;
				}
				// The old views are removed from their parents before new ones are built, so a
				// second reply does not stack another overlay and upper layer on the screen.
				if (activity.arOverlayView != null)
				{
					((ViewGroup) activity.arOverlayView.getParent()).removeView(activity.arOverlayView);
				}
				if (activity.upperLayerLayout != null)
				{
					((ViewGroup) activity.upperLayerLayout.getParent()).removeView(activity.upperLayerLayout);
				}
				activity.arOverlayView = new ArOverlayView(activity.context);
				activity.upperLayerLayout = (RelativeLayout) LayoutInflater.from(activity.context).inflate(R.layout.activity_ar, null);
				ARActivity.updateDistanceBar(activity);
				// The camera preview becomes the content view only on the first reply. Later
				// replies keep it and add the new layers on top of it.
				if (activity.shareHandler == null)
				{
					activity.shareHandler = new CameraPreviewView(activity);
					activity.setContentView(activity.shareHandler);
				}
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
				activity.upperLayerLayout.setLayoutParams(lp);
				activity.upperLayerLayout.setBackgroundColor(Color.TRANSPARENT);
				// The overlay is added before the upper layer, so the upper layer is drawn above
				// it. Both get the same fill-parent params.
				activity.addContentView(activity.arOverlayView, lp);
				activity.addContentView(activity.upperLayerLayout, lp);
				
				// DataView2 takes longitude before latitude, in that order.
				activity.dataView = new DataView2(activity.context, list, activity.userLatLng.longitude, activity.userLatLng.latitude,
						(FrameLayout) activity.upperLayerLayout.findViewById(R.id.layout_root_ar));
			}
		}
		catch (Exception e)
		{
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int what)
	{
		SM.toast(activity.context, "访问超时，请稍后再试");
	}
}
