/*
 * Search-button handler for AtActivity: resets the adapter to page 1 with an empty data list, runs
 * the search, and then hides the keyboard.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.camera.AtActivity;

import java.util.ArrayList;

/**
 * @说明 搜索按钮的响应事件
 */
public class AtSearchButtonListener implements View.OnClickListener {

	final AtActivity activity;

	public AtSearchButtonListener(AtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 清除原有数据
		activity.adapter.setPage(1);
		activity.adapter.setDatas(new ArrayList<>());
		activity.getSearchList();
		SM.goneKeyboard(AtActivity.getSearchText(activity)); // 收键盘
	}
}
