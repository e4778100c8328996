/*
 * Confirm button of a row dialog. It dismisses the dialog and calls the activity's delete for the
 * stored position.
 */
package unnamed;

import android.content.DialogInterface;

import com.qh.half.R;
import com.qh.half.activity.HomeChatDetailActivity;

public class DeleteConfirmListener
	implements DialogInterface.OnClickListener
{
	final HomeChatDetailActivity activity;
	private final String reportText;
	private final int position;

	public DeleteConfirmListener(HomeChatDetailActivity activity, String reportText, int position)
	{
		this.activity = activity;
		this.reportText = reportText;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		dialogInterface.dismiss();
		// The type is chosen by text: reportText equal to the report_chat string gives type 2, and
		// any other text gives type 1.
		if (this.reportText.equals(this.activity.getResources().getString(R.string.report_chat)))
			this.activity.delete(this.position, 2);
		else this.activity.delete(this.position, 1);
	}
}
