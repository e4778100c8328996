/*
 * A JsonTask callback whose bodies are empty. Both the reply and any error are dropped, so the
 * request runs with no UI reaction.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.adapter.HalfListAdapter;

public class HalfListEmptyCallBack implements JsonTask.JsonCallBack {
    final HalfListAdapter adapter;


    public HalfListEmptyCallBack(HalfListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getJsonCallBack(int code, String reponse) {
    }

    @Override
    public void getError(int errorCode) {
    }
}
