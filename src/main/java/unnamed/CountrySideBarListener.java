/*
 * Side index listener that jumps the country list to the first entry under the touched letter.
 */
package unnamed;

import com.gzmob.sortlistview.SideBar;
import com.qh.half.activity.v3.LetterWithCountryListActivity;

public class CountrySideBarListener implements SideBar.OnTouchingLetterChangedListener {

	final LetterWithCountryListActivity activity;

	public CountrySideBarListener(LetterWithCountryListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		// 该字母首次出现的位置
		int position = LetterWithCountryListActivity.getSortAdapter(activity).getPositionForSection(s.charAt(0));
		// -1 means no country starts with that letter, so the list stays where it is; only the
		// first character of the letter string is looked up.
		if (position != -1) {
			activity.countryListView.setSelection(position);
		}
	}

}
