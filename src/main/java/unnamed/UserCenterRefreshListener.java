/*
 * Pull-to-refresh handler for the user center page. It resets the list adapter to page 1 and the
 * dot indicator to index 0, then reloads the user info and the list data.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.fragment.v3.UserCenterV3Fragment;

public class UserCenterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UserCenterV3Fragment fragment;

    public UserCenterRefreshListener(UserCenterV3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.halfAdapter.setPage(1);
        fragment.dotIndex = 0;
        fragment.refreshDots();
        fragment.getUserInfo();
        fragment.getListInfo();
    }
}
