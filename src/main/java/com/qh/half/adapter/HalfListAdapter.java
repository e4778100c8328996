/*
 * Binds a list of LeftPhoto posts into rows of item_half_list and handles the actions started from
 * those rows. Each row shows a left photo with its author, an optional pager of right photos
 * answering it, notes, vote and comment counts, and in detail mode a comment list. getView resets
 * per-row state, fills views through a cached ViewHolder, applies the shape layout and attaches
 * listener objects that receive the adapter, photo and holder, so they can call back into public
 * methods such as love, collect, report, del, loadComments and dialogWithMore. The photo's page
 * value is the index of the right photo on screen; love, report, the notes and the "more" menu all
 * read it, and getView resets it to 0 on each bind. The fast, showComment and noClick flags change
 * what getView loads, shows and wires up.
 */
package com.qh.half.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.plus.ImageCache;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.plus.SM;
import android.plus.ScreenShot;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.PhotoAllActivity;
import com.qh.half.activity.ShareActivity;
import com.qh.half.model.LeftComment;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.RightPhoto;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.BarrageDialog2;
import com.qh.half.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.HalfListUserClickListener;
import unnamed.HalfListCommentLongClickListener;
import unnamed.HalfListCommentCloseClickListener;
import unnamed.HalfListAddRightClickListener;
import unnamed.HalfListMoreClickListener;
import unnamed.HalfListCollectCallBack;
import unnamed.HalfListReportCallBack;
import unnamed.HalfListDeleteDialogListener;
import unnamed.HalfListDialogDismissListener;
import unnamed.HalfListEmptyCallBack;
import unnamed.HalfListCommentUserClickListener;
import unnamed.HalfListRightUserClickListener;
import unnamed.HalfListRightPhotoUserClickListener;
import unnamed.HalfListNoopCallBack;
import unnamed.HalfListSilentCallBack;
import unnamed.HalfListPopupDismissClickListener;
import unnamed.HalfListNoUnderlineSpan;
import unnamed.HalfListCommentLoadCallBack;
import unnamed.ReportDeleteClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.ToggleAnimationLongClickListener;
import unnamed.PhotoPageChangeListener;
import unnamed.AddRightPhotoClickListener;
import unnamed.OpenUserCenterClickListener;
import unnamed.CommentToggleClickListener;
import unnamed.LoveClickListener;
import unnamed.OpenChatDetailClickListener;

public class HalfListAdapter extends BaseAdapter
{
    private int page = 1;
    /**
     * When true, getView hides both head images and the left photo and gives the pager no adapter,
     * so binding a row starts no image loads.
     */
    private boolean fast = false;
    private Context context;
    /**
     * Held by reference, not copied: getCount reads this list's size directly, so callers that
     * change it must notify the adapter.
     */
    private ArrayList<LeftPhoto> datas;
    /**
     * The full-screen menu built by dialogWithMore; each call replaces it, and it is public so
     * code outside the class can reach it.
     */
    public Dialog dialog;
    /**
     * Collect icon of the most recently built "more" menu, assigned in dialogWithMore and replaced
     * by each call.
     */
    public ImageView collectIcon;
    /**
     * Detail mode: shows the comment switch and list, hides the action layout and interval text,
     * and records row 0's holder in holder_detail.
     */
    private boolean showComment = false;
    // 如果页面只是展示列表信息，则设置为true
    private boolean noClick = false;
    /**
     * Assigned only when showComment is true and row 0 is bound; stays null until then.
     */
    public ViewHolder holder_detail;
    /**
     * Created with the adapter; nothing in this class reads or calls it.
     */
    public BarrageDialog2 barrageDialog = new BarrageDialog2();
    

    // 供外部监听器访问
    public static Context contextOf(HalfListAdapter adapter)
    {
        return adapter.context;
    }

    public static ArrayList datasOf(HalfListAdapter adapter)
    {
        return adapter.datas;
    }

    /**
     * Same as the three-argument constructor with showComment false, i.e. plain list mode.
     */
    public HalfListAdapter(Context context, ArrayList<LeftPhoto> data)
    {
        this.context = context;
        this.datas = data;
    }

    public HalfListAdapter(Context context, ArrayList<LeftPhoto> data,
            boolean showComment)
    {
        this.context = context;
        this.datas = data;
        this.showComment = showComment;
    }

    
    public ArrayList<LeftPhoto> getDatas() {
		return datas;
	}
	public void setDatas(ArrayList<LeftPhoto> datas) {
		this.datas = datas;
	}
    
    /**
     * Stored for callers through getPage/setPage only; nothing in this class reads this field.
     */
    public int getPage()
    {
        return page;
    }

    public void setPage(int page)
    {
        this.page = page;
    }
    

    public boolean isFast()
    {
        return fast;
    }

    public void setFast(boolean fast)
    {
        this.fast = fast;
    }
    
    /**
     * 设置为不可点击，如果本界面仅用于展示信息，可调用此方法
     * @param noClick
     */
    public void setNoClick(boolean noClick)
    {
        this.noClick = noClick;
    }

    /**
     * Returns the holder of row 0 in detail mode, or null if that row has not been bound yet.
     */
    public ViewHolder getHolder_detail()
    {
        return holder_detail;
    }

	/**
	 * The row count is the size of datas, so datas must not be null once the list is shown.
	 */
	@Override
    public int getCount()
    {
        return datas.size();
    }

    /**
     * Rows are read by position from datas inside getView; this returns null and getItemId returns
     * 0 for every position.
     */
    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * Binds one row. The order matters: state is reset first, then user info, photo area, notes,
     * counts and comments are filled, listeners are attached, detail-mode overrides are applied,
     * and the noClick block runs last so it can remove what was attached above.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        final ViewHolder holder;
        final LeftPhoto photo = datas.get(position);

        // A new row inflates the layout and stores its ViewHolder as the tag; a recycled row takes
        // its holder back from the tag instead of calling findViewById again.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_half_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // 重用时先重置状态
        holder.barrageLayout.setVisibility(View.GONE);// 弹幕
        // Resetting the page to 0 matches the pager, which starts on its first item after getting
        // a new adapter; report, love and the notes read this index.
        photo.setPage(0);//页码
        holder.commentLayout.setVisibility(View.GONE);// 评论序列
        photo.setShowMore(false);
        
        // Runs after the page reset, so the right note checked is that of the first right photo.
        updateNoteVisibility(photo, holder);
        holder.leftName.setText(photo.left_photo_user_name.trim());
        // A null or empty address is shown as "未知".
        holder.location01.setText((photo.left_photo_address != null && !photo.left_photo_address
                .equals("")) ? photo.left_photo_address : "未知");//发布点地址为空时
        holder.leftTime.setText(photo.getLeft_photo_time2());
        // In fast mode the head is made INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if (isFast()) {
			holder.leftHead.setVisibility(View.INVISIBLE);
		}else {
			holder.leftHead.setVisibility(View.VISIBLE);
			ImageLoadUtil.show(context, photo.left_photo_user_head,
					holder.leftHead);
		}
        
        holder.userLayout.setOnClickListener(new HalfListUserClickListener(
                HalfListAdapter.this, photo));


        // With right photos, the right user area shows the first right photo's name, time, address
        // and head; without them, all of these views are hidden so a recycled row shows no
        // leftover data.
        if (photo.getRight_photo() != null && photo.getRight_photo().size() > 0)
        {
            holder.rightUserLayout.setVisibility(View.VISIBLE);
            holder.rightHead.setVisibility(View.VISIBLE);
            holder.rightName.setVisibility(View.VISIBLE);
            holder.rightTime.setVisibility(View.VISIBLE);
            holder.location02.setVisibility(View.VISIBLE);
            holder.tempImage.setVisibility(View.VISIBLE);

            holder.rightName.setText(String.valueOf(
                    photo.getRight_photo().get(0).getRight_photo_user_name())
                    .trim());
            holder.rightTime.setText(photo.getRight_photo().get(0)
                    .getRight_photo_time2());
            holder.location02.setText((photo.getRight_photo().get(0)
                    .getRight_photo_address() != null && !photo.getRight_photo()
                    .get(0).getRight_photo_address().equals("")) ? photo
                    .getRight_photo().get(0).getRight_photo_address() : "未知");
            if (isFast()) {
    			holder.rightHead.setVisibility(View.INVISIBLE);
    		}else {
    			holder.rightHead.setVisibility(View.VISIBLE);
                ImageLoadUtil.show(
                        context,
                        photo.getRight_photo().get(0)
                                .getRight_photo_user_head(), holder.rightHead);
                
    		}
            

            holder.rightUserLayout
                    .setOnClickListener(new HalfListRightUserClickListener(
                            HalfListAdapter.this, photo));
        }
        else
        {
            holder.rightUserLayout.setVisibility(View.GONE);
            holder.rightHead.setVisibility(View.GONE);
            holder.rightName.setVisibility(View.GONE);
            holder.rightTime.setVisibility(View.GONE);
            holder.location02.setVisibility(View.GONE);
            holder.tempImage.setVisibility(View.GONE);
        }

        // The long-press listener gets the holder as well as the photo, so it can act on this
        // row's views.
        holder.photoLayout.setOnLongClickListener(new ToggleAnimationLongClickListener(HalfListAdapter.this, photo, holder));
        

        /**
         * 照片区域高度等于屏幕宽度
         */
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        int screen_width = dm.widthPixels; // 宽度(单位为像素)
        LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, screen_width);
        holder.photoLayout.setLayoutParams(layoutparam);

        // Chooses the layout and page counter for the left photo's shape; see applyShape.
        applyShape(photo, holder);
        

        if (isFast()) {
			holder.leftPhoto.setVisibility(View.GONE);
		}else {
			holder.leftPhoto.setVisibility(View.VISIBLE);
			ImageLoadUtil.show(context,
					photo.getLeft_photo_URL(), holder.leftPhoto);
		}
        

        // 根据是否存在右侧照片，决定照片内容
        if (photo.right_photo != null && photo.right_photo.size() > 0)
        {
            holder.addLayout.setVisibility(View.GONE);
            holder.rightPhotoPager.setVisibility(View.VISIBLE);
            
            

            if (isFast()) {
    			holder.rightPhotoPager.setAdapter(null);
    		}else {
    			holder.rightPhotoPager.setAdapter(new HalfViewPager2Adapter(
                        context, photo.getRight_photo()));
    		}
            

            // Right note and love icon follow the first right photo, consistent with the page
            // reset above.
            updateRightNote(photo.right_photo.get(0), holder);
            // 根据右侧第一张的点赞状态显示图标
            if (photo.right_photo.get(0).right_photo_vote_result == null
                    || photo.right_photo.get(0).right_photo_vote_result.equals("0"))
            {
                ImageLoadUtil.showWithRes(context,
                        R.drawable.selector_bar_01_1, holder.loveIcon);
            }
            
            else
            {
                ImageLoadUtil.showWithRes(context,
                        R.drawable.selector_bar_01_2, holder.loveIcon);
            }
            
            // The page listener gets the photo and holder, so it can follow page changes for this
            // row.
            holder.rightPhotoPager
                    .setOnPageChangeListener(new PhotoPageChangeListener(HalfListAdapter.this, photo, holder
                            ));
        }
        else
        {
            // Without right photos the pager's adapter and page listener are cleared, so a
            // recycled row keeps neither, and the right note is hidden.
            holder.addLayout.setVisibility(View.VISIBLE);
            holder.rightPhotoPager.setVisibility(View.GONE);
            holder.rightPhotoPager.setAdapter(null);
            holder.rightPhotoPager.setOnPageChangeListener(null);
            holder.noteLayout02.setVisibility(View.GONE);

            if (photo.left_photo_vote_result == null
                    || photo.left_photo_vote_result.equals("")
                    || photo.left_photo_vote_result.equals("0"))
            {
                ImageLoadUtil.showWithRes(context,
                        R.drawable.selector_bar_01_1, holder.loveIcon);
            }
            else
            {
                ImageLoadUtil.showWithRes(context,
                        R.drawable.selector_bar_01_2, holder.loveIcon);
            }

            holder.addLayout
                    .setOnClickListener(new AddRightPhotoClickListener(HalfListAdapter.this, photo));
        }
        

        // 左侧留言
        if (photo.getLeft_photo_notes() != null
                && !photo.getLeft_photo_notes().equals(""))
        {
            holder.noteLayout01.setVisibility(View.VISIBLE);
            holder.noteName01.setText(photo.left_photo_user_name);
            setHighlightedName(holder.noteComment01,
                    photo.left_photo_user_name + " " + photo.left_photo_notes,
                    photo.left_photo_user_name.length());
            holder.noteName01
                    .setOnClickListener(new OpenUserCenterClickListener(HalfListAdapter.this, photo));

        }
        else
        {
            holder.noteLayout01.setVisibility(View.GONE);
        }

        // A null, empty or "0" count shows the label "点赞" instead of a number; the comment count
        // below uses "评论" the same way.
        if (photo.left_vote_cout == null || photo.left_vote_cout.equals("")
                || photo.left_vote_cout.equals("0"))
        {
            holder.loveCount.setText("点赞");
        }
        else
        {
            holder.loveCount.setText(photo.left_vote_cout);
        }

        if (photo.left_comment_count == null
                || photo.left_comment_count.equals("")
                || photo.left_comment_count.equals("0"))
        {
            holder.commentCount.setText("评论");
        }
        else
        {
            holder.commentCount.setText(photo.left_comment_count);
        }
     // 在列表中显示评论序列
        if (photo.left_comment != null && !photo.left_comment.equals("") && photo.left_comment.size() > 0 && showComment)
        {
            holder.commentSwitch.setVisibility(View.VISIBLE);
            holder.commentSwitch.setText(context.getResources().getString(
					R.string.list_comment_switch_show));
            holder.commentSwitch
                    .setOnClickListener(new CommentToggleClickListener(HalfListAdapter.this, holder, photo));

        } else {
			holder.commentSwitch.setVisibility(View.GONE);
		}
        
     // 在详情页面显示评论序列
        if (showComment) {
			
        	addCommentViews(holder.commentRootLayout, photo.left_comment);
		}

        holder.loveLayout.setOnClickListener(new LoveClickListener(HalfListAdapter.this, photo, holder));

        holder.chatLayout.setOnClickListener(new OpenChatDetailClickListener(HalfListAdapter.this, photo));
        holder.chatLayout
                .setOnLongClickListener(new HalfListCommentLongClickListener(HalfListAdapter.this, holder, photo));

        holder.barrageLayout.setOnClickListener(new HalfListCommentCloseClickListener(HalfListAdapter.this,
                holder));

        holder.bar03Layout.setOnClickListener(new HalfListAddRightClickListener(HalfListAdapter.this, photo));

        holder.bar04Layout.setOnClickListener(new HalfListMoreClickListener(HalfListAdapter.this, holder, photo));
        
        // 在讨论页面下，不需要显示动态
        if (showComment) {
			holder.actionLayout.setVisibility(View.GONE);
			holder.intervalText.setVisibility(View.GONE);
			
			// 如果有初始化的评论
			if(photo.left_comment != null && !photo.left_comment.equals("") && photo.left_comment.size() > 0 ){
				holder.commentLayout.setVisibility(View.VISIBLE);
				holder.commentSwitch.setText(context.getResources().getString(
						R.string.list_comment_switch_close));
				
			}
		}
        
        if (showComment && position == 0) {
			holder_detail = holder;
		}
        
        // 仅用于展示，不需要任何点击
        if (noClick) {
			holder.userLayout.setOnClickListener(null);
			holder.rightUserLayout.setOnClickListener(null);
			holder.addLayout.setOnClickListener(null);
			holder.noteName01.setOnClickListener(null);
			holder.noteName02.setOnClickListener(null);
			holder.commentSwitch.setOnClickListener(null);
			holder.chatLayout.setOnClickListener(null);
			holder.chatLayout.setOnLongClickListener(null);
			holder.loveLayout.setOnClickListener(null);
			holder.bar03Layout.setOnClickListener(null);
			holder.bar04Layout.setOnClickListener(null);
			
		}

        return convertView;
    }
    
    // 收藏
    public void collect(final TextView nameView, final LeftPhoto photo) {

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pass_key", ApiSite.pass_key);
		map.put("userid", Utils.get_user_id(context));
		map.put("collectionid", photo.getLeft_photo_id());

		String api = "";

		if ("0".equals(photo.getLeft_photo_collection())) {
			api = ApiSite.half_collection_add;
		}else {
			api = ApiSite.half_collection_del;
			
		}

		JsonTask jsonTask = new JsonTask(context, Utils.get_url_root(context)
				+ api, new HalfListCollectCallBack(HalfListAdapter.this, photo, nameView),
				1);
		
		jsonTask.asyncJson(map, true);

	};
    
    // 拍一张照
	public void addRightPhoto(LeftPhoto photo) {
		
		Utils.takePhoto(context, 0, photo, null);
	}
	
	// 举报
	public void report(LeftPhoto photo, boolean leftOrRight) {

		String api = "";
		String report_id = "";
		String report_action = "";

		if (leftOrRight) {
			api = ApiSite.half_report_left;
			report_id = photo.left_photo_id;
			report_action = "0"; // 举报左侧
		}else {
			api = ApiSite.half_report_right;
			report_id = photo.right_photo.get(photo.getPage()).right_photo_id;
			report_action = "1";
		}

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pass_key", ApiSite.pass_key);
		map.put("userid", Utils.get_user_id(context));
		map.put("reportid", report_id);
		map.put("reportTarget", report_action);

		JsonTask jsonTask = new JsonTask(context, Utils.get_url_root(context)
				+ api, new HalfListReportCallBack(HalfListAdapter.this), 1);
		jsonTask.asyncJson(map, true);

	}

	// 删掉
	public void del(final LeftPhoto photo, boolean leftOrRight) {

		AlertDialog.Builder builder = new AlertDialog.Builder(
				context);
		builder.setMessage(context.getResources().getString(
				R.string.list_tips_del_01));
		builder.setCancelable(true);
		
		builder.setPositiveButton(context.getResources().getString(R.string.yes),
				new HalfListDeleteDialogListener(HalfListAdapter.this,leftOrRight, photo));
		builder.setNegativeButton(
				context.getResources().getString(R.string.no),
				new HalfListDialogDismissListener(HalfListAdapter.this));

		builder.show();
	};

    

    
    /**
     * Follows or unfollows attenid depending on like; the reply goes to a callback built with only
     * the adapter.
     */
    private void updateFavorite(String attenid, boolean like){
        
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pass_key", ApiSite.pass_key);
        map.put("userid", Utils.get_user_id(context));
        map.put("attenID", attenid);
        
        String api = "";
        
        if (like) {
            api = ApiSite.half_favorites;
        }else {
            api = ApiSite.half_favorites_del;
        }
        
        JsonTask jsonTask = new JsonTask(context,Utils.get_url_root(context)+ api,
                new HalfListEmptyCallBack(HalfListAdapter.this), 1);
        jsonTask.asyncJson(map,true);
    }
    
    
    // 点开更多
    private Bitmap takeScreenshot(LeftPhoto photo, ViewHolder holder) {

		holder.countRightBottom.setVisibility(View.GONE);
		holder.countLeftBottom.setVisibility(View.GONE);
		holder.countRightCenter.setVisibility(View.GONE);

		Bitmap bitmap = new ScreenShot().takeViewShot(holder.photoLayout);

		applyShape(photo, holder);

		return bitmap;

	}
	
	// 填充Shape到容器中
	private void applyShape(LeftPhoto photo, ViewHolder holder) {

		// A null or blank shape counts as 0; any other non-numeric shape makes Integer.parseInt
		// throw NumberFormatException. Only 0 to 3 are handled; any other value leaves the layouts
		// and counters as the recycled row had them. Shapes 0 and 1 use temp01 with the count at
		// right-bottom, 2 uses temp02 with the count at left-bottom, and 3 uses temp02 with the
		// count at right-center. Shapes 0 and 2 lay out horizontally, 1 and 3 vertically.
		switch (Integer.parseInt(((photo.left_photo_shape != null)
				&& (!photo.left_photo_shape.trim().equals("")) ? photo.left_photo_shape : "0"))) {
		case 0:
			holder.temp01Layout.setVisibility(View.VISIBLE);// 显示左右结构
			holder.temp02Layout.setVisibility(View.GONE);// 移除上下结构
			holder.shapeLayout.setOrientation(LinearLayout.HORIZONTAL);// 横向布局
			holder.countRightBottom.setVisibility(View.VISIBLE);
			holder.countLeftBottom.setVisibility(View.GONE);
			holder.countRightCenter.setVisibility(View.GONE);
			break;
		case 1:
			holder.temp01Layout.setVisibility(View.VISIBLE);
			holder.temp02Layout.setVisibility(View.GONE);
			holder.shapeLayout.setOrientation(LinearLayout.VERTICAL);
			holder.countRightBottom.setVisibility(View.VISIBLE);
			holder.countLeftBottom.setVisibility(View.GONE);
			holder.countRightCenter.setVisibility(View.GONE);
			break;
		case 2:
			holder.temp01Layout.setVisibility(View.GONE);
			holder.temp02Layout.setVisibility(View.VISIBLE);
			holder.shapeLayout.setOrientation(LinearLayout.HORIZONTAL);
			holder.countRightBottom.setVisibility(View.GONE);
			holder.countLeftBottom.setVisibility(View.VISIBLE);
			holder.countRightCenter.setVisibility(View.GONE);
			break;
		case 3:
			holder.temp01Layout.setVisibility(View.GONE);
			holder.temp02Layout.setVisibility(View.VISIBLE);
			holder.shapeLayout.setOrientation(LinearLayout.VERTICAL);
			holder.countRightBottom.setVisibility(View.GONE);
			holder.countLeftBottom.setVisibility(View.GONE);
			holder.countRightCenter.setVisibility(View.VISIBLE);
			break;
		}

		updatePageCounter(photo, holder);

	}

	// 供外部监听器填充评论
	public static void showComments(HalfListAdapter adapter, LinearLayout root, List list) {
		adapter.addCommentViews(root, list);
	}
    
	// 填充评论
	private void addCommentViews(LinearLayout root, List<LeftComment> list) {
		root.removeAllViews();
		if (list == null || list.size() == 0) {
			root.setVisibility(View.GONE);
		}else {
			root.setVisibility(View.VISIBLE);
			for (LeftComment comment : list) {
				
				View v = LayoutInflater.from(context).inflate(
						R.layout.item_half_list_comment, null);
				TextView userNameTxt = (TextView) v.findViewById(R.id.name);
				TextView commentTxt = (TextView) v.findViewById(R.id.comment);
				userNameTxt
						.setText(String.valueOf(comment.left_comment_username));
				setHighlightedName(commentTxt,
						comment.left_comment_username + " "
								+ comment.left_comment_text,
						comment.left_comment_username.length());
				root.addView(v);
				userNameTxt
						.setOnClickListener(new HalfListCommentUserClickListener(
								HalfListAdapter.this, comment));
			}
		}
	}
	

	
	// 填充留言
	public void updateNoteVisibility(LeftPhoto photo, ViewHolder holder) {
		if (photo.getLeft_photo_notes() == null) {
			holder.noteLayout.setVisibility(View.GONE);
		}else if (photo.getLeft_photo_notes().equals("") &&
				(photo.getRight_photo() == null || photo.getRight_photo().size() <= 0 || photo.getRight_photo().get(photo.getPage()).getRight_photo_notes() == null || photo.getRight_photo().get(photo.getPage()).getRight_photo_notes().equals(""))){
			holder.noteLayout.setVisibility(View.GONE);
		}else {
			holder.noteLayout.setVisibility(View.VISIBLE);
		}
	}
	
	// 填充留言（过程）
	public void updateRightNote(RightPhoto r, ViewHolder holder) {
		if (r.right_photo_notes == null || r.right_photo_notes.equals("")) {
			holder.noteLayout02.setVisibility(View.GONE);
		}else {
			holder.noteLayout02.setVisibility(View.VISIBLE);
			holder.noteName02.setText(r.right_photo_user_name);
			setHighlightedName(holder.noteComment02, r.right_photo_user_name
					+ " " + r.right_photo_notes,
					r.right_photo_user_name.length());
			holder.noteName02
					.setOnClickListener(new HalfListRightPhotoUserClickListener(
							HalfListAdapter.this, r));
		}
	}
	
    /**
     * With two or more right photos, the same "page+1/size" text goes into all three counters,
     * e.g. page 1 of 3 gives "2/3"; applyShape's visibility choice decides which one shows. With
     * zero or one right photo, all three are hidden.
     */
    public void updatePageCounter(LeftPhoto photo, ViewHolder holder) {

		// 统计一下是第几页
		if (photo.getRight_photo() != null && photo.getRight_photo().size() > 1) {
			String str = String.valueOf(photo.getPage() + 1) + "/"
					+ String.valueOf(photo.getRight_photo().size());
			holder.countRightBottom
					.setText(str);
			holder.countLeftBottom
					.setText(str);
			holder.countRightCenter
					.setText(str);

		}else {

			holder.countRightBottom.setVisibility(View.GONE);
			holder.countLeftBottom.setVisibility(View.GONE);
			holder.countRightCenter.setVisibility(View.GONE);
		}

	}
    
    // 点击爱心
    public void love(final LeftPhoto photo, final ImageView loveIcon,
			final TextView loveTxt) {

		
		boolean vote = false;
		// A null or blank count is turned into "0" first so the parseInt calls below don't throw
		// on it.
		if (photo.left_vote_cout == null || photo.left_vote_cout.trim().equals("")) {
			photo.setLeft_vote_cout("0");
		}
		
		// Right side: null or "0" means not voted, so this click votes. Left side: null, blank or
		// "0" means not voted.
		if (photo.right_photo != null && photo.right_photo.size() > 0) {
			if (photo.right_photo.get(photo.getPage()).right_photo_vote_result == null
					|| photo.right_photo.get(photo.getPage()).right_photo_vote_result.equals("0")) {
				vote = true;
			}else {
				vote = false;
			}
		}else {
			if (photo.left_photo_vote_result == null
					|| photo.left_photo_vote_result.trim().equals("")
					|| photo.left_photo_vote_result.equals("0")) {
				vote = true;
			}else {
				vote = false;
			}

		}
		
		if (photo.right_photo != null && photo.right_photo.size() > 0) {
			
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("pass_key", ApiSite.pass_key);
			map.put("userid", Utils.get_user_id(context));
			map.put("rightid", photo.right_photo.get(photo.getPage()).right_photo_id);

			JsonTask jsonTask = new JsonTask(context,
					Utils.get_url_root(context)
							+ (vote ? ApiSite.half_vote_add : ApiSite.half_vote_del),
					new HalfListNoopCallBack(HalfListAdapter.this), 1);
			jsonTask.asyncJson(map, true);

			// Voting sets the value to "1" and adds one, e.g. "4" becomes "5", plus the animation
			// and sound. Unvoting sets "0" and subtracts one only if the count is above zero, so
			// "0" stays "0".
			if (vote) {
				ImageLoadUtil.showWithRes(context,
						R.drawable.selector_bar_01_2, loveIcon);
				photo.right_photo.get(photo.getPage()).setRight_photo_vote_result(
						"1");
				photo.setLeft_vote_cout(String.valueOf(Integer
						.parseInt(photo.left_vote_cout) + 1));

				loveIcon.startAnimation(AnimationUtils.loadAnimation(
						context, R.anim.show_love));
				SM.playAudio(context, R.raw.boo);
			}else {
				ImageLoadUtil.showWithRes(context,
						R.drawable.selector_bar_01_1, loveIcon);
				photo.right_photo.get(photo.getPage()).setRight_photo_vote_result(
						"0");

				if (Integer.parseInt(photo.left_vote_cout) > 0) {
					photo.setLeft_vote_cout(String.valueOf(Integer
							.parseInt(photo.left_vote_cout) - 1));
				}

			}

			loveTxt.setText(photo.left_vote_cout);
		}else {

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("pass_key", ApiSite.pass_key);
			map.put("userid", Utils.get_user_id(context));
			map.put("leftid", photo.left_photo_id);

			JsonTask jsonTask = new JsonTask(context,
					Utils.get_url_root(context)
							+ (vote ? ApiSite.half_voteleft_add
									: ApiSite.half_voteleft_del),
					new HalfListSilentCallBack(HalfListAdapter.this), 1);
			jsonTask.asyncJson(map, true);

			if (vote) {
				ImageLoadUtil.showWithRes(context,
						R.drawable.selector_bar_01_2, loveIcon);
				photo.setLeft_photo_vote_result("1");
				photo.setLeft_vote_cout(String.valueOf(Integer
						.parseInt(photo.left_vote_cout) + 1));

				loveIcon.startAnimation(AnimationUtils.loadAnimation(
						context, R.anim.show_love));
				SM.playAudio(context, R.raw.boo);
			}else {
				ImageLoadUtil.showWithRes(context,
						R.drawable.selector_bar_01_1, loveIcon);
				photo.setLeft_photo_vote_result("0");

				if (Integer.parseInt(photo.left_vote_cout) > 0) {
					photo.setLeft_vote_cout(String.valueOf(Integer
							.parseInt(photo.left_vote_cout) - 1));
				}

			}

			loveTxt.setText(photo.left_vote_cout);
		}

	}
    
    // 点击“更多”按钮
    public void dialogWithMore(Context context, final LeftPhoto photo, ViewHolder holder) {

		Bitmap bitmap = takeScreenshot(photo, holder);

		if (bitmap == null) {
			SM.toast(context, "抱歉跳转失败，请稍后再试");
		}else {
		
		dialog = new Dialog(context, R.style.Dialog_Fullscreen);
		Window window = dialog.getWindow();
		// 设置背景，去掉丑陋的边框
		window.setBackgroundDrawable(new ColorDrawable());
		// 给Window设置要显示的View
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_dialog_with_list_show_more, null);
		
		TextView nameView = (TextView) view.findViewById(R.id.txt_collect);
		TextView name01View = (TextView) view.findViewById(R.id.txt_01);
		TextView name02View = (TextView) view.findViewById(R.id.txt_02);
		TextView name03View = (TextView) view.findViewById(R.id.txt_03);
		TextView name04View = (TextView) view.findViewById(R.id.txt_04);
		ImageView moveView = (ImageView) view.findViewById(R.id.img_attention_move);

		// A single listener serves every entry in the menu and tells them apart by view id.
		DialogClickListener listener = new DialogClickListener(dialog, photo, bitmap,nameView);
		
		name01View
				.setOnClickListener(listener);
		name02View
				.setOnClickListener(listener);
		name03View
				.setOnClickListener(listener);
		name04View
				.setOnClickListener(listener);
		moveView.setOnClickListener(listener);

		collectIcon = (ImageView) view
				.findViewById(R.id.btn_attention_collect);
		view.findViewById(R.id.layout_collect).setOnClickListener(listener);
		view.findViewById(R.id.layout_save).setOnClickListener(listener);
		view.findViewById(R.id.layout_share).setOnClickListener(listener);

		// The "move" entry, which opens all photos, needs at least two right photos.
		if (photo.getRight_photo() == null || photo.getRight_photo().size() < 2) {
			moveView.setVisibility(View.GONE);
		}

		ImageView pic = (ImageView) view.findViewById(R.id.img_attention_pic);
		pic.setImageBitmap(bitmap);

		// Collection value "0" shows the "collect" text and icon; any other value shows the
		// "collected" ones.
		if ("0".equals(photo.left_photo_collection)) {
			nameView.setText(context.getResources().getString(
					R.string.list_collect));
			collectIcon.setImageResource(R.drawable.selector_attention_collect);
		} else {
			nameView.setText(context.getResources().getString(
					R.string.list_collected));
			collectIcon
					.setImageResource(R.drawable.selector_attention_collect2);
		}

		// The owner of the left photo sees txt_02 (delete left) and others see txt_01 (report
		// left). For the right photo at the current page, its owner sees txt_04 and others see
		// txt_03; without right photos both are hidden.
		if (photo.getLeft_photo_userID().equals(Utils.get_user_id(context))) {
			name01View.setVisibility(View.GONE);
		} else {
			name02View.setVisibility(View.GONE);
		}

		// 右侧照片的判断逻辑
		if (photo.right_photo != null && photo.right_photo.size() > 0) {
			if (photo.right_photo.get(photo.getPage()).getRight_photo_userID()
					.equals(Utils.get_user_id(context))) {
				name03View.setVisibility(View.GONE);
			} else {
				name04View.setVisibility(View.GONE);
			}
		} else {
			name03View.setVisibility(View.GONE);
			name04View.setVisibility(View.GONE);
		}

		view.setOnClickListener(new HalfListPopupDismissClickListener(HalfListAdapter.this));
		// 把布局设置到Window中
		window.setContentView(view);
		// 设置Window的动画
		view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.umeng_socialize_fade_in));
		dialog.setCancelable(true);
		// On API 14 and later the dialog's title divider, if it exists, is made fully transparent;
		// any exception from looking it up is logged and the dialog is still shown.
		if (Build.VERSION.SDK_INT >= 14) {
			try {
				int dividerId = context.getResources().getIdentifier(
						"android:id/titleDivider", null, null);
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
	}


	
	/**
	 * Puts a HalfListNoUnderlineSpan on characters 0 to l; l must not be longer than content.
	 * Callers pass the name's length with content "name text", so only the name is marked.
	 */
	void setHighlightedName(TextView tv, String content, int l) {
		SpannableString sp = new SpannableString(content);
		sp.setSpan(new HalfListNoUnderlineSpan(HalfListAdapter.this), 0, l,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(sp);
	    }
	
	
	/**
	 * Asks for up to 20 comments of this left photo; the callback gets the holder so the list can
	 * be filled into this row.
	 */
	public void loadComments(ViewHolder holder,LeftPhoto photo) {

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pass_key", ApiSite.pass_key);
		map.put("relationid", photo.getLeft_photo_id());
		map.put("page_limit", "20");

		JsonTask jsonTask = new JsonTask(context,
				Utils.get_url_root(context) + ApiSite.half_discuss_list_android,
				new HalfListCommentLoadCallBack(HalfListAdapter.this,holder), 1, false);

		jsonTask.asyncJson(map, true);
	}
	
	// 弹出列表菜单
	public void ReportDialog(String action, LeftPhoto photo) {

		Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		// 设置位置
		window.setGravity(Gravity.BOTTOM);
		// 设置背景，去掉丑陋的边框
		window.setBackgroundDrawable(new ColorDrawable());
		// 给Window设置要显示的View
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_dialog_with_albums_action_del, null);
		TextView name01View = (TextView) view.findViewById(R.id.txt_01);
		TextView nameView = (TextView) view.findViewById(R.id.txt_cancel);

		name01View
				.setOnClickListener(new ReportDeleteClickListener(HalfListAdapter.this, action, photo, dialog));
		nameView.setOnClickListener(new DismissDialogClickListener(
				HalfListAdapter.this, dialog));

		window.setContentView(view);
		// 设置Window的动画
		view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		if (Build.VERSION.SDK_INT >= 14) {
			try {
				int dividerId = context.getResources().getIdentifier(
						"android:id/titleDivider", null, null);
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
	 * Looks up each child view once per inflated row. Public fields are the ones that listener
	 * classes outside this file use.
	 */
	public static class ViewHolder {
		// 左侧用户信息
		LinearLayout userLayout;
		RoundImageView leftHead;
		TextView leftName;
		TextView leftTime;

		// 右侧用户信息
		LinearLayout rightUserLayout;
		public RoundImageView rightHead;
		public TextView rightName;
		public TextView rightTime;

		// 照片
		RelativeLayout photoLayout;
		ImageView leftPhoto;
		LinearLayout shapeLayout;
		public ViewPager rightPhotoPager;
		public LinearLayout addLayout;

		// Shape结构
		LinearLayout temp01Layout;
		LinearLayout temp02Layout;

		// 照片数量
		TextView countRightBottom;
		TextView countLeftBottom;
		TextView countRightCenter;

		// 地址
		TextView location01;
		public TextView location02;

		// 临时
		ImageView tempImage;

		// 留言
		LinearLayout noteLayout;
		LinearLayout noteLayout01;
		TextView noteName01;
		TextView noteComment01;
		LinearLayout noteLayout02;
		TextView noteName02;
		TextView noteComment02;

		// 评论
		public TextView commentSwitch;
		public LinearLayout commentLayout;
		public LinearLayout commentRootLayout;

		// 底部按钮
		LinearLayout loveLayout;
		public ImageView loveIcon;
		public TextView loveCount;
		LinearLayout chatLayout;
		ImageView chatIcon;
		TextView commentCount;
		LinearLayout bar03Layout;
		LinearLayout bar04Layout;

		// 动态功能
		LinearLayout actionLayout;
		TextView intervalText;

		// 弹幕
		public FrameLayout barrageLayout;

		ViewHolder(final View view) {
			// 左侧用户信息
			userLayout = (LinearLayout) view.findViewById(R.id.layout_left_user);
			leftHead = (RoundImageView) view.findViewById(R.id.img_left_head);
			leftName = (TextView) view.findViewById(R.id.txt_left_name);
			leftTime = (TextView) view.findViewById(R.id.txt_left_time);

			// 右侧用户信息
			rightUserLayout = (LinearLayout) view
					.findViewById(R.id.layout_right_user);
			rightHead = (RoundImageView) view.findViewById(R.id.img_right_head);
			rightName = (TextView) view.findViewById(R.id.txt_right_name);
			rightTime = (TextView) view.findViewById(R.id.txt_right_time);

			// 照片
			photoLayout = (RelativeLayout) view.findViewById(R.id.layout_photo);
			leftPhoto = (ImageView) view.findViewById(R.id.leftPhoto);
			shapeLayout = (LinearLayout) view.findViewById(R.id.layout_shape);
			rightPhotoPager = (ViewPager) view.findViewById(R.id.rightPhoto);
			addLayout = (LinearLayout) view.findViewById(R.id.layout_add);

			// Shape结构
			temp01Layout = (LinearLayout) view
					.findViewById(R.id.layout_temp_01);
			temp02Layout = (LinearLayout) view
					.findViewById(R.id.layout_temp_02);

			// 照片数量
			countRightBottom = (TextView) view
					.findViewById(R.id.txt_count_right_bottom);
			countLeftBottom = (TextView) view
					.findViewById(R.id.txt_count_left_bottom);
			countRightCenter = (TextView) view
					.findViewById(R.id.txt_count_right_center);

			// 地址
			location01 = (TextView) view.findViewById(R.id.txt_location_01);
			location02 = (TextView) view.findViewById(R.id.txt_location_02);

			// 临时
			tempImage = (ImageView) view.findViewById(R.id.temp_02);

			// 留言
			noteLayout = (LinearLayout) view.findViewById(R.id.layout_note);
			noteLayout01 = (LinearLayout) view
					.findViewById(R.id.layout_note_01);
			noteName01 = (TextView) view.findViewById(R.id.txt_note_01_name);
			noteComment01 = (TextView) view
					.findViewById(R.id.txt_note_01_comment);
			noteLayout02 = (LinearLayout) view
					.findViewById(R.id.layout_note_02);
			noteName02 = (TextView) view.findViewById(R.id.txt_note_02_name);
			noteComment02 = (TextView) view
					.findViewById(R.id.txt_note_02_comment);

			// 评论
			commentSwitch = (TextView) view.findViewById(R.id.txt_comment_switch);
			commentLayout = (LinearLayout) view.findViewById(R.id.layout_comment);
			commentRootLayout = (LinearLayout) view
					.findViewById(R.id.layout_comment_root);

			// 底部按钮
			loveLayout = (LinearLayout) view.findViewById(R.id.ly_love);
			loveIcon = (ImageView) view.findViewById(R.id.img_bar_01);
			loveCount = (TextView) view.findViewById(R.id.txt_count_love);
			chatLayout = (LinearLayout) view.findViewById(R.id.ly_goto_chat);
			chatIcon = (ImageView) view.findViewById(R.id.img_bar_02);
			commentCount = (TextView) view.findViewById(R.id.txt_count_comment);
			bar03Layout = (LinearLayout) view.findViewById(R.id.layout_bar_03);
			bar04Layout = (LinearLayout) view.findViewById(R.id.layout_bar_04);

			// 动态
			actionLayout = (LinearLayout) view.findViewById(R.id.layout_action);
			intervalText = (TextView) view.findViewById(R.id.txt_interval);

			// 弹幕
			barrageLayout = (FrameLayout) view.findViewById(R.id.layout_barrage);
			// The barrage background is set once here, when the holder is created, not on each
			// bind.
			barrageLayout.setBackgroundColor(0xa3000000);
		}
	}
	
	/**
	 * Inner (non-static) class, so it uses the adapter's context, ReportDialog and collect. It
	 * keeps the bitmap taken for this menu, which save and share use.
	 */
	class DialogClickListener implements View.OnClickListener {

		 private Dialog dialog;
		 private LeftPhoto photo;
		 private Bitmap bitmap;
		 private TextView nameView;

		 DialogClickListener(Dialog dialog, LeftPhoto photo, Bitmap bitmap,TextView nameView) {
			this.dialog = dialog;
			this.photo = photo;
			this.bitmap = bitmap;
			this.nameView = nameView;
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.txt_01:
				ReportDialog("report_left", photo);
				break;
			case R.id.txt_02:
				ReportDialog("del_left", photo);
				break;
			case R.id.txt_03:
				ReportDialog("report_right", photo);
				break;
			case R.id.txt_04:
				ReportDialog("del_right", photo);
				break;
			case R.id.layout_collect:
				collect(nameView, photo);
				break;
			case R.id.layout_save:
				// Makes sure the app's folder exists before the bitmap is written below.
				Utils.checkHalfPath(context);
				// The file name is built from a timestamp with one-second resolution, so two saves
				// within the same second give the same name. The toast tells whether the save worked.
				if (ScreenShot.saveBitmapToFile(
						bitmap,
						"/sdcard/yiban/myCollect/IMG_"
								+ new SimpleDateFormat("yyyyMMdd_HHmmss")
										.format(new Date()) + ".jpg"))
					SM.toast(context,
							"图片已保存至/sdcard/yiban/myCollect/");
				else
					SM.toast(context, "图片保存失败");
				break;
			case R.id.layout_share:

				// The bitmap is passed to ShareActivity through ImageCache under "SHARE_PIC", not
				// through the Intent.
				ImageCache.getInstance().put("SHARE_PIC", bitmap);

				Intent intent = new Intent(context, ShareActivity.class);
				// rightid is the id of the right photo at the current page, or "" when there are
				// none; a null id is left out of the Intent.
				if (photo.right_photo != null && photo.right_photo.size() > 0) {
					String id = photo.right_photo.get(photo.getPage()).right_photo_id;
					if (id != null) {
						intent.putExtra("rightid", id);
					}
				}else {
					intent.putExtra("rightid", "");
				}

				intent.putExtra("leftid", photo.left_photo_id);

				// Putting the LeftPhoto in the Intent requires it to be Serializable or
				// Parcelable.
				intent.putExtra("data", photo);

				context.startActivity(intent);
				break;
			case R.id.img_attention_move:
				Intent i = new Intent(context, PhotoAllActivity.class);
				i.putExtra("data", photo);

				context.startActivity(i);
				break;
			}

		}
	};
    

}
