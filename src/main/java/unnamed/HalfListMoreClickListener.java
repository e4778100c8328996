/*
 * Opens the adapter's dialogWithMore for a row after first hiding the row's barrage and add
 * layouts.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;

public class HalfListMoreClickListener implements View.OnClickListener {
    private final HalfListAdapter.ViewHolder holder;
    private final LeftPhoto leftPhoto;
    final HalfListAdapter adapter;

    public HalfListMoreClickListener(HalfListAdapter adapter, HalfListAdapter.ViewHolder holder, LeftPhoto leftPhoto) {
        this.adapter = adapter;
        this.holder = holder;
        this.leftPhoto = leftPhoto;
    }

    @Override
    public void onClick(View v) {
        // Each panel is set to GONE (8) only when it is VISIBLE (0), so an INVISIBLE panel stays
        // as it is before dialogWithMore runs.
        if (this.holder.barrageLayout.getVisibility() == 0) {
            this.holder.barrageLayout.setVisibility(8);
        }
        if (this.holder.addLayout.getVisibility() == 0) {
            this.holder.addLayout.setVisibility(8);
        }
        this.adapter.dialogWithMore(HalfListAdapter.contextOf(this.adapter), this.leftPhoto, this.holder);
    }
}
