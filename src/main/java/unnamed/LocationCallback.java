/*
 * Location listener for the upload screen that stores a fix, stops the location client and shows
 * province and city in the address view.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.qh.half.HalfApplication;
import com.qh.half.activity.camera.Upload2Activity;

public class LocationCallback implements HalfApplication.LocationListener {

	final Upload2Activity activity;

	public LocationCallback(Upload2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void locationCallBack(BDLocation location) {
		// A null fix keeps any earlier location, so the label can still show a previous result.
		if (location != null) {
			activity.location = location;
		}
		// Stopped even on a null fix, so a single callback ends tracking.
		Upload2Activity.getLocationClient(activity).stop();

		if (activity.location != null) {

			String str = String.valueOf(activity.location.getProvince()) + ","
					+ String.valueOf(activity.location.getCity());
			Upload2Activity.getAddressView(activity).setText(str);
		}
	}
}
