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
import com.qh.half.utils.Utils;

import java.util.List;

import unnamed.AddFriendClickListener;
import unnamed.ContentClickListener;
import unnamed.DetailClickListener;
import unnamed.FriendClickListener;
import unnamed.UserHeadClickListener;
import unnamed.UserNameClickListener;

/**
 * 消息 adapter ---仅用于消息列表 --以 item_message 为模板
 */
public class MessageAdapter extends BaseAdapter {
	private int page = 1;// 当前页面 加载第几页
	public Context context;// 使用的当前类的Context对象
	public List<MessageRes> messages;// 消息列表
	/**
	 * This is the row index at which haveMessageLayout is shown. A value of 0 means no row shows
	 * it.
	 */
	int unreadSize ;
	
	public MessageAdapter(Context context,List<MessageRes> messages ,int unreadSize) {
		this.context = context;
		this.messages = messages;
		this.unreadSize = unreadSize;
	}
	
	// get 消息列表
	public List<MessageRes> getDatas() {
		return messages;
	}

	// set 消息列表
	public void setDatas(List<MessageRes> messages) {
		this.messages = messages;
	}

	// get 第几页，当前
	public int getPage() {
		return page;
	}

	// set 第几页
	public void setPage(int page) {
		this.page = page;
	}
	
	// get unread message total
	public int getUn_read_size() {
		return unreadSize;
	}

	// set unread message total
	public void setUn_read_size(int unreadSize) {
		this.unreadSize = unreadSize;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return null and 0 for every row, so read messages.get(position)
		// for the data.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		//item数据  
		final MessageRes item = messages.get(position);
		//holder 
		MessageViewHolder holder;
		if (convertView == null) {
			// The layout is inflated with no parent, so the layout params on the XML root are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
			holder = new MessageViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (MessageViewHolder)convertView.getTag();
		}
			// Only row unreadSize shows haveMessageLayout. With 3 unread, row 3 shows it and rows
			// 0-2 and 4 onward show noMessageLayout. Both layouts are set every time because the
			// view may be recycled.
			boolean readed =  (position==unreadSize) & (unreadSize != 0);
			//有阅读的消息和未阅读的消息 当position==size时候  显示已读
			if (readed) {
				holder.haveMessageLayout.setVisibility(View.VISIBLE);
				holder.noMessageLayout.setVisibility(View.GONE);
			} else {
				holder.haveMessageLayout.setVisibility(View.GONE);
				holder.noMessageLayout.setVisibility(View.VISIBLE);
			}
		holder.timeText.setText(Utils.changeDateFormat(item.message_time));
		holder.userNameText.setText(item.from_user_name);
		ImageLoadUtil.show(context, item.from_user_head, holder.userHeadImage);
		
		//messageText 
		if (item.message_type.equals("1")) {
			// message_type must not be null. Types 1 to 9 each set their own text, and any other
			// value leaves the text the recycled row already had.
			holder.messageText.setText(context.getResources().getString(R.string.chat_your_pic) + item.from_user_discuss);
		}else if (item.message_type.equals("2")) {
			holder.messageText.setText(context.getResources().getString(R.string.vote_your_pic));
		}else if(item.message_type.equals("3")){
			holder.messageText.setText(context.getResources().getString(R.string.share_your_pic));
		}else if(item.message_type.equals("4")){
			holder.messageText.setText("举报了你的照片。");
		}else if (item.message_type.equals("5")) {
			holder.messageText.setText(context.getResources().getString(R.string.add_your_pic));
		}else if (item.message_type.equals("6")) {
			holder.messageText.setText(context.getResources().getString(R.string.focus_you));
		}else if (item.message_type.equals("7")) {
			holder.messageText.setText(context.getResources().getString(R.string.at_you));
		}else if (item.message_type.equals("8")) {
			holder.messageText.setText(context.getResources().getString(R.string.your_new_pic));
		}else if (item.message_type.equals("9")) {
			holder.messageText.setText(context.getResources().getString(R.string.reply_you));
		}
		// This listener is cleared first because only the non-follow branch sets a content
		// listener. Without it a recycled follow row would keep an earlier row's listener.
		holder.contentLayout.setOnClickListener(null);
		//如果是关注消息  左边显示是否已关注 其余图片隐藏
		if(item.message_type.equals("6")){
				// Follow messages use leftImage only as a relation icon, and every other image is
				// hidden because a recycled row may show one.
				holder.leftImage2.setVisibility(View.GONE);
				holder.rightImage.setVisibility(View.GONE);
				holder.topImage.setVisibility(View.GONE);
				holder.bottomImage.setVisibility(View.GONE);
				//如果0 显示加好友图标  否则显示好友图标   
				if(item.from_user_relations.equals("0") ){
					// A relation of "0" gets the add-friend icon and listener, and anything else
					// gets the friend icon. from_user_relations must not be null.
					holder.leftImage.setImageResource(R.drawable.addfriend);
					holder.detailLayout.setOnClickListener(new AddFriendClickListener(this, item, holder, position));
				}else{
					holder.leftImage.setImageResource(R.drawable.friend);
					holder.leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
					holder.detailLayout.setOnClickListener(new FriendClickListener(this, item, holder, position));
				}
				holder.leftImage.setScaleType(ImageView.ScaleType.CENTER);
				holder.rightImage.setVisibility(View.GONE);
				holder.bottomImage.setVisibility(View.GONE);
			}else{
				// For non-follow rows every secondary image is hidden first, then at most one is
				// shown according to photo_shape.
				holder.leftImage.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoadUtil.show(context, item.left_photo_URL,holder.leftImage);
				holder.rightImage.setVisibility(View.GONE);
				holder.bottomImage.setVisibility(View.GONE);
				holder.leftImage2.setVisibility(View.GONE);
				holder.topImage.setVisibility(View.GONE);
				//按 photo_shape 把右图放到对应位置
				if(item.photo_shape.equals("1")){
					// Shape 1 places the right photo at the bottom, 0 at the right, 2 in
					// leftImage2 and 3 at the top. An empty right_photo_URL or any other shape
					// shows none of them. Neither photo_shape nor right_photo_URL may be null.
					if (!item.right_photo_URL.equals("")) {
						ImageLoadUtil.show(context, item.right_photo_URL,holder.bottomImage);
						holder.bottomImage.setVisibility(View.VISIBLE);
					}
				}else if(item.photo_shape.equals("0")){
					if (!item.right_photo_URL.equals("")) {
						ImageLoadUtil.show(context, item.right_photo_URL,holder.rightImage);
						holder.rightImage.setVisibility(View.VISIBLE);
					}
				}else if(item.photo_shape.equals("2")){
					if (!item.right_photo_URL.equals("")) {
						ImageLoadUtil.show(context, item.right_photo_URL,holder.leftImage2);
						holder.leftImage2.setVisibility(View.VISIBLE);
					}
				}else if(item.photo_shape.equals("3")){
					if (!item.right_photo_URL.equals("")) {
						ImageLoadUtil.show(context, item.right_photo_URL,holder.topImage);
						holder.topImage.setVisibility(View.VISIBLE);
					}
				}
				// The detail and content listeners are rebuilt with the current item on every
				// bind.
				holder.detailLayout.setOnClickListener(new DetailClickListener(this, item));
				holder.contentLayout.setOnClickListener(new ContentClickListener(this, item));
			}
		//点击user_head 就 用户中心
		holder.userHeadImage.setOnClickListener(new UserHeadClickListener(this, item));
		//点击user_name 就 用户中心
		holder.userNameText.setOnClickListener(new UserNameClickListener(this, item));
		
		return convertView;
	}
	
	// holder
	public static class MessageViewHolder {
		ImageView bottomImage,topImage;
		LinearLayout detailLayout;// 详情布局
		LinearLayout noMessageLayout, haveMessageLayout;// 布局
		public ImageView leftImage;// 半边图片
		ImageView leftImage2;
		ImageView rightImage;
		ImageView userHeadImage;// 用户头像
		TextView userNameText;// 用户名称
		TextView messageText;// 消息内容
		TextView timeText;// 发布时间
		TextView readText;// 已读标记
		LinearLayout contentLayout ; 
		
		MessageViewHolder(View view){
			bottomImage = (ImageView)view.findViewById(R.id.img_botton);
			topImage = (ImageView)view.findViewById(R.id.img_top);
			detailLayout = (LinearLayout)view.findViewById(R.id.img_detail);
			noMessageLayout = (LinearLayout)view.findViewById(R.id.ly_no_message);// 布局
			haveMessageLayout= (LinearLayout)view.findViewById(R.id.ly_have_message);// 布局
			leftImage = (ImageView)view.findViewById(R.id.img_left);
			leftImage2 = (ImageView)view.findViewById(R.id.img_left2);
			rightImage = (ImageView)view.findViewById(R.id.img_right);
			userHeadImage = (ImageView)view.findViewById(R.id.img_userhead);// 用户头像
			userNameText = (TextView)view.findViewById(R.id.tv_username);// 用户名称
			messageText = (TextView)view.findViewById(R.id.tv_message);// 消息内容
			timeText = (TextView)view.findViewById(R.id.txt_time);// 发布时间
			readText = (TextView)view.findViewById(R.id.readOrNot);// 已读标记
			contentLayout = (LinearLayout)view.findViewById(R.id.layout_context);
		}
	}

}
