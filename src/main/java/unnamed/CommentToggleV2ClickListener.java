/*
 * Click handler for V2 rows that opens or closes the comment area, depending on whether the
 * holder's comment layout is visible. Opening renders the photo's left comments into commentRoot,
 * shows both views, sets the switch text to its close label and plays the show animation. Closing
 * hides both views, restores the show label and plays the gone animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;

public class CommentToggleV2ClickListener implements View.OnClickListener {

	final HalfListAdapterV2 adapter;

	public CommentToggleV2ClickListener(HalfListAdapterV2 adapter,
			HalfListAdapterV2.ViewHolder holder, LeftPhoto photo) {
		this.adapter = adapter;
		this.holder = holder;
		this.photo = photo;
	}

	private final HalfListAdapterV2.ViewHolder holder;
	private final LeftPhoto photo;

	@Override
	public void onClick(View v) {
		if (holder.commentLayout.getVisibility() == View.VISIBLE) {
			holder.commentLayout.setVisibility(View.GONE);
			holder.commentRoot.setVisibility(View.GONE);
			holder.commentSwitch.setText(HalfListAdapterV2.accessContext(adapter).getResources()
					.getString(R.string.list_comment_switch_show));
			holder.commentLayout.startAnimation(AnimationUtils.loadAnimation(
					HalfListAdapterV2.accessContext(adapter), R.anim.bottom_gone));
		} else {
			// Comments are rebuilt from left_comment on every open, before the views become
			// visible, so the area appears already filled.
			HalfListAdapterV2.accessRenderComments(adapter, holder.commentRoot, photo.left_comment);
			holder.commentLayout.setVisibility(View.VISIBLE);
			holder.commentRoot.setVisibility(View.VISIBLE);
			holder.commentSwitch.setText(HalfListAdapterV2.accessContext(adapter).getResources()
					.getString(R.string.list_comment_switch_close));
			holder.commentLayout.startAnimation(AnimationUtils.loadAnimation(
					HalfListAdapterV2.accessContext(adapter), R.anim.bottom_show));
		}
	}
}
