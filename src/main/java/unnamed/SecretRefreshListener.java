/*
 * Reloads the secret list from page 1 on pull-to-refresh. The adapter's page is reset before
 * FirstloadDatas so that load starts at the first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.SecretActivity;

public class SecretRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final SecretActivity activity;

	public SecretRefreshListener(SecretActivity activity){
	   this.activity = activity;
    }

	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		activity.FirstloadDatas();
	}
}
