/*
 * Click listener for a rewards row that opens ThemeRewardsActivity from the adapter's context with
 * the reward's theme id under "theme_id".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v3.ThemeRewardsActivity;
import com.qh.half.adapter.RewardsAdapter;
import com.qh.half.model.RewardsData;

/**
 * 悬赏列表至主题页
 */
public class RewardsItemClickListener implements View.OnClickListener {

	final RewardsAdapter adapter;
	private final RewardsData reward;

	public RewardsItemClickListener(RewardsAdapter adapter, RewardsData reward) {
		this.adapter = adapter;
		this.reward = reward;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(RewardsAdapter.accessContext(adapter), ThemeRewardsActivity.class);
		// The theme id is taken from the RewardsData captured at construction, so each row needs
		// its own listener.
		intent.putExtra("theme_id", reward.getTheme_id());
		RewardsAdapter.accessContext(adapter).startActivity(intent);
	}
}
