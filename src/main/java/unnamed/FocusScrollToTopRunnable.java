/*
 * Runnable that jumps the fragment's list to its first row by selecting position 0.
 */
package unnamed;

import com.qh.half.fragment.v3.FocusFragment;

public class FocusScrollToTopRunnable implements Runnable{
	final FocusFragment fragment;

	public FocusScrollToTopRunnable(FocusFragment fragment1) {
		this.fragment = fragment1;
	}
	@Override
	public void run() {
		fragment.listView.setSelection(0);
	}
}
