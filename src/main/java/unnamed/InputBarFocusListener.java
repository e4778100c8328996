/*
 * Keeps the input bar background in step with focus on the chat screen: the active drawable while
 * focused and the normal one once focus leaves.
 */
package unnamed;

import android.view.View;

import com.qh.half.R;
import com.qh.half.activity.HuanXinChatActivity;

public class InputBarFocusListener implements View.OnFocusChangeListener {
    final HuanXinChatActivity activity;

    public InputBarFocusListener(HuanXinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Uses the same active drawable that InputBarClickListener sets on a tap, so both
            // paths leave the bar looking alike.
            HuanXinChatActivity.getInputBar(activity).setBackgroundResource(R.drawable.input_bar_bg_active);
        } else {
            HuanXinChatActivity.getInputBar(activity)
                    .setBackgroundResource(R.drawable.input_bar_bg_normal);
        }

    }
};
