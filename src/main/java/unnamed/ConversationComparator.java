/*
 * Orders EMConversation objects by the time of their last message, newest first, for a message
 * fragment.
 */
package unnamed;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qh.half.fragment.v3.MessageFragment;

import java.util.Comparator;

public class ConversationComparator implements Comparator {
    final MessageFragment fragment;

    public ConversationComparator(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return this.compareConversations((EMConversation) lhs, (EMConversation) rhs);
    }

    public int compareConversations(EMConversation conversationLeft, EMConversation conversationRight) {
        EMMessage rightMsg = conversationRight.getLastMessage();
        EMMessage leftMsg = conversationLeft.getLastMessage();
        // Returns 1 when the right message is newer, which places the left one after it. With a
        // left time of 100 and a right time of 200 the result is 1, so the 200 conversation sorts
        // first; equal times give 0.
        return (rightMsg.getMsgTime() == leftMsg.getMsgTime()) ? 0 : (
                (rightMsg.getMsgTime() > leftMsg.getMsgTime()) ? 1 : -1
        );
    }
}
