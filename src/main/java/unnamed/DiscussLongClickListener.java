/*
 * Handles long presses on the chat detail list. It maps the row position to an adapter index and
 * records that discussion id as the selected one. It then opens a dialog offering delete for the
 * user's own entries, or report for anyone else's.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.qh.half.R;
import com.qh.half.activity.HomeChatDetailActivity;
import com.qh.half.model.DiscussList;
import com.qh.half.utils.Utils;

/**
 * 对话条目长按事件监听器，弹出对话框提供删除或举报操作
 */
public class DiscussLongClickListener implements AdapterView.OnItemLongClickListener {
    final HomeChatDetailActivity activity;

    public DiscussLongClickListener(HomeChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
        // A visible end header counts as one extra row ahead of the data, so row 3 maps to item 2;
        // when it is hidden, positions already match.
        if (activity.endHeaderView != null && activity.endHeaderView.getVisibility() == View.VISIBLE)
            position = position - 1;
        HomeChatDetailActivity.setSelectedRelationId(activity, ((DiscussList) activity.chatAdapter.getDatas().get(position)).discuss_id);
        // The author id is compared with the stored current user id; discuss_user_id must not be
        // null, or equals throws.
        if (((DiscussList) activity.chatAdapter.getDatas().get(position)).discuss_user_id.equals(Utils.get_user_id(activity)))
            activity.deleteChatItemDilog(activity.getResources().getString(R.string.delete_chat), position);
        else
            activity.deleteChatItemDilog(activity.getResources().getString(R.string.report_chat), position);
        // Returning false leaves the event unconsumed, so an ordinary item click may still follow.
        return false;
    }
}
