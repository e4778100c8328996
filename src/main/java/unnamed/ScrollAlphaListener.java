/*
 * Fades the user center fragment's alpha layout as the first list view scrolls, using the ratio of
 * the scroll offset to that view's height.
 */
package unnamed;

import android.os.Build;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;

import com.qh.half.fragment.v3.UserCenterV3Fragment;

public class ScrollAlphaListener implements ListViewWithAutoLoad.ScrollFirstViewListener {
    final UserCenterV3Fragment fragment;

    public ScrollAlphaListener(UserCenterV3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(int viewHeight, int offsetY) {
        // View.setAlpha exists from API level 11, so older devices skip the fade.
        if (Build.VERSION.SDK_INT > 10) {
            // For example, an offsetY of 50 over a viewHeight of 200 gives an alpha of 0.25.
            float alpha = (float) offsetY / (float) viewHeight;
            try {
                fragment.getAlphaLayout().setAlpha(alpha);
            } catch (Exception e) {
                Log4Trace.show(e);
            }
        }
    }
}
