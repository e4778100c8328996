/*
 * Frame stepper for an animated image on the chat screen: each message's what value indexes the
 * activity's drawable array, and that drawable is shown on its animation view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.qh.half.activity.HuanXinChatActivity;

public class ExpressionImageHandler extends Handler {
    final HuanXinChatActivity activity;

    public ExpressionImageHandler(HuanXinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Senders must keep what within 0 to length-1; an out-of-range value throws.
        HuanXinChatActivity.getAnimationImageView(activity).setImageDrawable(HuanXinChatActivity.getAnimationDrawables(activity)[msg.what]);
    }
};
