/*
 * Toggles a row's barrage on long press. A GONE (8) layout asks the adapter to load comments for
 * the row's left photo. Any other visibility closes the dialog, hides the layout and shows a
 * toast.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;

public class HalfListCommentLongClickListener implements View.OnLongClickListener {
    private final HalfListAdapter.ViewHolder holder;
    private final LeftPhoto leftPhoto;
    final HalfListAdapter adapter;

    public HalfListCommentLongClickListener(HalfListAdapter adapter, HalfListAdapter.ViewHolder holder, LeftPhoto leftPhoto2) {
        this.adapter = adapter;
        this.holder = holder;
        this.leftPhoto = leftPhoto2;
    }

    @Override
    public boolean onLongClick(View view) {
        if (this.holder.barrageLayout.getVisibility() == 8) {
            this.adapter.loadComments(this.holder, this.leftPhoto);
        } else {
            this.adapter.barrageDialog.close();
            this.holder.barrageLayout.setVisibility(8);
            SM.toast(HalfListAdapter.contextOf(this.adapter), "关闭弹幕");
        }
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
