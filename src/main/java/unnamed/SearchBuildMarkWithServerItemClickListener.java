/*
 * Click handler for one landmark search row. It opens BuildMarkActivity from the adapter's context
 * and passes the row's id and name as lbstag_id and lbstag_title. The start call casts that
 * context to Activity, so the adapter must hold an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v3.BuildMarkActivity;
import com.qh.half.adapter.SearchBuildMarkWithServerAdapter;
import com.qh.half.model.BuildMarkData;

/**
 * 搜索结果至地标详情
 */
public class SearchBuildMarkWithServerItemClickListener implements View.OnClickListener {

	final SearchBuildMarkWithServerAdapter adapter;
	private final BuildMarkData data;

	public SearchBuildMarkWithServerItemClickListener(SearchBuildMarkWithServerAdapter adapter, BuildMarkData data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, BuildMarkActivity.class);
		intent.putExtra("lbstag_id", data.getId());
		intent.putExtra("lbstag_title", data.getName());
		((Activity) adapter.context).startActivity(intent);
	}
}
