/*
 * Pager listener that keeps a row's right-side details in step with the page the user swipes to.
 * Only onPageSelected acts. It stores the index on the photo, then refreshes the name, time,
 * address, head image, note, page counter and love icon from the right photo at that index. The
 * stored page is shared state that other handlers read back through getPage.
 */
package unnamed;

import android.plus.ImageLoadUtil;
import android.support.v4.view.ViewPager;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;

public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

	final HalfListAdapter adapter;

	public PhotoPageChangeListener(HalfListAdapter adapter, LeftPhoto photo,
			HalfListAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.photo = photo;
		this.holder = holder;
	}

	private final LeftPhoto photo;
	private final HalfListAdapter.ViewHolder holder;

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// The page must be stored first, because the vote check at the end reads it back through
		// getPage.
		photo.setPage(arg0);
		adapter.updateNoteVisibility(photo, holder);
		holder.rightName.setText(String.valueOf(photo.getRight_photo().get(arg0)
				.getRight_photo_user_name()).trim());
		holder.rightTime.setText(photo.getRight_photo().get(arg0)
				.getRight_photo_time2());
		// A null or empty address falls back to a fixed placeholder string.
		holder.location02
				.setText(photo.getRight_photo().get(arg0)
						.getRight_photo_address() != null
						&& !photo.getRight_photo().get(arg0)
								.getRight_photo_address().equals("") ? photo
						.getRight_photo().get(arg0).getRight_photo_address()
						: "\u672a\u77e5");

		ImageLoadUtil.show(HalfListAdapter.contextOf(adapter), photo.getRight_photo()
				.get(arg0).getRight_photo_user_head(), holder.rightHead);

		adapter.updateRightNote(photo.right_photo.get(arg0), holder);
		adapter.updatePageCounter(photo, holder);

		// A vote result of null or "0" shows the first selector; any other value shows the second.
		if (photo.right_photo.get(photo.getPage()).right_photo_vote_result == null
				|| photo.right_photo.get(photo.getPage()).right_photo_vote_result.equals("0"))
			ImageLoadUtil.showWithRes(HalfListAdapter.contextOf(adapter),
					R.drawable.selector_bar_01_1, holder.loveIcon);
		else
			ImageLoadUtil.showWithRes(HalfListAdapter.contextOf(adapter),
					R.drawable.selector_bar_01_2, holder.loveIcon);
	}
}
