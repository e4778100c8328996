/*
 * Footer listener for an auto-loading list: when the footer is reached, it asks the user center
 * fragment for more list data via getListInfo.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.fragment.v3.UserCenterV3Fragment;

public class LoadMoreListener2 implements ListViewWithAutoLoad.FootViewListener {
    final UserCenterV3Fragment fragment;

    public LoadMoreListener2(UserCenterV3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback() {
        fragment.getListInfo();
    }
}
