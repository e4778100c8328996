/*
 * A dialog button handler that only dismisses the dialog it belongs to and leaves the adapter's
 * state unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.qh.half.adapter.HalfListAdapter;

public class HalfListDialogDismissListener implements DialogInterface.OnClickListener {
    final HalfListAdapter adapter;

    public HalfListDialogDismissListener(HalfListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
