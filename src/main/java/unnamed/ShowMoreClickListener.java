/*
 * Shows a row's extra panel and sets the item's showMore flag, the counterpart of
 * HideMoreClickListener. The flag records the state on the LeftPhoto as well as on the view, and
 * repeated clicks leave both unchanged.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;

public class ShowMoreClickListener implements View.OnClickListener {
    final HalfListAdapterV2 adapter;

    public ShowMoreClickListener(HalfListAdapterV2 halfListAdapterV2,
            HalfListAdapterV2.ViewHolder viewHolder,
            LeftPhoto item) {
        this.adapter = halfListAdapterV2;
        this.holder = viewHolder;
        this.photo = item;
    }

    private final HalfListAdapterV2.ViewHolder holder;
    private final LeftPhoto photo;

    @Override
    public void onClick(View v) {
        holder.behindRoot.setVisibility(View.VISIBLE);
        photo.showMore = true;
    }

}
