/*
 * Animation-end hook for a scrolling barrage. Each finished run clears its TextView and advances
 * the dialog's shared count. Once count reaches the size of the dialog's message list, the dialog
 * is closed and its messages are shown again.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.TextView;

import com.qh.half.utils.BarrageDialog2;

public class BarrageAnimationListener implements Animation.AnimationListener
{
	final BarrageDialog2 dialog;
	private final TextView textView;

	public BarrageAnimationListener(BarrageDialog2 dialog, TextView textView)
	{
		this.dialog = dialog;
		this.textView = textView;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		textView.setText("");
		dialog.count++;
		if (dialog.count >= BarrageDialog2.getMessages(dialog).size())//如果全部滚动完了则从头开始滚动
		{
			dialog.close();
			dialog.showMessages();
			// Sets a 1000 ms start offset on this same Animation object, so any later start of it
			// waits that long.
			animation.setStartOffset(1000);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{

	}

	@Override
	public void onAnimationStart(Animation animation)
	{

	}
}
