/*
 * Handler bound to the trifle grid activity. Every message it receives is passed on to the base
 * Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.qh.half.activity.v3.DetailsTrifleGridViewLadyBroActivity;

public class TrifleGridHandler extends Handler {
    final DetailsTrifleGridViewLadyBroActivity activity;

    public TrifleGridHandler(DetailsTrifleGridViewLadyBroActivity act) {
        activity = act;
    }

    @Override public void handleMessage(Message msg) {
        int what = msg.what;
        super.handleMessage(msg);
    }
}
