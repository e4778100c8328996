/*
 * Opens OthersCerterActivity for the author of a discussion entry, passing discuss_user_id as
 * USERID, unless that author is the current user.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.ChatListAdapter;
import com.qh.half.model.DiscussList;
import com.qh.half.utils.Utils;

/*
 *  事件 至 发表评论人
*/
public class DiscussUserClickListener implements View.OnClickListener {

	final ChatListAdapter adapter;

	public DiscussUserClickListener(ChatListAdapter adapter, DiscussList list) {
		this.adapter = adapter;
		this.list = list;
	}

	private final DiscussList list;

	@Override
    public void onClick(View v) {
        // 自己发表的评论不跳转
        if (list.discuss_user_id.equals(Utils.get_user_id(ChatListAdapter.contextOf(adapter)))) {
            return;
        }
        
          Intent intent = new Intent(ChatListAdapter.contextOf(adapter),
                  OthersCerterActivity.class);
          intent.putExtra("USERID", list.discuss_user_id); // 用户id参数
          ChatListAdapter.contextOf(adapter).startActivity(intent);
    }
}
