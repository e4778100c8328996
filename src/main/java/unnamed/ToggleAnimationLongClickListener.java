/*
 * Long-press handler that fades one part of a row in or out. When the photo has at least one right
 * photo, it toggles the right photo pager; otherwise it toggles the add layout. It always returns
 * true, which consumes the long press so no click follows it.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;

public class ToggleAnimationLongClickListener implements View.OnLongClickListener {

	final HalfListAdapter adapter;

	public ToggleAnimationLongClickListener(HalfListAdapter adapter,
			LeftPhoto photo, HalfListAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.photo = photo;
		this.holder = holder;
	}

	private final LeftPhoto photo;
	private final HalfListAdapter.ViewHolder holder;

	@Override
	public boolean onLongClick(View v) {
		// A null right photo list is treated like an empty one and selects the add layout.
		if (photo.getRight_photo() != null && photo.getRight_photo().size() > 0) {
			// Current visibility is the only state read, so each long press flips the chosen view
			// between shown and hidden.
			if (holder.rightPhotoPager.getVisibility() == View.VISIBLE) {
				holder.rightPhotoPager.startAnimation(AnimationUtils
						.loadAnimation(HalfListAdapter.contextOf(adapter),
								R.anim.umeng_socialize_fade_out));
				holder.rightPhotoPager.setVisibility(View.GONE);
			} else {
				holder.rightPhotoPager.startAnimation(AnimationUtils
						.loadAnimation(HalfListAdapter.contextOf(adapter),
								R.anim.umeng_socialize_fade_in));
				holder.rightPhotoPager.setVisibility(View.VISIBLE);
			}
		} else {
			if (holder.addLayout.getVisibility() == View.VISIBLE) {
				holder.addLayout.startAnimation(AnimationUtils.loadAnimation(
						HalfListAdapter.contextOf(adapter), R.anim.umeng_socialize_fade_out));
				holder.addLayout.setVisibility(View.GONE);
			} else {
				holder.addLayout.startAnimation(AnimationUtils.loadAnimation(
						HalfListAdapter.contextOf(adapter), R.anim.umeng_socialize_fade_in));
				holder.addLayout.setVisibility(View.VISIBLE);
			}
		}
		return true;
	}
}
