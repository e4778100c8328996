/*
 * Closes the user center fragment's dialog on click, and does nothing if the dialog is null or not
 * showing.
 */
package unnamed;

import android.view.View;

import com.qh.half.fragment.v3.UserCenterV3Fragment;

public class DismissDialogClickListener2 implements android.view.View.OnClickListener {
    final UserCenterV3Fragment fragment;

    public DismissDialogClickListener2(UserCenterV3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.dialog != null && fragment.dialog.isShowing()) {
            fragment.dialog.dismiss();
        }
    }
}
