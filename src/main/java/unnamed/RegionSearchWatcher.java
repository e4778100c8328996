/*
 * TextWatcher for the region search box that filters the list each time the text changes.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.qh.half.activity.v3.RegionLetterListActivity;

/**
 * 输入城市名时过滤列表
 */
public class RegionSearchWatcher implements TextWatcher {

	final RegionLetterListActivity activity;

	public RegionSearchWatcher(RegionLetterListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The text is trimmed first, so leading or trailing spaces do not change the filter; an
		// input of only spaces filters as an empty string.
		RegionLetterListActivity.filterList(activity, s.toString().trim());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
