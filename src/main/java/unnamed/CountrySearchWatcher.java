/*
 * TextWatcher for the country search box that re-filters the list on every text change, passing
 * the whole current text to LetterWithCountryListActivity.filterList.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.qh.half.activity.v3.LetterWithCountryListActivity;

public class CountrySearchWatcher implements TextWatcher {

	final LetterWithCountryListActivity activity;

	public CountrySearchWatcher(LetterWithCountryListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 根据输入框中的值来过滤数据并更新ListView
		LetterWithCountryListActivity.filterList(activity, s.toString());
	}

	/**
	 * The before and after hooks have no work; filtering runs from onTextChanged alone, once per
	 * edit.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
