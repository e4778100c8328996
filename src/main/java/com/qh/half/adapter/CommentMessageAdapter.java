/*
 * Lists comment messages, each with the sender's avatar, name, time, text and a left photo. An
 * optional second photo is placed by a shape code. The row whose position equals the unread count
 * shows a different marker layout from all other rows. Rows are reused through a holder in the
 * view tag. Every bind first hides the optional images and then shows at most one, so recycled
 * rows keep nothing from earlier items. Four regions of each row get their own click listener
 * built from the adapter and the message.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.model.MessageRes;

import java.util.List;

import unnamed.CommentAvatarClickListener;
import unnamed.CommentMessageClickListener;
import unnamed.CommentPhotoClickListener;
import unnamed.CommentUserClickListener;

public class CommentMessageAdapter extends BaseAdapter {
	private Context context;

	private List<MessageRes> datas;
	// 当前页
	private int page = 1;
	// 未读消息数
	int unReadSize;

	/**
	 * unReadSize is kept as given and compared against row positions in getView.
	 */
	public CommentMessageAdapter(Context context, List<MessageRes> datas, int unReadSize) {
		this.context = context;
		this.datas = datas;
		this.unReadSize = unReadSize;
	}

	public static Context contextOf(CommentMessageAdapter adapter) {
		return adapter.context;
	}

	public List<MessageRes> getDatas() {
		return datas;
	}

	public void setDatas(List<MessageRes> datas) {
		this.datas = datas;
	}

	public int getUn_read_size() {
		return unReadSize;
	}

	public void setUn_read_size(int un_read_size) {
		this.unReadSize = un_read_size;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position, not the MessageRes.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentItemHolder holder = null;
		MessageRes messageRes = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_message, null);
			holder = new CommentItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CommentItemHolder) convertView.getTag();
		}
		
		// Only the row at index unReadSize shows haveMessageLayout, and only when unReadSize is
		// non-zero. For example, with 3 the row at position 3 shows it and every other row shows
		// noMessageLayout. With 0 no row shows it. Both operands of & are always evaluated, which
		// is harmless for these booleans.
		boolean isShow = (position == unReadSize) & (unReadSize != 0);
		if (isShow)
		{
			holder.haveMessageLayout.setVisibility(View.VISIBLE);
			holder.noMessageLayout.setVisibility(View.GONE);
		}
		else
		{
			holder.haveMessageLayout.setVisibility(View.GONE);
			holder.noMessageLayout.setVisibility(View.VISIBLE);
		}
		holder.timeText.setText(messageRes.getMessage_time());
		holder.userNameText.setText(messageRes.getFrom_user_name());
		ImageLoadUtil.show(context, messageRes.getFrom_user_head(), holder.userHeadImage);
		// The text is a string resource prefix followed directly by the sender's discussion text.
		holder.messageText.setText(context.getResources().getString(R.string.chat_your_pic) + messageRes.getFrom_user_discuss());
		holder.leftImage.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoadUtil.show(context, messageRes.getLeft_photo_URL(), holder.leftImage);

		/************************
		 * 赋值最重要的图像，固定一种的情况
		 ************************/
		holder.rightImage.setVisibility(View.GONE);
		// The four optional images are all hidden before the shape check. The check then shows at
		// most one: "1" uses the bottom image, "0" the right, "2" the second left and "3" the top.
		// Any other code, or an empty right URL, shows none. equals is called on photo_shape and
		// right_photo_URL, so both must be non-null.
		holder.bottomImage.setVisibility(View.GONE);
		holder.leftImage2.setVisibility(View.GONE);
		holder.topImage.setVisibility(View.GONE);
		if (messageRes.photo_shape.equals("1")) {

			if (!messageRes.right_photo_URL.equals("")) {
				ImageLoadUtil.show(context, messageRes.getRight_photo_URL(), holder.bottomImage);
				holder.bottomImage.setVisibility(View.VISIBLE);

			}
		} else if (messageRes.photo_shape.equals("0")) {
			if (!messageRes.right_photo_URL.equals("")) {

				ImageLoadUtil.show(context, messageRes.getRight_photo_URL(), holder.rightImage);
				holder.rightImage.setVisibility(View.VISIBLE);

			}
		} else if (messageRes.photo_shape.equals("2")) {
			if (!messageRes.right_photo_URL.equals("")) {

				ImageLoadUtil.show(context, messageRes.getRight_photo_URL(), holder.leftImage2);
				holder.leftImage2.setVisibility(View.VISIBLE);

			}
		} else if (messageRes.photo_shape.equals("3")) {
			if (!messageRes.right_photo_URL.equals("")) {
				ImageLoadUtil.show(context, messageRes.getRight_photo_URL(), holder.topImage);
				holder.topImage.setVisibility(View.VISIBLE);

			}

		}
		// The avatar, name, content and detail areas each get a separate listener type carrying
		// the same message.
		holder.userHeadImage.setOnClickListener(new CommentUserClickListener(CommentMessageAdapter.this, messageRes));
		holder.userNameText.setOnClickListener(new CommentAvatarClickListener(CommentMessageAdapter.this, messageRes));
		holder.contextLayout.setOnClickListener(new CommentPhotoClickListener(CommentMessageAdapter.this, messageRes));
		holder.detailLayout.setOnClickListener(new CommentMessageClickListener(CommentMessageAdapter.this, messageRes));
		return convertView;
	}

	static class CommentItemHolder {
		// 用户头像
		public ImageView userHeadImage;
		// 用户名
		public TextView userNameText;
		// 时间
		public TextView timeText;
		// 评论
		public TextView messageText;
		// 左边的图片
		public ImageView leftImage;
		// 右边的图片
		public ImageView rightImage;
		// 左边的图片
		public ImageView leftImage2;
		// 下面的图片
		public ImageView bottomImage;
		// 上面的图片
		public ImageView topImage;
		// 阅读状态
		public TextView readStateText;

		public LinearLayout contextLayout;

		public LinearLayout detailLayout;

		public LinearLayout noMessageLayout;
		public LinearLayout haveMessageLayout;

		/**
		 * Looks up every child of item_comment_message once per inflated row.
		 */
		public CommentItemHolder(View arg0) {
			this.bottomImage = (ImageView) arg0.findViewById(R.id.img_botton);
			this.topImage = (ImageView) arg0.findViewById(R.id.img_top);
			this.detailLayout = (LinearLayout) arg0.findViewById(R.id.img_detail);

			this.noMessageLayout = (LinearLayout) arg0.findViewById(R.id.ly_no_message);
			this.haveMessageLayout = (LinearLayout) arg0.findViewById(R.id.ly_have_message);

			this.leftImage = (ImageView) arg0.findViewById(R.id.img_left);
			this.leftImage2 = (ImageView) arg0.findViewById(R.id.img_left2);
			this.rightImage = (ImageView) arg0.findViewById(R.id.img_right);
			this.userHeadImage = (ImageView) arg0.findViewById(R.id.img_userhead);
			this.userNameText = (TextView) arg0.findViewById(R.id.tv_username);
			this.messageText = (TextView) arg0.findViewById(R.id.tv_message);
			this.timeText = (TextView) arg0.findViewById(R.id.txt_time);
			this.readStateText = (TextView) arg0.findViewById(R.id.readOrNot);
			this.contextLayout = (LinearLayout) arg0.findViewById(R.id.layout_context);
		}

	}
}
