/*
 * Hides the outer tips layer on click. It finds that layer again through the owning runnable's
 * activity on each click.
 */
package unnamed;

import android.view.View;

import com.qh.half.R;

class TipsCloseListener implements View.OnClickListener
{
	final TipsLayoutRunnable owner;
	
	TipsCloseListener(TipsLayoutRunnable ref)
	{
		this.owner = ref;
	}
	
	@Override
	public void onClick(View view)
	{ 
		owner.activity.findViewById(R.id.layout_root_one_tips).setVisibility(View.GONE); 
	}
}
