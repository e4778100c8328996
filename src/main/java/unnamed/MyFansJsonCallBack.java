/*
 * Passes successful fan-list responses to MyFansActivity.forwardResult. On an error it only stops
 * the refresh spinner and leaves the list and its footer as they are.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.MyFansActivity;

public class MyFansJsonCallBack implements JsonTask.JsonCallBack {

    final MyFansActivity activity;

    public MyFansJsonCallBack(MyFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int action, String result) {
        MyFansActivity.forwardResult(activity, result);
    }

    @Override
    public void getError(int error) {
        activity.refreshLayout.setRefreshing(false);
    }
}
