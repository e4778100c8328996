/*
 * Acts on the topic delete reply. A "result" of "1" shows a toast, finishes the settings screen,
 * and also finishes a details screen chosen by the activity's mode: "1" for the list view screen
 * and "2" for the grid view screen. Other results show a failure toast, and parse errors are only
 * logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.DetailsTrifleGridViewLadyBroActivity;
import com.qh.half.activity.v3.DetailsTrifleListViewLadyBroActivity;
import com.qh.half.activity.v3.SetTrifleLadyBroActivity;

import org.json.JSONObject;

class TrifleTopicDeleteJsonCallback implements JsonTask.JsonCallBack {

	TrifleTopicDeleteJsonCallback(TrifleTopicDeleteClickListener parent) {
		this.parent = parent;
	}

	/**
	 * Gives access to the activity whose context and mode drive the success path.
	 */
	final TrifleTopicDeleteClickListener parent;

	@Override
	public void getJsonCallBack(int id, String jsonStr) {
		try {
			JSONObject json = new JSONObject(jsonStr);
			if (json.getString("result").equals("1")) {
				SM.toast(parent.activity.context, "删除成功");
				((SetTrifleLadyBroActivity) parent.activity.context).finish();
				// Mode "1" finishes the list view details instance. Any other mode, including an
				// empty one, skips it, and a null mode throws here and is logged by the catch.
				if(!parent.activity.mode.equals("")&&parent.activity.mode.equals("1"))
					DetailsTrifleListViewLadyBroActivity.details_trifle_listview_ladybro_instance.finish();
				// Mode "2" finishes the grid view details instance instead. A mode cannot equal
				// both "1" and "2", so at most one details screen is closed.
				if(!parent.activity.mode.equals("")&&parent.activity.mode.equals("2"))
					DetailsTrifleGridViewLadyBroActivity.details_trifle_gridview_ladybro_instance.finish();
			} else {
				SM.toast(parent.activity.context, "删除失败");
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int id) {
		
	}

}
