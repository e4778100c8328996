/*
 * Swaps the chat screen's more button and send button as text changes: any non-empty input shows
 * send and hides more, and clearing the field brings more back. Only onTextChanged acts; the
 * before and after hooks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.qh.half.activity.HuanXinChatActivity;

public class InputTextWatcher implements TextWatcher {
    final HuanXinChatActivity activity;

    public InputTextWatcher(HuanXinChatActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats null and length zero alike, so whitespace-only text such as " "
        // still counts as non-empty and shows send.
        if (!TextUtils.isEmpty(s)) {
            HuanXinChatActivity.getMoreButton(activity).setVisibility(View.GONE);
            HuanXinChatActivity.getSendButton(activity).setVisibility(View.VISIBLE);
        } else {
            HuanXinChatActivity.getMoreButton(activity).setVisibility(View.VISIBLE);
            HuanXinChatActivity.getSendButton(activity).setVisibility(View.GONE);
        }

    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void afterTextChanged(Editable s) {
    }
};
