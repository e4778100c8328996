/*
 * Toggles a user in the adapter's selection, held as two parallel comma-separated strings of ids
 * and names. When the adapter's context is PermissionActivity a tap just replaces the single
 * choice; otherwise it adds or removes the user and keeps the count in at_sum. The static helpers
 * remove and removeAt are shared with SearchAtChooseClickListener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.text.TextUtils;
import android.view.View;

import com.qh.half.R;
import com.qh.half.activity.camera.PermissionActivity;
import com.qh.half.adapter.PermissionAdapter;
import com.qh.half.model.SearchData;

/**
 * 勾选或取消一行。@人页面可以选多人（逗号分隔，atSum 计数）；谁可以看页面只选一人。
 */
public class PermissionChooseClickListener implements View.OnClickListener {

	final PermissionAdapter adapter;
	private final SearchData data;
	private final PermissionAdapter.PermissionViewHolder holder;

	public PermissionChooseClickListener(PermissionAdapter adapter, SearchData data,
			PermissionAdapter.PermissionViewHolder holder) {
		this.adapter = adapter;
		this.data = data;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Single-choice mode: the new user overwrites any earlier one and a full redraw moves the
		// check mark.
		if (PermissionAdapter.accessContext(adapter) instanceof PermissionActivity) {
			adapter.setTosee_userID(data.search_userID);
			adapter.setTosee_userName(data.search_userName);
			adapter.notifyDataSetChanged();
			return;
		}
		String ids = adapter.getTosee_userID();
		String names = adapter.getTosee_userName();
		// Commas on both sides make the match exact per item, e.g. ids "12,3" does not count id
		// "2" as chosen.
		if (("," + ids + ",").contains("," + data.search_userID + ",")) {
			adapter.setTosee_userID(remove(ids, data.search_userID));
			// The index comes from the old id string, before removal, so it points at the matching
			// name; e.g. ids "5,7" and names "a,b", removing 7 gives index 1 and names "a".
			int index = Arrays.asList(ids.split(",")).indexOf(data.search_userID);
			adapter.setTosee_userName(removeAt(names, index));
			adapter.setAt_sum(adapter.getAt_sum() - 1);
			holder.chooseImage.setImageResource(R.drawable.checkbox_default);
		} else {
			// An empty selection takes the id alone, so the string never starts with a comma.
			adapter.setTosee_userID(ids.equals("") ? data.search_userID : ids + "," + data.search_userID);
			adapter.setTosee_userName(names.equals("") ? data.search_userName : names + "," + data.search_userName);
			adapter.setAt_sum(adapter.getAt_sum() + 1);
			holder.chooseImage.setImageResource(R.drawable.checkbox_checked);
		}
	}

	/** 从逗号分隔的串里去掉指定位置的一项 */
	static String removeAt(String list, int index) {
		// The -1 limit keeps empty items, so each name keeps its position; an index out of range
		// leaves the list unchanged.
		List<String> parts = new ArrayList<String>(Arrays.asList(list.split(",", -1)));
		if (index >= 0 && index < parts.size()) {
			parts.remove(index);
		}
		return TextUtils.join(",", parts);
	}

	/** 从逗号分隔的串里去掉一项 */
	static String remove(String list, String item) {
		StringBuilder sb = new StringBuilder();
		// Every copy of item is dropped, as are empty items; e.g. remove("4,,9,4", "4") returns
		// "9".
		for (String s : list.split(",")) {
			if (!s.equals(item) && !s.equals("")) {
				sb.append(sb.length() == 0 ? "" : ",").append(s);
			}
		}
		return sb.toString();
	}
}
