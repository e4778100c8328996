/*
 * Handles the server reply to a follow or unfollow request on the user center page. It updates the
 * viewed account's relation flag and the attention button to match. The operation string given at
 * construction decides which way the state flips.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.half.R;
import com.qh.half.fragment.v3.UserCenterV3Fragment;
import com.qh.half.utils.ApiSite;

import org.json.JSONObject;

public class FollowCallback implements JsonTask.JsonCallBack {
    private final String operation;
    final UserCenterV3Fragment fragment;

    public FollowCallback(UserCenterV3Fragment fragment, String operation) {
        this.fragment = fragment;
        this.operation = operation;
    }

    @Override
    public void getJsonCallBack(int what, String resultJson) {
        try {
            JSONObject result = new JSONObject(resultJson);
            // Only a result of "1" changes anything. A body that fails to parse or lacks "result"
            // ends in the catch and is logged.
            if (result.getString("result").equals("1")) {
                // Matching ApiSite.half_favorites_del sets relation "0" and the unfollowed look;
                // any other operation sets "1" and the followed look.
                if (operation.equals(ApiSite.half_favorites_del)) {
                    fragment.headAccount.setAccount_relations("0");
                    fragment.attentionText.setText("关注");
                    fragment.attentionText.setBackgroundResource(R.drawable.relations_1);
                } else {
                    fragment.headAccount.setAccount_relations("1");
                    fragment.attentionText.setText("已关注");
                    fragment.attentionText.setBackgroundResource(R.drawable.relations_0);
                }
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int what) {
        fragment.refreshLayout.setRefreshing(false);
    }
}
