/*
 * JSON callback for a report request. It shows one fixed toast on any reply and never reads the
 * response body. Errors are ignored.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapterV2;

public class ReportCallback implements JsonTask.JsonCallBack {

	final HalfListAdapterV2 adapter;

	public ReportCallback(HalfListAdapterV2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void getJsonCallBack(int arg0, String arg1) {
		SM.toast(
				HalfListAdapterV2.accessContext(adapter),
				HalfListAdapterV2.accessContext(adapter).getResources().getString(
						R.string.list_toast_report));
	}

	@Override
	public void getError(int arg0) {
	}
}
