/*
 * Dialog button handler that only dismisses the dialog. It never uses the activity it holds.
 */
package unnamed;

import android.content.DialogInterface;

import com.qh.half.activity.HomeChatDetailActivity;

public class CancelDialogListener
	implements DialogInterface.OnClickListener
{
	final HomeChatDetailActivity activity;

	public CancelDialogListener(HomeChatDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.dismiss();
	}
}
