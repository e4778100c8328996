/*
 * Click handler for a landmark page in the city ViewPager. It opens BuildMarkActivity with the
 * landmark's id and name.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v3.BuildMarkActivity;
import com.qh.half.adapter.BuildMarkWithCityViewPagerAdapter;
import com.qh.half.model.BuildMarkData;

/**
 * 轮播页至地标详情，与 BuildMarkItemClickListener 传同样的参数
 */
public class BuildMarkPagerClickListener implements View.OnClickListener {

	final BuildMarkWithCityViewPagerAdapter adapter;
	private final BuildMarkData data;

	public BuildMarkPagerClickListener(BuildMarkWithCityViewPagerAdapter adapter, BuildMarkData data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		// The Intent is stored in the adapter's shared intent field, so each click replaces it.
		// adapter.context is cast to Activity when starting, so it must be an Activity.
		adapter.intent = new Intent(adapter.context, BuildMarkActivity.class);
		adapter.intent.putExtra("lbstag_id", data.getId());
		// The keys lbstag_id and lbstag_title must match the keys that BuildMarkActivity reads.
		adapter.intent.putExtra("lbstag_title", data.getName());
		((Activity) adapter.context).startActivity(adapter.intent);
	}
}
