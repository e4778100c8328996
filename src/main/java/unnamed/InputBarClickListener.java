/*
 * Tapping the input bar switches the chat screen to typing mode. The bar gets its active
 * background, and the more panel, emoji container and button container are hidden. The emoji
 * toggle is reset to its normal icon.
 */
package unnamed;

import android.view.View;

import com.qh.half.R;
import com.qh.half.activity.HuanXinChatActivity;

public class InputBarClickListener implements View.OnClickListener {
    final HuanXinChatActivity activity;

    public InputBarClickListener(HuanXinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HuanXinChatActivity.getInputBar(activity).setBackgroundResource(R.drawable.input_bar_bg_active);
        HuanXinChatActivity.getMorePanel(activity).setVisibility(View.GONE);
        // The two emoticon buttons are set as a pair: normal shown, checked INVISIBLE, so it is
        // hidden but still laid out and the toggle keeps its place.
        HuanXinChatActivity.getEmoticonsNormalButton(activity).setVisibility(View.VISIBLE);
        HuanXinChatActivity.getEmoticonsCheckedButton(activity).setVisibility(View.INVISIBLE);
        HuanXinChatActivity.getEmojiContainer(activity).setVisibility(View.GONE);
        HuanXinChatActivity.getButtonContainer(activity).setVisibility(View.GONE);
    }
};
