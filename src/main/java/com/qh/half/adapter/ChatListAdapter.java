/*
 * Displays discussion entries, each with an avatar, user name, time and content. A reply target is
 * shown as an "@name," prefix, and the span colors that prefix. Rows are reused through a holder
 * kept in the view tag, and every field is rebound on each call. The click listeners and the
 * ChatNameColorSpan receive the adapter itself together with the row's data.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.DiscussList;

import java.util.List;

import unnamed.ChatNameColorSpan;
import unnamed.DiscussReplyClickListener;
import unnamed.DiscussUserClickListener;

public class ChatListAdapter extends BaseAdapter {
	private Context context;

	private List<DiscussList> datas;
	// 当前页
	private int page = 1;

	public ChatListAdapter(List<DiscussList> datas, Context context) {

		this.datas = datas;
		this.context = context;
	}

	/**
	 * Lets code that holds only the adapter, such as the listeners and span built here, reach its
	 * context.
	 */
	public static Context contextOf(ChatListAdapter adapter) {
		return adapter.context;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public List<DiscussList> getDatas() {
		return datas;
	}

	public void setDatas(List<DiscussList> datas) {
		this.datas = datas;
	}

	public Context getmContext() {
		return context;
	}

	public void setmContext(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the DiscussList at that position.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatListItemHolder holder = null;
		DiscussList list = datas.get(position);
		if (convertView == null) {
			holder = new ChatListItemHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_list, null);
			holder.headImage = (ImageView) convertView.findViewById(R.id.img_userhead_chat);
			holder.userNameText = (TextView) convertView.findViewById(R.id.chat_user_name);
			holder.replyNameText = (TextView) convertView.findViewById(R.id.txt_name22);
			holder.timeText = (TextView) convertView.findViewById(R.id.chat_time);
			holder.contentText = (TextView) convertView.findViewById(R.id.chat_user_info);
			convertView.setTag(holder);
		} else {
			holder = (ChatListItemHolder) convertView.getTag();
		}

		/**
		 * 都完成后，将数据显示在界面
		 */
		if (list.discuss_user_head != null) {
			ImageLoadUtil.show(context, list.discuss_user_head, holder.headImage);
		} else {
			ImageLoadUtil.show(context, null, holder.headImage);
		}
		holder.userNameText.setText(list.discuss_user_name);
		// A null or empty reply name shows plain content and hides the reply label.
		if (list.discuss_replyName == null || list.discuss_replyName.equals("")) {
			holder.contentText.setText(list.discuss_content);
			holder.replyNameText.setVisibility(View.GONE);
		} else {
			// @的实现,先判断要@的人是否为空
			String content;
			int tag;
			if (list.discuss_replyName.equals("")) {
				content = list.discuss_content;
				tag = 0;
			} else {
				// 在内容前拼上"@名字,"
				content = "@" + list.discuss_replyName + "," + list.discuss_content;
				// The span end is the length of the "@name," prefix. For name "Li" the content
				// becomes "@Li,hello" and the span covers characters 0 to 4, i.e. "@Li,".
				tag = list.discuss_replyName.length() + 2;
			}
			SpannableString spannable = new SpannableString(content);
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the prefix from
			// taking on the span.
			spannable.setSpan(new ChatNameColorSpan(ChatListAdapter.this), 0, tag, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (!list.discuss_replyName.equals("")) {
				String text = "@" + list.discuss_replyName + ",";

				holder.replyNameText.setText(text);
			}
			holder.contentText.setText(spannable);

			// 显示@

			holder.replyNameText.setVisibility(View.VISIBLE);
			// The reply label is made visible in this branch and given a listener for this entry.
			// The branch above hides it again, so recycled rows stay consistent.
			holder.replyNameText.setOnClickListener(new DiscussReplyClickListener(ChatListAdapter.this, list));
		}
		holder.timeText.setText(list.discuss_time);

		/**
		 * 监听事件
		 */
		holder.headImage.setOnClickListener(new DiscussUserClickListener(ChatListAdapter.this, list));

		return convertView;
	}

	static class ChatListItemHolder {
		// 用户头像
		public ImageView headImage;
		// 用户名
		public TextView userNameText;
		// 时间
		public TextView timeText;
		// 评论
		public TextView contentText;
		// 回复,评论者
		public TextView replyNameText;
	}
}
