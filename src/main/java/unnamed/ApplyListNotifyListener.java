/*
 * Adapter hook that redraws ApplyListSecretActivity's shared adapter in place, without loading
 * data or changing its page.
 */
package unnamed;

import com.qh.half.activity.v3.ApplyListSecretActivity;
import com.qh.half.adapter.ApplyListSecretAdapter;

public class ApplyListNotifyListener implements ApplyListSecretAdapter.UpDataAdapterListener {
    final ApplyListSecretActivity activity;

    public ApplyListNotifyListener(ApplyListSecretActivity act) {
        activity = act;
    }

    @Override public void callback() {
        activity.adapter.notifyDataSetChanged();
    }
}
