/*
 * Click handler that toggles the current user's vote on a photo and updates the row at once,
 * without waiting for the server. If the photo has right photos, the vote targets the right photo
 * at the current page; otherwise it targets the left photo. In both cases it decides between
 * adding and removing from the stored vote result and sends the matching request. It then flips
 * that stored result, adjusts left_vote_cout and redraws the bar icon and count.
 */
package unnamed;

import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class VoteClickListener implements View.OnClickListener {

	final HalfListAdapterV2 adapter;

	public VoteClickListener(HalfListAdapterV2 adapter, LeftPhoto photo,
			HalfListAdapterV2.ViewHolder holder) {
		this.adapter = adapter;
		this.photo = photo;
		this.holder = holder;
	}

	private final LeftPhoto photo;
	private final HalfListAdapterV2.ViewHolder holder;

	@Override
	public void onClick(View v) {
		// An action of 1 means add a vote and 0 means remove one.
		int action = 0;
		// A null or blank count is reset to "0" first, so the parseInt calls below have a number
		// to read.
		if (photo.left_vote_cout == null || photo.left_vote_cout.trim().equals("")) {
			photo.setLeft_vote_cout("0");
		}
		if (photo.right_photo != null && photo.right_photo.size() > 0) {
			// Only null or "0" counts as not voted here, and getPage must be a valid index into
			// right_photo.
			if (photo.right_photo.get(photo.getPage()).right_photo_vote_result == null
					|| photo.right_photo.get(photo.getPage()).right_photo_vote_result.equals("0"))
				action = 1;
			else
				action = 0;

			HashMap<String, Object> para = new HashMap<String, Object>();
			para.put("pass_key", ApiSite.pass_key);
			para.put("userid", Utils.get_user_id(HalfListAdapterV2.accessContext(adapter)));
			para.put("rightid",
					photo.right_photo.get(photo.getPage()).right_photo_id);
			// The request goes out before the local state changes, and its callback does nothing,
			// so the screen shows the new vote whatever the server replies.
			new JsonTask(
					HalfListAdapterV2.accessContext(adapter),
					Utils.get_url_root(HalfListAdapterV2.accessContext(adapter))
							+ (action == 1 ? ApiSite.half_vote_add
									: ApiSite.half_vote_del),
					new VoteRightCallback(this), 1).asyncJson(para, true);

			if (action == 1) {
				ImageLoadUtil.showWithRes(HalfListAdapterV2.accessContext(adapter),
						R.drawable.selector_bar_01_2, holder.barImage01);
				photo.right_photo.get(photo.getPage())
						.setRight_photo_vote_result("1");
				// Example: a count of "4" becomes "5" on add and returns to "4" on the next
				// remove.
				photo.setLeft_vote_cout(Integer.parseInt(photo.left_vote_cout) + 1
						+ "");
				holder.barImage01.startAnimation(AnimationUtils.loadAnimation(
						HalfListAdapterV2.accessContext(adapter), R.anim.show_love));
				SM.playAudio(HalfListAdapterV2.accessContext(adapter), R.raw.boo);
			} else {
				ImageLoadUtil.showWithRes(HalfListAdapterV2.accessContext(adapter),
						R.drawable.selector_bar_01_1, holder.barImage01);
				photo.right_photo.get(photo.getPage())
						.setRight_photo_vote_result("0");
				// The count is decremented only while it is positive, so it never goes below 0.
				if (Integer.parseInt(photo.left_vote_cout) > 0)
					photo.setLeft_vote_cout(Integer.parseInt(photo.left_vote_cout)
							- 1 + "");
			}
			holder.loveCount.setText(photo.left_vote_cout);
		} else {
			// Unlike the right-photo branch, a blank left vote result also counts as not voted.
			if (photo.left_photo_vote_result == null
					|| photo.left_photo_vote_result.trim().equals("")
					|| photo.left_photo_vote_result.equals("0"))
				action = 1;
			else
				action = 0;

			HashMap<String, Object> para = new HashMap<String, Object>();
			para.put("pass_key", ApiSite.pass_key);
			para.put("userid", Utils.get_user_id(HalfListAdapterV2.accessContext(adapter)));
			// This branch sends leftid and uses the left vote endpoints, but it adjusts the same
			// left_vote_cout as the right branch.
			para.put("leftid", photo.left_photo_id);
			new JsonTask(
					HalfListAdapterV2.accessContext(adapter),
					Utils.get_url_root(HalfListAdapterV2.accessContext(adapter))
							+ (action == 1 ? ApiSite.half_voteleft_add
									: ApiSite.half_voteleft_del), new VoteLeftCallback(this), 1)
					.asyncJson(para, true);

			if (action == 1) {
				ImageLoadUtil.showWithRes(HalfListAdapterV2.accessContext(adapter),
						R.drawable.selector_bar_01_2, holder.barImage01);
				photo.setLeft_photo_vote_result("1");
				photo.setLeft_vote_cout(Integer.parseInt(photo.left_vote_cout) + 1
						+ "");
				holder.barImage01.startAnimation(AnimationUtils.loadAnimation(
						HalfListAdapterV2.accessContext(adapter), R.anim.show_love));
				SM.playAudio(HalfListAdapterV2.accessContext(adapter), R.raw.boo);
			} else {
				ImageLoadUtil.showWithRes(HalfListAdapterV2.accessContext(adapter),
						R.drawable.selector_bar_01_1, holder.barImage01);
				photo.setLeft_photo_vote_result("0");
				if (Integer.parseInt(photo.left_vote_cout) > 0)
					photo.setLeft_vote_cout(Integer.parseInt(photo.left_vote_cout)
							- 1 + "");
			}
			holder.loveCount.setText(photo.left_vote_cout);
		}
	}
}
