/*
 * Click handler that opens or closes a list row's comment area, depending on whether the holder's
 * comment layout is visible. Opening first renders the photo's left comments into the root layout.
 * It then shows both layouts, relabels the switch and plays an enter animation. Closing hides both
 * layouts, relabels the switch and plays an exit animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;

public class CommentToggleClickListener implements View.OnClickListener {

	final HalfListAdapter adapter;

	public CommentToggleClickListener(HalfListAdapter adapter,
			HalfListAdapter.ViewHolder holder, LeftPhoto photo) {
		this.adapter = adapter;
		this.holder = holder;
		this.photo = photo;
	}

	private final HalfListAdapter.ViewHolder holder;
	private final LeftPhoto photo;

	@Override
	public void onClick(View v) {
		// Only the comment layout's visibility decides the branch, and both branches set the root
		// layout to the same state so the two stay in step.
		if (holder.commentLayout.getVisibility() == View.VISIBLE) {
			holder.commentLayout.setVisibility(View.GONE);
			holder.commentRootLayout.setVisibility(View.GONE);
			holder.commentSwitch.setText(HalfListAdapter.contextOf(adapter).getResources()
					.getString(R.string.list_comment_switch_show));
			holder.commentLayout.startAnimation(AnimationUtils.loadAnimation(
					HalfListAdapter.contextOf(adapter), R.anim.bottom_gone));
		} else {
			HalfListAdapter.showComments(adapter, holder.commentRootLayout, photo.left_comment);
			holder.commentLayout.setVisibility(View.VISIBLE);
			holder.commentRootLayout.setVisibility(View.VISIBLE);
			holder.commentSwitch.setText(HalfListAdapter.contextOf(adapter).getResources()
					.getString(R.string.list_comment_switch_close));
			holder.commentLayout.startAnimation(AnimationUtils.loadAnimation(
					HalfListAdapter.contextOf(adapter), R.anim.bottom_show));
		}
	}
}
