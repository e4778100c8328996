/*
 * A request callback that ignores both the JSON reply and any error, so a request sent with it has
 * no effect on the screen. The adapter field is not read.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.adapter.HalfListAdapterV2;

public class NoOpJsonCallBack implements JsonTask.JsonCallBack {
    final HalfListAdapterV2 adapter;

    public NoOpJsonCallBack(HalfListAdapterV2 halfListAdapterV2) {
        this.adapter = halfListAdapterV2;
    }

    @Override
    public void getJsonCallBack(int id, String json) {
    }

    @Override
    public void getError(int id) {
    }
}
