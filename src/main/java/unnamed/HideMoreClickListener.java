/*
 * Hides a row's extra panel and clears the item's showMore flag, the reverse of
 * ShowMoreClickListener. The state is recorded on the LeftPhoto as well as on the view, and
 * repeated clicks change nothing more.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;

public class HideMoreClickListener implements View.OnClickListener {
    final HalfListAdapterV2 adapter;

    public HideMoreClickListener(HalfListAdapterV2 halfListAdapterV2,
            HalfListAdapterV2.ViewHolder viewHolder, LeftPhoto item) {
        this.adapter = halfListAdapterV2;
        this.holder = viewHolder;
        this.photo = item;
    }

    private final HalfListAdapterV2.ViewHolder holder;
    private final LeftPhoto photo;

    @Override
    public void onClick(View v) {
        holder.behindRoot.setVisibility(View.GONE);
        photo.showMore = false;
    }

}
