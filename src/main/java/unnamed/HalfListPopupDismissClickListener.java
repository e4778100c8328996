/*
 * Closes the adapter's shared dialog on a tap. A null or hidden dialog is left alone, so extra
 * taps do nothing.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.HalfListAdapter;

public class HalfListPopupDismissClickListener implements View.OnClickListener {
    final HalfListAdapter adapter;

    public HalfListPopupDismissClickListener(HalfListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.dialog != null && this.adapter.dialog.isShowing()) {
            this.adapter.dialog.dismiss();
        }
    }
}
