/*
 * Handles a reply about praise notifications on the message page. When its "data" field is "1", it
 * stores push_type_praise as true, shows the unread marker and sends an unread broadcast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;

import com.qh.half.fragment.v3.MessageFragment;
import com.qh.half.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class PraiseCallback implements JsonTask.JsonCallBack {
    final MessageFragment fragment;

    public PraiseCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getJsonCallBack(int what, String resultJson) {
        try {
            JSONObject result = new JSONObject(resultJson);
            // optString does not throw on a missing key, so only malformed JSON reaches the catch;
            // any value other than "1" leaves everything unchanged.
            if ("1".equals(result.optString("data"))) {
                SM.spSaveBoolean(fragment.getActivity(), "push_type_praise",
                        true);
                fragment.img_unread_03.setVisibility(View.VISIBLE);
                Utils.sendBroadcast_unread(fragment.getActivity());
            }
        } catch (JSONException e) {
            Log4Trace.show(e);
        }
    }

    @Override
    public void getError(int what) {

    }
}
