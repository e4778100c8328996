/*
 * Handles taps in the emoji grid of the chat input. A grid item names either a SmileUtils constant
 * or the delete key. A constant's value is read reflectively and appended as rendered emoji text.
 * The delete key removes the emoji or single character just before the cursor. Nothing happens
 * while the keyboard-mode button is visible, and any exception ends the handler quietly.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.qh.half.activity.HuanXinChatActivity;

import java.lang.reflect.Field;

public class ExpressionItemClickListener implements AdapterView.OnItemClickListener {
    private final ExpressionAdapter adapter;
    final HuanXinChatActivity activity;

    public ExpressionItemClickListener(HuanXinChatActivity activity, ExpressionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        String filename = adapter.getItem(position);
        try {
            // Acts only when the keyboard-mode button is not visible.
            if (HuanXinChatActivity.getKeyboardModeButton(activity).getVisibility() != View.VISIBLE) {
                if(filename != "delete_expression"){ // 不是删除键，显示表情
                    // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                    Class c = Class.forName("com.easemob.chatuidemo.utils.SmileUtils");
                    // getField finds only public fields, so each grid filename must match a public
                    // static field of SmileUtils; an unknown name throws and the catch below ends
                    // the handler.
                    Field field = c.getField(filename);
                    // field.get(null) reads the static value, which getSmiledText turns into
                    // styled text appended at the end of the input.
                    HuanXinChatActivity.getEditText(activity).append(SmileUtils.getSmiledText(activity, (String) field.get(null)));
                } else { // 删除文字或者表情
                    if (!TextUtils.isEmpty(HuanXinChatActivity.getEditText(activity).getText())) {

                        int selectionStart = HuanXinChatActivity.getEditText(activity).getSelectionStart();
                        // With the cursor at 0 there is nothing before it to delete.
                        if (selectionStart > 0) {
                            String body = HuanXinChatActivity.getEditText(activity).getText().toString();
                            String tempStr = body.substring(0, selectionStart);
                            int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                            if (i != -1) {
                                // For "hi[abc]" with the cursor at 7, i is 2 and cs is "[abc]".
                                // The whole "[abc]" is deleted if SmileUtils knows that key;
                                // otherwise only the trailing "]" goes.
                                CharSequence cs = tempStr.substring(i, selectionStart);
                                if (SmileUtils.containsKey(cs.toString()))
                                    HuanXinChatActivity.getEditText(activity).getEditableText().delete(i, selectionStart);
                                else
                                    HuanXinChatActivity.getEditText(activity).getEditableText().delete(selectionStart - 1, selectionStart);
                            } else {
                                // With no '[' before the cursor, this is a plain one-character
                                // backspace.
                                HuanXinChatActivity.getEditText(activity).getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }

                }
            }

        } catch (Exception e) {
        }
    }
};
