/*
 * Click handler that dismisses the dialog it was built with, but only while that dialog is
 * showing, so a second tap does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.adapter.ApplyListSecretAdapter;

public class DialogDismissClickListener implements View.OnClickListener {

  final ApplyListSecretAdapter adapter;

  public DialogDismissClickListener(ApplyListSecretAdapter adapter, Dialog dialog) {
    this.adapter = adapter;
    this.dialog = dialog;
  }

  private final Dialog dialog;

  @Override
  public void onClick(View v) {
    if (dialog.isShowing() && dialog != null) {
      dialog.dismiss();
    }
  }

}
