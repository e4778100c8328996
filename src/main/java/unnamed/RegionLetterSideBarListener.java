/*
 * Scrolls the region list to the letter touched on the side bar, using the first character of that
 * letter string.
 */
package unnamed;

import com.gzmob.sortlistview.SideBar;
import com.qh.half.activity.v3.RegionLetterListActivity;

public class RegionLetterSideBarListener implements SideBar.OnTouchingLetterChangedListener {

	final RegionLetterListActivity activity;

	public RegionLetterSideBarListener(RegionLetterListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		// 该字母首次出现的位置
		int position = RegionLetterListActivity.getSortAdapter(activity).getPositionForSection(s.charAt(0));
		// A position of -1 means no entry starts with that letter, so the list stays where it is.
		if (position != -1) {
			activity.listView.setSelection(position);
		}
	}

}
