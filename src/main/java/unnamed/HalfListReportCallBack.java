/*
 * Shows the report toast whenever the report request answers, whatever the reply says. The reply
 * is never parsed, and errors are ignored.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapter;

public class HalfListReportCallBack implements JsonTask.JsonCallBack {
    final HalfListAdapter adapter;

    public HalfListReportCallBack(HalfListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getJsonCallBack(int code, String reponse) {
        SM.toast(HalfListAdapter.contextOf(this.adapter), HalfListAdapter.contextOf(this.adapter).getResources().getString(R.string.list_toast_report));
    }

    @Override
    public void getError(int errorCode) {
    }
}
