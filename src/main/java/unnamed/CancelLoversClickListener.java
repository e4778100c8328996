/*
 * On click, builds the request map for cancelling a lovers relation with the given lovers id. It
 * hands that map to the fragment's requestLoversAction with the operation "cancel", then closes
 * the fragment's dialog if it is open.
 */
package unnamed;

import android.view.View;

import com.qh.half.fragment.v3.UserCenterV3Fragment;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class CancelLoversClickListener implements android.view.View.OnClickListener {
    final UserCenterV3Fragment fragment;
    private final String loversId;

    public CancelLoversClickListener(UserCenterV3Fragment fragment, String loversId) {
        this.fragment = fragment;
        this.loversId = loversId;
    }

    @Override
    public void onClick(View v) {
        // A fresh map replaces the fragment's shared params field, so no keys from an earlier
        // request carry over.
        fragment.params = new HashMap<String, Object>();
        fragment.params.put("pass_key", ApiSite.pass_key);
        fragment.params.put("user_id", Utils.get_user_id(fragment.getActivity()));
        fragment.params.put("lovers_id", loversId);
        fragment.params.put("act", "cancel");
        fragment.requestLoversAction(fragment.params, "cancel");
        // The dialog is closed only after the request has been started.
        if (fragment.dialog != null && fragment.dialog.isShowing()) {
            fragment.dialog.dismiss();
        }
    }
}
