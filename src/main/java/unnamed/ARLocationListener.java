/*
 * Stores a fresh location when one arrives and stops the location client after every callback. If
 * any location is known, new or from before, it builds the user's LatLng and starts loading AR
 * data.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.qh.half.HalfApplication;
import com.qh.half.activity.v3.ARActivity;

// AR实景-定位结果回调
public class ARLocationListener implements HalfApplication.LocationListener
{
	final ARActivity activity;
	
	public ARLocationListener(ARActivity ref)
	{
		this.activity = ref;
	}
	
	@Override
	public void locationCallBack(BDLocation bdLocation)
	{
		if(bdLocation != null)
		{
			activity.location = bdLocation;
		}
		// The client is stopped even on a null result, so a failed fix ends updates while an
		// earlier stored location is still used.
		ARActivity.getLocationClient(activity).stop();
		if(activity.location != null)
		{
			activity.userLatLng = new LatLng(activity.location.getLatitude(), activity.location.getLongitude());
			activity.loadDatas();
		}
	}
}
