/*
 * Item click handler of the country list that stores the tapped country's phone code and name in
 * shared preferences, then closes the picker.
 */
package unnamed;

import android.plus.SM;
import android.view.View;
import android.widget.AdapterView;

import com.gzmob.sortlistview.SortModel;
import com.qh.half.activity.v3.LetterWithCountryListActivity;

public class CountryItemClickListener implements AdapterView.OnItemClickListener {

	final LetterWithCountryListActivity activity;

	public CountryItemClickListener(LetterWithCountryListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// 选中的国家区号和名称由 PhoneRegister.onResume 读取
		SortModel country = (SortModel) LetterWithCountryListActivity.getSortModels(activity).get(pos);
		// pos indexes the activity's SortModel list directly, so that list must be the one the
		// adapter shows, also after filtering.
		SM.spSaveString(activity.context, "country_phone_code", country.getId());
		SM.spSaveString(activity.context, "country_phone_name", country.getName());
		// Both values are saved before finish, so they are in place when the previous screen
		// resumes.
		activity.finish();
	}

}
