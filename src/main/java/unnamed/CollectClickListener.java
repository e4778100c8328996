/*
 * Sends a collect or uncollect request for one LeftPhoto when its collect button is clicked. The
 * body holds the pass key, the current user id and the photo id as collectionid. The URL is the
 * configured root plus the add or delete endpoint, and CollectCallBack receives the reply.
 */
package unnamed;

import android.plus.JsonTask;
import android.view.View;

import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class CollectClickListener implements View.OnClickListener {
    final HalfListAdapterV2 adapter;

    public CollectClickListener(HalfListAdapterV2 halfListAdapterV2,
            LeftPhoto item, HalfListAdapterV2.ViewHolder viewHolder) {
        this.adapter = halfListAdapterV2;
        this.photo = item;
        this.holder = viewHolder;
    }

    private final HalfListAdapterV2.ViewHolder holder;
    private final LeftPhoto photo;

    @Override
    public void onClick(View v) {
        // The flag is not changed here, so taps made before a reply arrives read the same flag and
        // send the same endpoint again.
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("pass_key", ApiSite.pass_key);
        body.put("userid", Utils.get_user_id(HalfListAdapterV2.accessContext(adapter)));
        body.put("collectionid", photo.getLeft_photo_id());
        // The endpoint is picked from the flag before the request is sent. CollectCallBack flips
        // the flag only when the server accepts the request.
        new JsonTask(HalfListAdapterV2.accessContext(adapter), Utils.get_url_root(HalfListAdapterV2
                .accessContext(adapter))
                + ("0".equals(photo.getLeft_photo_collection()) ? ApiSite.half_collection_add
                        : ApiSite.half_collection_del),
                new CollectCallBack(this, photo, holder), 1).asyncJson(body, true);
    }
}
