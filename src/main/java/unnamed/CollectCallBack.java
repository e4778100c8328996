/*
 * Completes the collect toggle that CollectClickListener starts. It parses the reply and, only on
 * result "1", flips the LeftPhoto flag and the button text, so the model and the view change only
 * after the server agrees. The context for toasts and strings comes from the adapter through
 * HalfListAdapterV2.accessContext.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies a collect toggle that the server accepted. It shows a toast, flips the item's flag
 * between "0" and "1" and updates the button text.
 */
class CollectCallBack implements JsonTask.JsonCallBack {
    final CollectClickListener listener;

    @Override
    public void getJsonCallBack(int id, String json) {
        // A refused request changes nothing.
        try {
            if (!"1".equals(new JSONObject(json).optString("result"))) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The flag still holds its value from before the request, so "0" here means an add has
        // just succeeded. Any other value, not only "1", is treated as a removal and resets the
        // flag to "0".
        if ("0".equals(photo.getLeft_photo_collection())) {
            SM.toast(HalfListAdapterV2.accessContext(listener.adapter), HalfListAdapterV2.accessContext(listener.adapter)
                    .getResources().getString(R.string.list_toast_collect_succes));
            photo.setLeft_photo_collection("1");
            holder.collectText
                    .setText(HalfListAdapterV2.accessContext(listener.adapter).getResources()
                            .getString(R.string.list_collected));
        } else {
            SM.toast(HalfListAdapterV2.accessContext(listener.adapter), HalfListAdapterV2.accessContext(listener.adapter)
                    .getResources()
                    .getString(R.string.list_toast_collect_cancel));
            photo.setLeft_photo_collection("0");
            holder.collectText.setText(HalfListAdapterV2.accessContext(listener.adapter).getResources()
                    .getString(R.string.list_collect));
        }
    }

    /**
     * A network error leaves the flag and the button as they were, so the next tap sends the same
     * request again.
     */
    @Override
    public void getError(int id) {
    }

    CollectCallBack(CollectClickListener collectClickListener,
            LeftPhoto leftPhoto, HalfListAdapterV2.ViewHolder viewHolder) {
        this.listener = collectClickListener;
        this.photo = leftPhoto;
        this.holder = viewHolder;
    }

    private final HalfListAdapterV2.ViewHolder holder;
    private final LeftPhoto photo;
}
