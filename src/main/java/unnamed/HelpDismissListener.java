/*
 * Acts only while the help dialog is showing. It sets the step to 2 before calling Help with it,
 * so Help and later listeners see the updated step.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v3.ARHelpActivity;

/**
 * 关闭帮助对话框并重新显示第2步
 */
public class HelpDismissListener implements View.OnClickListener
{
	final ARHelpActivity helpActivity;

	public HelpDismissListener(ARHelpActivity ref)
	{
		this.helpActivity = ref;
	}
	
	@Override
	public void onClick(View view)
	{
		if (helpActivity.helpDialog != null && helpActivity.helpDialog.isShowing())
		{
			helpActivity.helpDialog.dismiss();
			helpActivity.helpStep = 2;
			helpActivity.Help(helpActivity.helpStep);
		}
	}
}
