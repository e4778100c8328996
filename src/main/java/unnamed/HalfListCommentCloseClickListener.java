/*
 * Hides a row's barrage overlay. When the layout is VISIBLE (0), it closes the adapter's
 * barrageDialog, sets the layout to GONE (8) and shows a fixed toast; otherwise a tap does
 * nothing.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.adapter.HalfListAdapter;

public class HalfListCommentCloseClickListener implements View.OnClickListener {
    private final HalfListAdapter.ViewHolder holder;
    final HalfListAdapter adapter;

    public HalfListCommentCloseClickListener(HalfListAdapter adapter, HalfListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.barrageLayout.getVisibility() == 0) {
            this.adapter.barrageDialog.close();
            this.holder.barrageLayout.setVisibility(8);
            SM.toast(HalfListAdapter.contextOf(this.adapter), "关闭弹幕");
        }
    }
}
