/*
 * Applies the result of a lovers-relation request to the lovers panel on the user center page. The
 * operation string fixed at construction, "rm", "add", "agree" or "cancel", picks which widgets to
 * show or hide. On a result of "1" the matching branch runs. Any other result brings up a failure
 * dialog, while a parse error is only logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;

import com.qh.half.fragment.v3.UserCenterV3Fragment;
import com.qh.half.utils.Utils;

import org.json.JSONObject;

public class LoversActionCallback implements JsonTask.JsonCallBack {
    private final String operation;
    final UserCenterV3Fragment fragment;

    public LoversActionCallback(UserCenterV3Fragment fragment, String operation) {
        this.fragment = fragment;
        this.operation = operation;
    }

    @Override
    public void getJsonCallBack(int what, String resultJson) {
        try {
            JSONObject result = new JSONObject(resultJson);
            if (result.getString("result").equals("1")) {
                // "rm" hides the partner's head, name and tip and all three request buttons. It
                // then brings back the introduction, the ask prompt and the profile text from
                // loversData.
                if (operation.equals("rm")) {
                    fragment.loversHead.setVisibility(View.GONE);
                    fragment.loversName.setVisibility(View.GONE);
                    fragment.loversTip.setVisibility(View.GONE);
                    fragment.cancelApplyButton.setVisibility(View.GONE);
                    fragment.agreeButton.setVisibility(View.GONE);
                    fragment.cancelButton.setVisibility(View.GONE);
                    fragment.loversTitle.setText("最美情侣");
                    fragment.loversIntroduction.setVisibility(View.VISIBLE);
                    fragment.loversAsk.setVisibility(View.VISIBLE);
                    fragment.loversContent.setVisibility(View.VISIBLE);
                    fragment.loversContent.setText(fragment.loversData.getLovers_profile());
                }
                // These are separate ifs rather than else-if, but the operation is one string, so
                // at most one branch matches. An unknown operation changes nothing yet still stops
                // the spinner.
                if (operation.equals("add")) {
                    // When the viewed account is the logged-in user, the apply button gives way to
                    // a cancel-apply button and the title names the right user from loversData. On
                    // another user's page the apply button stays visible but stops taking clicks.
                    if (fragment.headAccount.getAccount_id().equals(Utils.get_user_id(fragment.getActivity()))) {
                        fragment.applyButton.setVisibility(View.GONE);
                        fragment.cancelApplyButton.setVisibility(View.VISIBLE);
                        fragment.loversTitle.setText("正在向" + fragment.loversData.getRight_user_name() + "申请为情侣关系中");
                        SM.toast(fragment.getActivity(), "申请成功");
                    } else {
                        fragment.applyButton.setClickable(false);
                        fragment.applyButton.setVisibility(View.VISIBLE);
                        fragment.loversTitle.setText("最美情侣");
                        SM.toast(fragment.getActivity(), "申请成功");
                    }
                }
                // "agree" swaps the pending-request controls for the rank, love index and view
                // count panel, filling the numbers from loversData.
                if (operation.equals("agree")) {
                    fragment.agreeButton.setVisibility(View.GONE);
                    fragment.cancelButton.setVisibility(View.GONE);
                    fragment.loversTip.setVisibility(View.GONE);
                    fragment.loversRank.setVisibility(View.VISIBLE);
                    fragment.loversRankNum.setVisibility(View.VISIBLE);
                    fragment.loversIndex.setVisibility(View.VISIBLE);
                    fragment.loversIndexNum.setVisibility(View.VISIBLE);
                    fragment.loversVote.setVisibility(View.VISIBLE);
                    fragment.loversVote.setVisibility(View.VISIBLE);
                    fragment.loversGo.setVisibility(View.VISIBLE);
                    fragment.loversTitle.setText("我的另一半");
                    fragment.loversRankNum.setText(fragment.loversData.getRank());
                    fragment.loversIndexNum.setText(fragment.loversData.getLove_index());
                    fragment.loversVote.setText(fragment.loversData.getView_num());
                }
                // "cancel" hides the partner's head and name and the whole stats panel, then
                // restores the same introduction view as "rm".
                if (operation.equals("cancel")) {
                    fragment.loversHead.setVisibility(View.GONE);
                    fragment.loversName.setVisibility(View.GONE);
                    fragment.loversRank.setVisibility(View.GONE);
                    fragment.loversRankNum.setVisibility(View.GONE);
                    fragment.loversIndex.setVisibility(View.GONE);
                    fragment.loversIndexNum.setVisibility(View.GONE);
                    fragment.loversVote.setVisibility(View.GONE);
                    fragment.loversVote.setVisibility(View.GONE);
                    fragment.loversGo.setVisibility(View.GONE);
                    fragment.loversTitle.setText("最美情侣");
                    fragment.loversIntroduction.setVisibility(View.VISIBLE);
                    fragment.loversAsk.setVisibility(View.VISIBLE);
                    fragment.loversContent.setVisibility(View.VISIBLE);
                    fragment.loversContent.setText(fragment.loversData.getLovers_profile());
                }
            } else {
                Utils.dialogMessage(fragment.getActivity(), "操作失败");
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
        // Runs after the try block, so the refresh spinner stops even when parsing failed or the
        // result was not "1".
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void getError(int what) {
        fragment.refreshLayout.setRefreshing(false);
    }
}
