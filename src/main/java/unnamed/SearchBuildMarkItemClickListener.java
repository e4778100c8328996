/*
 * Click listener for one landmark search result: copies the item's id, name, coordinates and city
 * into a BuildMarkSelectedData, stores it as JSON in shared preferences under
 * Utils.buildMarkSelectedData, and finishes the search screen.
 */
package unnamed;

import android.app.Activity;
import android.plus.SM;
import android.view.View;

import com.google.gson.Gson;
import com.qh.half.adapter.SearchBuildMarkAdapter;
import com.qh.half.model.BuildMarkSelectedData;
import com.qh.half.model.SearchBuildMarkData;
import com.qh.half.utils.Utils;

/**
 * 选中一个地标：存为 buildMarkSelectedData（上传页 onResume 读取），然后关闭搜索页
 */
public class SearchBuildMarkItemClickListener implements View.OnClickListener {

	final SearchBuildMarkAdapter adapter;
	private final int position;

	public SearchBuildMarkItemClickListener(SearchBuildMarkAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// position is the row index captured at construction; it must still index the adapter's
		// list when the tap comes.
		SearchBuildMarkData data = (SearchBuildMarkData) SearchBuildMarkAdapter.accessDatas(adapter).get(position);
		BuildMarkSelectedData selected = new BuildMarkSelectedData();
		selected.lbstag_bdnum = data.id;
		selected.lbstag_name = data.name;
		selected.lbstag_longitude = data.longitude;
		selected.lbstag_latitude = data.latitude;
		selected.lbstag_city = data.city;
		// Gson turns the selection into one string so the reading screen can rebuild it; both
		// sides must use the same key.
		SM.spSaveString(SearchBuildMarkAdapter.accessContext(adapter), Utils.buildMarkSelectedData, new Gson().toJson(selected));
		((Activity) SearchBuildMarkAdapter.accessContext(adapter)).finish();
	}
}
