/*
 * OK button handler for the ranking dialog. It only dismisses the dialog and never uses the
 * callback it holds.
 */
package unnamed;

import android.content.DialogInterface;

class RankDialogDismissListener
	implements DialogInterface.OnClickListener
{
	final RankDialogCallback callback;

	RankDialogDismissListener(RankDialogCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.dismiss();
	}
}
