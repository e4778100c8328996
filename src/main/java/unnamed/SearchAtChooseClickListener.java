/*
 * Toggles a user in the adapter's mention list, kept as parallel comma-separated id and name
 * strings with atSum as the count; the string helpers come from PermissionChooseClickListener.
 */
package unnamed;

import java.util.Arrays;

import android.view.View;

import com.qh.half.R;
import com.qh.half.adapter.SearchAtAdapter;
import com.qh.half.model.SearchData;

/**
 * 搜索结果里勾选或取消一个要@的人（逗号分隔，atSum 计数）
 */
public class SearchAtChooseClickListener implements View.OnClickListener {

	final SearchAtAdapter adapter;
	private final SearchData data;
	private final SearchAtAdapter.SearchAtViewHolder holder;

	public SearchAtChooseClickListener(SearchAtAdapter adapter, SearchData data,
			SearchAtAdapter.SearchAtViewHolder holder) {
		this.adapter = adapter;
		this.data = data;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		String ids = adapter.getNotice_userid();
		String names = adapter.getNotice_user_name();
		// The comma-wrapped check matches whole ids only, e.g. ",21," is not found in ",121,5,".
		if (("," + ids + ",").contains("," + data.search_userID + ",")) {
			adapter.setNotice_userid(PermissionChooseClickListener.remove(ids, data.search_userID));
			// The index is read from the ids before removal, so the name at the same position is
			// dropped.
			int index = Arrays.asList(ids.split(",")).indexOf(data.search_userID);
			adapter.setNotice_user_name(PermissionChooseClickListener.removeAt(names, index));
			adapter.atSum--;
			holder.chooseImage.setImageResource(R.drawable.checkbox_default);
		} else {
			// An empty string takes the first id alone, so no leading comma appears.
			adapter.setNotice_userid(ids.equals("") ? data.search_userID : ids + "," + data.search_userID);
			adapter.setNotice_user_name(names.equals("") ? data.search_userName : names + "," + data.search_userName);
			adapter.atSum++;
			holder.chooseImage.setImageResource(R.drawable.checkbox_checked);
		}
	}
}
