/*
 * Touching the chat input first lets the activity react, then closes the more panel, emoji
 * container and button container and resets the emoji toggle. This mirrors InputBarClickListener
 * but leaves the bar background alone.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.qh.half.activity.HuanXinChatActivity;

public class InputTouchListener implements View.OnTouchListener {
    final HuanXinChatActivity activity;

    public InputTouchListener(HuanXinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        HuanXinChatActivity.onInputTouched(activity);
        HuanXinChatActivity.getMorePanel(activity).setVisibility(View.GONE);
        HuanXinChatActivity.getEmoticonsNormalButton(activity).setVisibility(View.VISIBLE);
        HuanXinChatActivity.getEmoticonsCheckedButton(activity).setVisibility(View.INVISIBLE);
        HuanXinChatActivity.getEmojiContainer(activity).setVisibility(View.GONE);
        HuanXinChatActivity.getButtonContainer(activity).setVisibility(View.GONE);
        // Returning false leaves the touch unconsumed, so the text field still receives it for
        // focus, cursor placement and the keyboard.
        return false;
    }
};
