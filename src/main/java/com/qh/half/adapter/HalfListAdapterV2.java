/*
 * Binds a list of LeftPhoto records to list rows that each show a left photo, an optional pager of
 * RightPhoto halves, both authors, notes, vote and comment counts, a comment list and a hidden
 * action menu. getView reuses rows through ViewHolder, resets the per-photo state (page index,
 * showMore, the comment panel) and then fills every view. Clicks go to listener classes in another
 * package, which reach back into the adapter through the static access methods. The fast flag
 * skips image loading and pager adapters. The report, delete and more-menu paths read
 * photo.getPage() to pick the current right photo, so that index has to stay within right_photo.
 * commentsExpanded is fixed at construction; it hides the action bar and opens the comment list.
 */
package com.qh.half.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.plus.SM;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.model.LeftComment;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.RightPhoto;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.OpenUserCenterV2ClickListener;
import unnamed.AddRightPhotoV2ClickListener;
import unnamed.BlueTextStyle;
import unnamed.OpenUserCenterV2ClickListenerAlt;
import unnamed.CommentToggleV2ClickListener;
import unnamed.OpenChatDetailV2ClickListener;
import unnamed.VoteClickListener;
import unnamed.AddRightPhotoV2ClickListenerAlt;
import unnamed.MoreDialogClickListener;
import unnamed.ReportCallback;
import unnamed.DeletePhotoConfirmListener;
import unnamed.LeftPhotoUserClickListener;
import unnamed.DismissDialogListener;
import unnamed.NoOpJsonCallBack;
import unnamed.PhotoNameColorSpan;
import unnamed.CommentUserClickListener2;
import unnamed.CommentNameColorSpan;
import unnamed.RightPhotoUserClickListener;
import unnamed.ToggleVisibilityLongClickListener;
import unnamed.ShowMoreClickListener;
import unnamed.HideMoreClickListener;
import unnamed.CollectClickListener;
import unnamed.OpenPhotoAllClickListener;
import unnamed.ShareClickListener;
import unnamed.PhotoPageChangeListener2;

/**
 * v2版半平头像列表idea
 */
public class HalfListAdapterV2 extends BaseAdapter {

	/**
	 * Must be an Activity: getView casts it to read the screen width, and it is also used to
	 * inflate layouts, build dialogs and start the camera screen.
	 */
	private Context context;
	/**
	 * Backs getCount and getView by position; a null list makes getCount throw.
	 */
	private ArrayList<LeftPhoto> datas;

	private int page = 1;// 本页页码,从1开始
	/**
	 * When true, getView hides the avatars and the left photo and gives the pager no adapter, so
	 * rows are bound without loading any images.
	 */
	private boolean fast = false;

	// 评论列表是否全部展开状态
	private boolean commentsExpanded = false;

	// 供外部监听器访问
	public static Context accessContext(HalfListAdapterV2 adapter) {
		return adapter.context;
	}

	// 供外部监听器访问
	public static ArrayList<LeftPhoto> accessDatas(HalfListAdapterV2 adapter) {
		return adapter.datas;
	}

	public HalfListAdapterV2(Context context, ArrayList<LeftPhoto> datas) {
		this.context = context;
		this.datas = datas;
	}

	/**
	 * 展开评论模式(默认展开评论列表,隐藏操作栏)
	 * 
	 * @param context
	 * @param datas
	 * @param commentsExpanded
	 */
	public HalfListAdapterV2(Context context, ArrayList<LeftPhoto> datas, boolean commentsExpanded) {
		this.context = context;
		this.datas = datas;
		this.commentsExpanded = commentsExpanded;
	}

	public ArrayList<LeftPhoto> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<LeftPhoto> datas) {
		this.datas = datas;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public boolean isFast() {
		return fast;
	}

	public void setFast(boolean fast) {
		this.fast = fast;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows are read straight from datas by position, so getItem and getItemId carry no data.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder viewHolder = null;
		// The row's LeftPhoto is fetched before recycling is checked, so a position outside datas
		// throws here.
		final LeftPhoto photo = datas.get(position);
		if (convertView == null) {
			// Inflated with no parent, so the root's XML layout params are not applied; the photo
			// area's size is set in code below.
			view = LayoutInflater.from(context).inflate(R.layout.item_half_list_v2, null);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}

		// 修正滑动页码
		photo.setPage(0);

		// 收起评论
		viewHolder.commentLayout.setVisibility(View.GONE);
		photo.setShowMore(false);

		// 公告
		updateLeftNote(photo, viewHolder);

		// 用户信息-用户名
		viewHolder.leftName.setText(photo.left_photo_user_name.trim());

		// 用户信息-地址
		viewHolder.location01Text
				.setText(((photo.left_photo_address == null) || (photo.left_photo_address.equals("")) ? "未知" : photo
						.left_photo_address));

		// 用户信息-上传时间
		viewHolder.leftTime.setText(photo.getLeft_photo_time2());

		// 用户信息-头像
		if (isFast()) {
			viewHolder.leftHeadImage.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.leftHeadImage.setVisibility(View.VISIBLE);
			ImageLoadUtil.show(context, photo.left_photo_user_head, viewHolder.leftHeadImage);
		}

		// 打开用户中心
		viewHolder.leftUserLayout.setOnClickListener(new OpenUserCenterV2ClickListener(this, photo));
		
		// Only the first RightPhoto supplies the second author's name, time, address and avatar,
		// whichever page is later shown.
		if ((photo.getRight_photo() != null) && (photo.getRight_photo().size() > 0)){
			// 已有半头像请求进入,显示半头像用户信息
			viewHolder.rightHeadRoot.setVisibility(View.VISIBLE);

			viewHolder.rightHeadImage.setVisibility(View.VISIBLE);

			viewHolder.rightName.setVisibility(View.VISIBLE);

			viewHolder.rightTime.setVisibility(View.VISIBLE);

			viewHolder.location02Text.setVisibility(View.VISIBLE);

			viewHolder.tempImage02.setVisibility(View.VISIBLE);

			// 用户信息-用户名
			viewHolder.rightName
					.setText(String.valueOf(photo.getRight_photo().get(0).getRight_photo_user_name()).trim());

			// 用户信息-上传时间
			viewHolder.rightTime.setText(photo.getRight_photo().get(0).getRight_photo_time2());

			// 用户信息-地址
			viewHolder.location02Text
					.setText(((photo.getRight_photo().get(0).getRight_photo_address() == null)
							|| (photo.getRight_photo().get(0).getRight_photo_address().equals("")) ? "未知" : photo
							.getRight_photo().get(0).getRight_photo_address()));

			// 用户信息-头像
			if (isFast()) {
				viewHolder.rightHeadImage.setVisibility(View.INVISIBLE);
			} else {
				viewHolder.rightHeadImage.setVisibility(View.VISIBLE);
				ImageLoadUtil.show(context, photo.getRight_photo().get(0).getRight_photo_user_head(),
						viewHolder.rightHeadImage);
			}

			// 打开用户中心
			viewHolder.rightUserLayout.setOnClickListener(new LeftPhotoUserClickListener(this, photo));
		} else {
			// 没有半头像请求进入,隐藏半头像用户信息
			viewHolder.rightHeadRoot.setVisibility(View.GONE);
			
			viewHolder.rightHeadImage.setVisibility(View.GONE);

			viewHolder.rightName.setVisibility(View.GONE);

			viewHolder.rightTime.setVisibility(View.GONE);

			viewHolder.location02Text.setVisibility(View.GONE);

			viewHolder.tempImage02.setVisibility(View.GONE);
		}

		// 单击切换菜单显示状态
		if (photo.showMore) {
			viewHolder.behindRoot.setVisibility(View.VISIBLE);
		} else {
			viewHolder.behindRoot.setVisibility(View.GONE);
		}
		viewHolder.photoLayout.setOnLongClickListener(new ToggleVisibilityLongClickListener(this, photo, viewHolder));
		viewHolder.photoLayout.setOnClickListener(new ShowMoreClickListener(this, viewHolder, photo));
		viewHolder.behindRoot.setOnClickListener(new HideMoreClickListener(this, viewHolder, photo));

		// 菜单-操作-收藏
		if ("0".equals(photo.left_photo_collection)) {
			viewHolder.collectText.setText(context.getResources().getString(R.string.list_collect));
		} else {
			viewHolder.collectText.setText(context.getResources().getString(R.string.list_collected));
		}
		viewHolder.behindLayout01.setOnClickListener(new CollectClickListener(this, photo, viewHolder));
		
		// The menu row that opens all halves appears only when there are at least two right
		// photos.
		if ((photo.getRight_photo() != null) && (photo.getRight_photo().size() > 1)){
			viewHolder.behindLayout02.setVisibility(View.VISIBLE);
		} else {
			viewHolder.behindLayout02.setVisibility(View.GONE);
		}
		viewHolder.behindLayout02.setOnClickListener(new OpenPhotoAllClickListener(this, photo));

		// 菜单-操作-分享
		viewHolder.behindLayout03.setOnClickListener(new ShareClickListener(this, viewHolder, photo));

		// 照片区域高度等于屏幕宽度
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, metrics.widthPixels);
		viewHolder.photoLayout.setLayoutParams(lp);

		// 应用样式(直板/折板、横排/竖排)
		applyShapeLayout(photo, viewHolder);

		// 左页--选中时计数
		updatePageCounter(photo, viewHolder);

		if (isFast()) {
			viewHolder.leftPhotoImage.setVisibility(View.GONE);
		} else {
			viewHolder.leftPhotoImage.setVisibility(View.VISIBLE);
			ImageLoadUtil.show(context, photo.getLeft_photo_URL(), viewHolder.leftPhotoImage);
		}

		// With right photos, the pager replaces the add button, and the first right photo's note
		// and vote state are shown, in line with page 0.
		if ((photo.right_photo != null) && (photo.right_photo.size() > 0)) {

			// 对photolist赋值
			viewHolder.addLayout.setVisibility(View.GONE);
			viewHolder.rightPhotoPager.setVisibility(View.VISIBLE);
			if (isFast()) {
				// In fast mode the pager gets no adapter, so it shows no pages until the row is
				// bound again with fast off.
				viewHolder.rightPhotoPager.setAdapter(null);
			} else {
				viewHolder.rightPhotoPager.setAdapter(new HalfViewPagerAdapter(context, photo.getRight_photo()));
			}
			updateRightNote(photo.right_photo.get(0), viewHolder);
			// 0：没有投票，1.已投票
			if (photo.right_photo.get(0).right_photo_vote_result == null || photo.right_photo.get(0).right_photo_vote_result.equals("0")) {
				ImageLoadUtil.showWithRes(context, R.drawable.selector_bar_01_1, viewHolder.barImage01);
			} else {
				ImageLoadUtil.showWithRes(context, R.drawable.selector_bar_01_2, viewHolder.barImage01);
			}
			// The page listener is set only in this branch; the other branch clears it so that a
			// recycled row's listener cannot act on a photo without halves.
			viewHolder.rightPhotoPager.setOnPageChangeListener(new PhotoPageChangeListener2(this, photo, viewHolder));
		} else {
			// 添加半头像图片
			viewHolder.addLayout.setVisibility(View.VISIBLE);
			viewHolder.rightPhotoPager.setVisibility(View.GONE);
			// The adapter and listener are cleared, and the right note hidden, so that a recycled
			// row shows none of the previous photo's halves.
			viewHolder.rightPhotoPager.setAdapter(null);
			viewHolder.rightPhotoPager.setOnPageChangeListener(null);
			viewHolder.noteLayout02.setVisibility(View.GONE);
			// 点赞状态是否可用
			if ((photo.left_photo_vote_result != null) && (!photo.left_photo_vote_result.equals(""))
					&& (!photo.left_photo_vote_result.equals("0"))) {
				ImageLoadUtil.showWithRes(context, R.drawable.selector_bar_01_2, viewHolder.barImage01);
			} else {
				ImageLoadUtil.showWithRes(context, R.drawable.selector_bar_01_1, viewHolder.barImage01);
			}
			viewHolder.addLayout.setOnClickListener(new AddRightPhotoV2ClickListener(this, viewHolder, photo));
		}

		// 公告
		if ((photo.getLeft_photo_notes() != null) && (!photo.getLeft_photo_notes().equals(""))) {
			viewHolder.noteLayout01.setVisibility(View.VISIBLE);
			viewHolder.note01Name.setText(photo.left_photo_user_name);
			// The name is prefixed to the note and the span covers just the name. For example,
			// name "abc" and note "hi" give "abc hi" with the span over characters 0 to 3.
			String content = photo.left_photo_user_name + " " + photo.left_photo_notes;
			int length = photo.left_photo_user_name.length();
			SpannableString ss = new SpannableString(content);
			ss.setSpan(new BlueTextStyle(this), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.note01Comment.setText(ss);
			viewHolder.note01Name.setOnClickListener(new OpenUserCenterV2ClickListenerAlt(this, photo));
		} else {
			viewHolder.noteLayout01.setVisibility(View.GONE);
		}

		// 点赞数
		if ((photo.left_vote_cout != null) && (!photo.left_vote_cout.equals(""))
				&& (!photo.left_vote_cout.equals("0"))) {
			viewHolder.loveCount.setVisibility(View.VISIBLE);
			viewHolder.loveCount.setText(photo.left_vote_cout);
		} else {
			viewHolder.loveCount.setVisibility(View.GONE);
		}

		// 评论数
		if ((photo.left_comment_count != null) && (!photo.left_comment_count.equals(""))
				&& (!photo.left_comment_count.equals("0"))) {
			viewHolder.commentCount.setVisibility(View.VISIBLE);
			viewHolder.commentCount.setText(photo.left_comment_count);
		} else {
			viewHolder.commentCount.setVisibility(View.GONE);
		}

		// 评论显隐切换按钮
		if ((photo.left_comment != null) && (!photo.left_comment.equals("")) && (photo.left_comment.size() > 0)) {
			viewHolder.commentSwitch.setVisibility(View.VISIBLE);
			viewHolder.commentSwitch.setText(context.getResources().getString(R.string.list_comment_switch_show));
			viewHolder.commentSwitch.setOnClickListener(new CommentToggleV2ClickListener(this, viewHolder, photo));
		} else {
			viewHolder.commentSwitch.setVisibility(View.GONE);
		}

		// 渲染评论列表
		renderComments(viewHolder.commentRoot, photo.left_comment);

		viewHolder.chatLayout.setOnClickListener(new OpenChatDetailV2ClickListener(this, photo));

		// 点赞
		viewHolder.loveLayout.setOnClickListener(new VoteClickListener(this, photo, viewHolder));

		// 添加半头像
		viewHolder.barImage03.setOnClickListener(new AddRightPhotoV2ClickListenerAlt(this, viewHolder, photo));

		// 更多
		viewHolder.barImage04.setOnClickListener(new MoreDialogClickListener(this, photo));
		
		// Expanded mode hides the action bar and, when there are comments, overrides the earlier
		// collapse and switches the toggle to its "close" label.
		if (commentsExpanded) {
			viewHolder.lineText.setVisibility(View.INVISIBLE);
			viewHolder.actionLayout.setVisibility(View.GONE);
			viewHolder.intervalText.setVisibility(View.GONE);

			if ((photo.left_comment != null) && (!photo.left_comment.equals("")) && (photo.left_comment.size() > 0)) {
				viewHolder.commentLayout.setVisibility(View.VISIBLE);
				viewHolder.commentSwitch.setText(context.getResources().getString(R.string.list_comment_switch_close));
			}
		}

		return view;
	}

	/**
	 * 添加半头像
	 * 
	 * @param photo
	 */
	public void addRightPhoto(ImageView view, LeftPhoto photo) {

		// Clears any earlier stored values, then stores the left photo and its author through SM
		// so that the camera screen opened below can read them; they must be written before
		// startActivity.
		Utils.clearSp4Photo(context);

		/**
		 * 存储进入页面传递过来的参数
		 */
		SM.spSaveString(context, "left_photo_id", photo.left_photo_id);
		SM.spSaveString(context, "left_photo_userID", photo.left_photo_userID);
		SM.spSaveString(context, "left_photo_URL", photo.left_photo_URL);

		SM.spSaveString(context, "to_userid", photo.left_photo_userID);
		SM.spSaveString(context, "to_username", photo.left_photo_user_name);
		SM.spSaveString(context, "to_headimgurl", photo.left_photo_user_head);

		/**
		 * 非创建左页,而是添加右页
		 */
		SM.spSaveBoolean(context, "IS_CREATE_LEFT", false);
		// A blank or missing shape is stored as "0", the same default applyShapeLayout uses.
		SM.spSaveString(context, "TYPE", ((photo.left_photo_shape != null)
				&& (!photo.left_photo_shape.trim().equals("")) ? photo.left_photo_shape : "0"));

		Intent intent = new Intent(context, Camera2Activity.class);
		context.startActivity(intent);
	}

	/*
	 * 投诉半头像
	 */
	@SuppressWarnings("unchecked")
	public void report(LeftPhoto photo, boolean left_or_right) {

		String url_report = "";
		String reportid = "";
		String reportTarget = "";

		// false reports the right photo at the current page index (target "1"); true reports the
		// left photo (target "0"). The right path throws if right_photo is empty or the index is
		// out of range.
		if (!left_or_right) {
			url_report = ApiSite.half_report_right;
			reportid = photo.right_photo.get(photo.getPage()).right_photo_id;
			reportTarget = "1";
		} else {
			url_report = ApiSite.half_report_left;
			reportid = photo.left_photo_id;
			reportTarget = "0";
		}

		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("pass_key", ApiSite.pass_key);
		param.put("userid", Utils.get_user_id(context));
		param.put("reportid", reportid);
		param.put("reportTarget", reportTarget);

		// The request goes to the root URL plus the chosen endpoint, and the response is handled
		// by ReportCallback.
		new JsonTask(context, Utils.get_url_root(context) + url_report, new ReportCallback(this), 1).asyncJson(param, true);
	}

	/**
	 * 删除半头像
	 * 
	 * @param photo
	 */

	public void del(final LeftPhoto photo, final boolean left_or_right) {
		// The photo is not removed here; deletion runs only from DeletePhotoConfirmListener when
		// the positive button is chosen, while the negative button goes to DismissDialogListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(context.getResources().getString(R.string.list_tips_del_01));
		builder.setCancelable(true);
		builder.setPositiveButton(context.getResources().getString(R.string.yes), new DeletePhotoConfirmListener(this, left_or_right, photo));
		builder.setNegativeButton(context.getResources().getString(R.string.no), new DismissDialogListener(this));
		builder.show();
	}

	/**
	 * 收藏
	 * 
	 * @param id
	 * @param flag true为收藏,false为取消收藏
	 */
	@SuppressWarnings("unchecked")
	private void requestFavorite(String id, boolean flag) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("pass_key", ApiSite.pass_key);
		param.put("userid", Utils.get_user_id(context));
		param.put("attenID", id);
		// flag picks the endpoint: true adds attenID to favorites, false removes it. The response
		// goes to NoOpJsonCallBack.
		new JsonTask(context, Utils.get_url_root(context) + (flag ? ApiSite.half_favorites : ApiSite.half_favorites_del),
				new NoOpJsonCallBack(this), 1).asyncJson(param, true);
	}

	// 供外部监听器访问
	public static void accessApplyShapeLayout(HalfListAdapterV2 adapter, LeftPhoto photo, ViewHolder holder) {
		adapter.applyShapeLayout(photo, holder);
	}

	/**
	 * 应用样式(直板/折板、横排/竖排)
	 * 
	 * @param photo
	 */
	private void applyShapeLayout(LeftPhoto photo, ViewHolder holder) {
		// A null or blank left_photo_shape counts as 0; any other value must parse as an int or
		// this throws NumberFormatException. Codes 0 to 3
		// choose the placeholder, the orientation and the counter position. Any other value leaves
		// a recycled row's views as they were.
		switch (Integer.parseInt(((photo.left_photo_shape != null)
				&& (!photo.left_photo_shape.trim().equals("")) ? photo.left_photo_shape : "0"))) {
		case 0:// 直板、横排

			// The shape codes differ only in which placeholder shows, the orientation and which of
			// the three counters is visible; 0 and 1 use tempLayout01 with the bottom-right
			// counter.
			holder.tempLayout01.setVisibility(View.VISIBLE);

			holder.tempLayout02.setVisibility(View.GONE);

			holder.shapeLayout.setOrientation(LinearLayout.HORIZONTAL);

			holder.rightBottomCount.setVisibility(View.VISIBLE);

			holder.leftBottomCount.setVisibility(View.GONE);

			holder.rightCenterCount.setVisibility(View.GONE);

			break;
		case 1:// 直板、竖排

			holder.tempLayout01.setVisibility(View.VISIBLE);

			holder.tempLayout02.setVisibility(View.GONE);

			holder.shapeLayout.setOrientation(LinearLayout.VERTICAL);

			holder.rightBottomCount.setVisibility(View.VISIBLE);

			holder.leftBottomCount.setVisibility(View.GONE);

			holder.rightCenterCount.setVisibility(View.GONE);

			break;
		case 2:// 折板、横排

			holder.tempLayout01.setVisibility(View.GONE);

			holder.tempLayout02.setVisibility(View.VISIBLE);

			holder.shapeLayout.setOrientation(LinearLayout.HORIZONTAL);

			holder.rightBottomCount.setVisibility(View.GONE);

			holder.leftBottomCount.setVisibility(View.VISIBLE);

			holder.rightCenterCount.setVisibility(View.GONE);

			break;
		case 3:// 折板、竖排

			// Code 3 is the only one that uses the centre counter.
			holder.tempLayout01.setVisibility(View.GONE);

			holder.tempLayout02.setVisibility(View.VISIBLE);

			holder.shapeLayout.setOrientation(LinearLayout.VERTICAL);

			holder.rightBottomCount.setVisibility(View.GONE);

			holder.leftBottomCount.setVisibility(View.GONE);

			holder.rightCenterCount.setVisibility(View.VISIBLE);

			break;
		default:
			break;

		}
	}

	// 供外部监听器访问
	public static void accessRenderComments(HalfListAdapterV2 adapter, LinearLayout layout, List<LeftComment> comments) {
		adapter.renderComments(layout, comments);
	}

	/**
	 * 渲染评论列表
	 * 
	 * @param layout
	 * @param comments
	 */
	private void renderComments(LinearLayout layout, final List<LeftComment> comments) {
		// Existing children are removed first so that repeated binds do not pile up duplicate
		// comment rows. A null or empty list hides the container.
		layout.removeAllViews();
		if ((comments == null) || (comments.size() == 0)) {
			layout.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
			for (LeftComment comment : comments) {
				View view = LayoutInflater.from(context).inflate(R.layout.item_half_list_comment, null);
				TextView dynamicNameTv = (TextView) view.findViewById(R.id.name);
				TextView dynamicContentTv = (TextView) view.findViewById(R.id.comment);
				dynamicNameTv.setText(comment.left_comment_username + "");
				int length = comment.left_comment_username.length();
				// As with the notes, the span covers only the username prefix. For example, "abc"
				// plus "nice" gives "abc nice", coloured over characters 0 to 3.
				String content = comment.left_comment_username + " " + comment.left_comment_text;
				SpannableString ss = new SpannableString(content);
				ss.setSpan(new PhotoNameColorSpan(this), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				dynamicContentTv.setText(ss);
				layout.addView(view);
				dynamicNameTv.setOnClickListener(new CommentUserClickListener2(this, comment));
			}
		}
	}

	/**
	 * 更新左页公告
	 * 
	 * @param photo
	 */
	public void updateLeftNote(LeftPhoto photo, ViewHolder holder) {
		// The shared note area shows when the left note is non-empty. If the left note is empty
		// (not null), it shows only when the right photo at the current page has a note. A null
		// left note hides it whatever the right photo holds.
		if (photo.getLeft_photo_notes() == null) {
			holder.noteLayout.setVisibility(View.GONE);
		} else {
			if (photo.getLeft_photo_notes().equals("")) {
				if ((photo.getRight_photo() == null) || (photo.getRight_photo().size() <= 0)
						|| (photo.getRight_photo().get(photo.getPage()).getRight_photo_notes() == null)
						|| (photo.getRight_photo().get(photo.getPage()).getRight_photo_notes().equals(""))) {
					holder.noteLayout.setVisibility(View.GONE);
				} else {
					holder.noteLayout.setVisibility(View.VISIBLE);
				}
			} else {
				holder.noteLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 更新右页公告
	 * 
	 * @param photo
	 */
	public void updateRightNote(RightPhoto photo, ViewHolder holder) {
		// A right photo with no note hides the second note line. Otherwise the author's name leads
		// the note with a coloured span, and tapping the name goes to RightPhotoUserClickListener.
		if ((photo.right_photo_notes == null) || (photo.right_photo_notes.equals(""))) {
			holder.noteLayout02.setVisibility(View.GONE);
		} else {
			holder.noteLayout02.setVisibility(View.VISIBLE);
			holder.note02Name.setText(photo.right_photo_user_name);
			String content = photo.right_photo_user_name + " " + photo.right_photo_notes;
			int length = photo.right_photo_user_name.length();
			SpannableString ss = new SpannableString(content);
			ss.setSpan(new CommentNameColorSpan(this), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.note02Comment.setText(ss);
			holder.note02Name.setOnClickListener(new RightPhotoUserClickListener(this, photo));
		}
	}

	/**
	 * 左页--选中时计数
	 * 
	 * @param photo
	 */
	public void updatePageCounter(LeftPhoto photo, ViewHolder holder) {

		// Counters are 1-based. For example, page index 0 with three right photos gives "1/3". All
		// three counters get the same text, and applyShapeLayout decides which one is visible.
		if ((photo.getRight_photo() != null) && (photo.getRight_photo().size() > 1)) {
			String text = String.valueOf(photo.getPage() + 1) + "/" + String.valueOf(photo.getRight_photo().size());

			holder.rightBottomCount.setText(text);

			holder.leftBottomCount.setText(text);

			holder.rightCenterCount.setText(text);
		} else {
			// With zero or one right photo, all three counters are hidden whatever the shape
			// chose.
			holder.rightBottomCount.setVisibility(View.GONE);
			holder.leftBottomCount.setVisibility(View.GONE);
			holder.rightCenterCount.setVisibility(View.GONE);
		}
	}

	/**
	 * 更多菜单对话框
	 * 
	 * @param photo
	 */
	public void dialogWithMore(Context context, LeftPhoto photo) {
		// Builds a bottom sheet with four options: txt_01 reports the left photo, txt_02 deletes
		// it, txt_03 reports the current right photo, txt_04 deletes it. All of them, and cancel,
		// go to MoreDialogListener.
		Dialog dialog = new Dialog(context);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
		dialogWindow.setBackgroundDrawable(new ColorDrawable());

		View content = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_more, null);
		// 添加选项
		TextView txt01 = (TextView) content.findViewById(R.id.txt_01);
		TextView txt02 = (TextView) content.findViewById(R.id.txt_02);
		TextView txt03 = (TextView) content.findViewById(R.id.txt_03);
		TextView txt04 = (TextView) content.findViewById(R.id.txt_04);
		TextView txtCancel = (TextView) content.findViewById(R.id.txt_cancel);
		TextView txtLine = (TextView) content.findViewById(R.id.txt_line);
		// 监听事件
		txt01.setOnClickListener(new MoreDialogListener(dialog, photo));
		txt02.setOnClickListener(new MoreDialogListener(dialog, photo));
		txt03.setOnClickListener(new MoreDialogListener(dialog, photo));
		txt04.setOnClickListener(new MoreDialogListener(dialog, photo));
		txtCancel.setOnClickListener(new MoreDialogListener(dialog, photo));
		// 设置位置
		if (photo.getLeft_photo_userID().equals(Utils.get_user_id(context))) {
			txt02.setBackgroundResource(R.drawable.selector_btn_round_top);
			txt01.setVisibility(View.GONE);
		} else {
			txt01.setBackgroundResource(R.drawable.selector_btn_round_top);
			txt02.setVisibility(View.GONE);
		}
		
		// The same owner check is made for the right photo at the current page. With no right
		// photos, the right options and the divider are hidden, and the left option is given a
		// fully rounded background, overriding the top-rounded one set above.
		if ((photo.right_photo != null) && (photo.right_photo.size() > 0)) {
			if (photo.right_photo.get(photo.getPage()).getRight_photo_userID().equals(Utils.get_user_id(context))) {
				txt04.setBackgroundResource(R.drawable.selector_btn_round_bottom);
				txt03.setVisibility(View.GONE);
			} else {
				txt03.setBackgroundResource(R.drawable.selector_btn_round_bottom);
				txt04.setVisibility(View.GONE);
			}
		} else {
			txt01.setBackgroundResource(R.drawable.selector_btn_round);
			txt02.setBackgroundResource(R.drawable.selector_btn_round);
			txtLine.setVisibility(View.GONE);
			txt03.setVisibility(View.GONE);
			txt04.setVisibility(View.GONE);
		}

		dialogWindow.setContentView(content);

		// 添加动画效果
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in);
		content.startAnimation(animation);

		dialog.setCancelable(true);
		// On API 14 and up, the dialog's title divider is looked up by resource name and made
		// transparent; any failure is only logged.
		if (Build.VERSION.SDK_INT >= 14) {// 顶部分割线
			try {
				// 获取标题分割线
				int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = dialog.findViewById(dividerId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		dialog.show();
	}

	/**
	 * 更多菜单选项点击
	 * 
	 */
	class MoreDialogListener implements View.OnClickListener {
		private Dialog dialog;
		private LeftPhoto photo;

		MoreDialogListener(Dialog dialog, LeftPhoto photo) {
			this.dialog = dialog;
			this.photo = photo;
		}

		@Override
		public void onClick(View v) {
			// The sheet is dismissed first, so a confirmation dialog from del is not stacked on
			// top of it.
			if ((dialog != null) && (dialog.isShowing())) {
				dialog.dismiss();
			}
			// The option is identified by the clicked view's id; cancel falls to default and only
			// dismisses.
			switch (v.getId()) {
			case R.id.txt_01:
				// 举报左页
				report(photo, true);
				break;
			case R.id.txt_02:
				// 删除左页
				del(photo, true);
				break;
			case R.id.txt_03:
				// 举报右页
				report(photo, false);
				break;
			case R.id.txt_04:
				// 删除右页
				del(photo, false);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Looks up every row view once when a row is inflated; getView then reuses these references.
	 * The public fields are written by the external listeners that receive the holder.
	 */
	public static class ViewHolder {
		RelativeLayout leftHeadLayout;// 左头像容器
		LinearLayout leftUserLayout;
		RoundImageView leftHeadImage;
		TextView leftName;// 左名字
		TextView leftTime;// 左时间
		LinearLayout rightHeadRoot;// 右头像容器
		RelativeLayout rightHeadLayout;// 右头像容器
		LinearLayout rightUserLayout;
		public RoundImageView rightHeadImage;// 右头像
		public TextView rightName;// 右名字
		public TextView rightTime;// 右时间

		public RelativeLayout photoLayout;// 半头像容器
		public ImageView leftPhotoImage;
		LinearLayout shapeLayout;// 左右方向
		public ViewPager rightPhotoPager;// viewPager对象
		public LinearLayout addLayout;// 添加差半头像
		LinearLayout tempLayout01;// 占位
		LinearLayout tempLayout02;// 占位

		public TextView rightBottomCount;
		public TextView leftBottomCount;
		public TextView rightCenterCount;

		public LinearLayout behindRoot;// 菜单跟节点
		LinearLayout behindLayout01;// 菜单行
		public TextView collectText;

		LinearLayout behindLayout02;// 菜单行
		LinearLayout behindLayout03;// 菜单行
		TextView location01Text;
		public TextView location02Text;
		ImageView tempImage02;

		LinearLayout noteLayout;
		LinearLayout noteLayout01;
		TextView note01Name;// 公告用户名
		TextView note01Comment;
		LinearLayout noteLayout02;
		TextView note02Name;// 公告用户名
		TextView note02Comment;

		public TextView commentSwitch;// 切换评论列表显隐按钮
		public LinearLayout commentLayout;// 评论列表跟节点
		public LinearLayout commentRoot;// 父容器

		LinearLayout loveLayout;
		public ImageView barImage01;// 点赞(已点赞显示红心，未点赞显示白心)
		public TextView loveCount;
		LinearLayout chatLayout;
		ImageView barImage02;// 评论
		TextView commentCount;
		ImageView barImage03;// 添加半头像
		ImageView barImage04;// 菜单
		
		TextView lineText;
		LinearLayout actionLayout;
		TextView intervalText;

		ViewHolder(View view) {

			leftHeadLayout = (RelativeLayout) view.findViewById(R.id.layout_left_head);
			leftUserLayout = (LinearLayout) view.findViewById(R.id.layout_left_user);
			leftHeadImage = (RoundImageView) view.findViewById(R.id.img_left_head);
			leftName = (TextView) view.findViewById(R.id.txt_left_name);
			leftTime = (TextView) view.findViewById(R.id.txt_left_time);

			rightHeadRoot = (LinearLayout) view.findViewById(R.id.layout_right_head_root);

			rightHeadLayout = (RelativeLayout) view.findViewById(R.id.layout_right_head);
			rightUserLayout = (LinearLayout) view.findViewById(R.id.layout_right_user);
			rightHeadImage = (RoundImageView) view.findViewById(R.id.img_right_head);
			rightName = (TextView) view.findViewById(R.id.txt_right_name);
			rightTime = (TextView) view.findViewById(R.id.txt_right_time);

			photoLayout = (RelativeLayout) view.findViewById(R.id.layout_photo);

			leftPhotoImage = (ImageView) view.findViewById(R.id.leftPhoto);

			shapeLayout = (LinearLayout) view.findViewById(R.id.layout_shape);

			rightPhotoPager = (ViewPager) view.findViewById(R.id.rightPhoto);
			addLayout = (LinearLayout) view.findViewById(R.id.layout_add);
			tempLayout01 = (LinearLayout) view.findViewById(R.id.layout_temp_01);
			tempLayout02 = (LinearLayout) view.findViewById(R.id.layout_temp_02);

			rightBottomCount = (TextView) view.findViewById(R.id.txt_count_right_bottom);
			leftBottomCount = (TextView) view.findViewById(R.id.txt_count_left_bottom);
			rightCenterCount = (TextView) view.findViewById(R.id.txt_count_right_center);

			behindRoot = (LinearLayout) view.findViewById(R.id.layout_behind_root);

			behindLayout01 = (LinearLayout) view.findViewById(R.id.layout_behind_01);
			collectText = (TextView) view.findViewById(R.id.txt_collect);

			behindLayout02 = (LinearLayout) view.findViewById(R.id.layout_behind_02);

			behindLayout03 = (LinearLayout) view.findViewById(R.id.layout_behind_03);

			location01Text = (TextView) view.findViewById(R.id.txt_location_01);
			location02Text = (TextView) view.findViewById(R.id.txt_location_02);
			tempImage02 = (ImageView) view.findViewById(R.id.temp_02);

			noteLayout = (LinearLayout) view.findViewById(R.id.layout_note);
			noteLayout01 = (LinearLayout) view.findViewById(R.id.layout_note_01);
			note01Name = (TextView) view.findViewById(R.id.txt_note_01_name);
			note01Comment = (TextView) view.findViewById(R.id.txt_note_01_comment);
			noteLayout02 = (LinearLayout) view.findViewById(R.id.layout_note_02);
			note02Name = (TextView) view.findViewById(R.id.txt_note_02_name);
			note02Comment = (TextView) view.findViewById(R.id.txt_note_02_comment);

			commentSwitch = (TextView) view.findViewById(R.id.txt_comment_switch);
			commentLayout = (LinearLayout) view.findViewById(R.id.layout_comment);
			commentRoot = (LinearLayout) view.findViewById(R.id.layout_comment_root);

			loveLayout = (LinearLayout) view.findViewById(R.id.ly_love);
			barImage01 = (ImageView) view.findViewById(R.id.img_bar_01);
			loveCount = (TextView) view.findViewById(R.id.txt_count_love);
			chatLayout = (LinearLayout) view.findViewById(R.id.ly_goto_chat);
			barImage02 = (ImageView) view.findViewById(R.id.img_bar_02);
			commentCount = (TextView) view.findViewById(R.id.txt_count_comment);
			barImage03 = (ImageView) view.findViewById(R.id.img_bar_03);
			barImage04 = (ImageView) view.findViewById(R.id.img_bar_04);
			
			lineText = (TextView) view.findViewById(R.id.txt_line);
			actionLayout = (LinearLayout) view.findViewById(R.id.layout_action);
			intervalText = (TextView) view.findViewById(R.id.txt_interval);
		}
	}

}
