/*
 * Keeps a row in step with its right-photo pager. When a page is selected it stores the index on
 * the LeftPhoto. It then refreshes the left note, the right user's name, time, address and avatar,
 * the right note, the page counter and the vote bar image for that right photo. The holder given
 * at construction is the one updated. Scroll callbacks are ignored.
 */
package unnamed;

import android.plus.ImageLoadUtil;
import android.support.v4.view.ViewPager;

import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.RightPhoto;

public class PhotoPageChangeListener2 implements ViewPager.OnPageChangeListener {
    final HalfListAdapterV2 adapter;

    public PhotoPageChangeListener2(HalfListAdapterV2 halfListAdapterV2,
            LeftPhoto item, HalfListAdapterV2.ViewHolder viewHolder) {
            this.adapter = halfListAdapterV2;
        this.photo = item;
        this.holder = viewHolder;
    }

    private final LeftPhoto photo;
    private final HalfListAdapterV2.ViewHolder holder;

    @Override
    public void onPageSelected(int position) {
        // The page is set first, so the vote check below, which indexes by getPage(), reads the
        // same entry as position.
        photo.setPage(position);
        adapter.updateLeftNote(photo, holder);
        holder.rightName.setText(String.valueOf(
                ((RightPhoto) photo.getRight_photo().get(position)).getRight_photo_user_name()).trim());
        holder.rightTime.setText(((RightPhoto) photo.getRight_photo().get(position)).getRight_photo_time2());
        // A null or empty address shows the fallback text 未知 instead.
        holder.location02Text
                .setText((((RightPhoto) photo.getRight_photo().get(position)).getRight_photo_address() != null && !((RightPhoto) photo
                        .getRight_photo().get(position)).getRight_photo_address().equals("")) ? ((RightPhoto) photo
                        .getRight_photo().get(position)).getRight_photo_address() : "未知");
        ImageLoadUtil.show(HalfListAdapterV2.accessContext(adapter), ((RightPhoto) photo.getRight_photo()
                .get(position)).getRight_photo_user_head(),
                holder.rightHeadImage);
        adapter.updateRightNote(
                photo.right_photo.get(position), holder);
        adapter.updatePageCounter(photo, holder);

        // A null or "0" vote result shows the first bar drawable, and any other value shows the
        // second.
        if (photo.right_photo.get(photo.getPage()).right_photo_vote_result == null || photo.right_photo.get(photo.getPage()).right_photo_vote_result.equals("0"))
            ImageLoadUtil.showWithRes(HalfListAdapterV2.accessContext(adapter), R.drawable.selector_bar_01_1,
                    holder.barImage01);
        else
            ImageLoadUtil.showWithRes(HalfListAdapterV2.accessContext(adapter), R.drawable.selector_bar_01_2,
                    holder.barImage01);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
