/*
 * Shares a row's composed photo. On click it hides the three count badges and the extra panel,
 * then stores the photo layout's drawing cache in ImageCache under SHARE_PIC. It starts
 * ShareActivity with the left photo id and, when present, the current right photo id. Afterwards
 * it asks the adapter to re-apply the row's layout through accessApplyShapeLayout.
 */
package unnamed;

import android.content.Intent;
import android.plus.ImageCache;
import android.view.View;

import com.qh.half.activity.ShareActivity;
import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;

public class ShareClickListener implements View.OnClickListener {
    final HalfListAdapterV2 adapter;

    public ShareClickListener(HalfListAdapterV2 halfListAdapterV2,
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
        holder.rightBottomCount.setVisibility(View.GONE);
        holder.leftBottomCount.setVisibility(View.GONE);
        holder.rightCenterCount.setVisibility(View.GONE);
        holder.behindRoot.setVisibility(View.GONE);
        holder.photoLayout.buildDrawingCache();
        // With a null cache nothing is stored or started, and the overlays hidden above stay
        // hidden because the layout is not re-applied.
        if (holder.photoLayout.getDrawingCache() != null) {
            ImageCache.getInstance().put("SHARE_PIC",
                    holder.photoLayout.getDrawingCache());

            Intent intent = new Intent(HalfListAdapterV2.accessContext(adapter),
                    ShareActivity.class);
            // With no right photos, rightid is an empty string. When the current page's id is
            // null, the extra is left out altogether.
            if (photo.right_photo != null && photo.right_photo.size() > 0) {
                String res = photo.right_photo.get(photo.getPage()).right_photo_id;
                if (res != null)
                    intent.putExtra("rightid", res);
            } else
                intent.putExtra("rightid", "");

            intent.putExtra("leftid", photo.left_photo_id);
            HalfListAdapterV2.accessContext(adapter).startActivity(intent);
            HalfListAdapterV2.accessApplyShapeLayout(adapter, photo, holder);
        }
    }

}
