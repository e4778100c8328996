package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;
import com.qh.half.fragment.v3.MessageFragment;
import com.qh.half.utils.Utils;

/**
 * A tap on a conversation opens the chat with that user, named and pictured as its messages say.
 * The list's header rows are not conversations and are ignored.
 */
public class ConversationItemClickListener implements AdapterView.OnItemClickListener {
	final MessageFragment fragment;

	public ConversationItemClickListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof EMConversation)) {
			return;
		}
		String userName = ((EMConversation) item).getUserName();
		String[] nameAndHead = Utils.huanxin_get_newest_nickname_and_head(userName);
		Utils.goToChat(fragment.getActivity(), userName, false, nameAndHead[0], nameAndHead[0], nameAndHead[1], "");
	}
}
