/*
 * Toggles a row's overlay on long press with a fade animation. When the LeftPhoto has right photos
 * it shows or hides the right-photo pager, and otherwise the add layout. Each toggle starts the
 * fade-out or fade-in animation from resources and then sets the matching visibility.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;

public class ToggleVisibilityLongClickListener implements View.OnLongClickListener {
    final HalfListAdapterV2 adapter;

    public ToggleVisibilityLongClickListener(HalfListAdapterV2 halfListAdapterV2,
            LeftPhoto item,
            HalfListAdapterV2.ViewHolder viewHolder) {
        this.adapter = halfListAdapterV2;
        this.photo = item;
        this.holder = viewHolder;
    }

    private final HalfListAdapterV2.ViewHolder holder;
    private final LeftPhoto photo;

    @Override
    public boolean onLongClick(View v) {
        if (photo.getRight_photo() != null
                && photo.getRight_photo().size() > 0) {
            // 0 is View.VISIBLE, so only a visible pager fades out; INVISIBLE and GONE both count
            // as hidden and fade back in.
            if (holder.rightPhotoPager.getVisibility() == 0) {
                holder.rightPhotoPager.startAnimation(AnimationUtils
                        .loadAnimation(
                                HalfListAdapterV2.accessContext(adapter),
                                R.anim.umeng_socialize_fade_out));
                holder.rightPhotoPager.setVisibility(View.GONE);
            } else {
                holder.rightPhotoPager.startAnimation(AnimationUtils
                        .loadAnimation(
                                HalfListAdapterV2.accessContext(adapter),
                                R.anim.umeng_socialize_fade_in));
                holder.rightPhotoPager.setVisibility(View.VISIBLE);
            }
        } else {
            // The add layout gets the same toggle when right_photo is null or empty.
            if (holder.addLayout.getVisibility() == 0) {
                holder.addLayout.startAnimation(AnimationUtils.loadAnimation(
                        HalfListAdapterV2.accessContext(adapter),
                        R.anim.umeng_socialize_fade_out));
                holder.addLayout.setVisibility(View.GONE);
            } else {
                holder.addLayout.startAnimation(AnimationUtils.loadAnimation(
                        HalfListAdapterV2.accessContext(adapter),
                        R.anim.umeng_socialize_fade_in));
                holder.addLayout.setVisibility(View.VISIBLE);
            }
        }

        // Returning true consumes the long press, so no click is delivered after it.
        return true;

    }
}
