/*
 * On a region list tap, saves the tapped item's name as "city_name" in shared preferences and
 * finishes with RESULT_OK and an empty intent. The caller therefore finds the choice in
 * preferences, not in the result.
 */
package unnamed;

import android.content.Intent;
import android.plus.SM;
import android.view.View;
import android.widget.AdapterView;

import com.gzmob.sortlistview.SortModel;
import com.qh.half.activity.v3.RegionLetterListActivity;

public class RegionItemClickListener implements AdapterView.OnItemClickListener {

	final RegionLetterListActivity activity;

	public RegionItemClickListener(RegionLetterListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		SM.spSaveString(activity.context, "city_name", ((SortModel) RegionLetterListActivity.getSortModels(activity).get(pos)).getName());
		// 结果带回，暂不实现
		Intent cityLetterRes = new Intent();
		activity.setResult(RegionLetterListActivity.RESULT_OK, cityLetterRes);

		activity.finish();
	}

}
