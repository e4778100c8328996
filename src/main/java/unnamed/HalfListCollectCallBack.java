/*
 * Runs when the collect request answers and reads the reply. It then edits three things that must
 * stay in step: the left photo's collection flag, the adapter's collectIcon field, and the label
 * TextView passed in. Toast and label text come from string resources through the adapter's
 * context.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flips a left photo's collect state after the collect request succeeds, updating toast, icon
 * and label together.
 */
public class HalfListCollectCallBack implements JsonTask.JsonCallBack {
    private final LeftPhoto leftPhoto;
    private final TextView textView;
    final HalfListAdapter adapter;

    public HalfListCollectCallBack(HalfListAdapter adapter, LeftPhoto leftPhoto, TextView textView) {
        this.adapter = adapter;
        this.leftPhoto = leftPhoto;
        this.textView = textView;
    }

    @Override
    public void getJsonCallBack(int code, String reponse) {
        // A refused request changes nothing. Otherwise the new state comes from the stored flag:
        // "0" becomes "1"; any other value, including null, becomes "0".
        try {
            // optString returns an empty string when "result" is missing, so such a reply counts
            // as refused rather than as an error.
            if (!"1".equals(new JSONObject(reponse).optString("result"))) {
                return;
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed is printed and also leaves the state untouched.
            e.printStackTrace();
            return;
        }
        if ("0".equals(this.leftPhoto.getLeft_photo_collection())) {
            SM.toast(HalfListAdapter.contextOf(this.adapter), HalfListAdapter.contextOf(this.adapter).getResources().getString(R.string.list_toast_collect_succes));
            this.leftPhoto.setLeft_photo_collection("1");
            // collectIcon is a field on the adapter, not on this row, so this changes whichever
            // view the adapter last stored there.
            this.adapter.collectIcon.setImageResource(R.drawable.selector_attention_collect2);
            this.textView.setText(HalfListAdapter.contextOf(this.adapter).getResources().getString(R.string.list_collected));
            return;
        }
        SM.toast(HalfListAdapter.contextOf(this.adapter), HalfListAdapter.contextOf(this.adapter).getResources().getString(R.string.list_toast_collect_cancel));
        this.leftPhoto.setLeft_photo_collection("0");
        this.adapter.collectIcon.setImageResource(R.drawable.selector_attention_collect);
        this.textView.setText(HalfListAdapter.contextOf(this.adapter).getResources().getString(R.string.list_collect));
    }

    @Override
    public void getError(int errorCode) {
    }
}
