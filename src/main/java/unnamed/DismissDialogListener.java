/*
 * A dialog button listener that only dismisses the dialog, whichever button was pressed. The
 * stored adapter is not used by the click.
 */
package unnamed;

import android.content.DialogInterface;

import com.qh.half.adapter.HalfListAdapterV2;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    final HalfListAdapterV2 adapter;

    public DismissDialogListener(HalfListAdapterV2 halfListAdapterV2) {
        this.adapter = halfListAdapterV2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
