/*
 * Edits a topic's description and banner. onCreate fills the title, description box and banner
 * from intent extras. The top-right button posts an update, tapping the banner opens the album
 * picker, and the cancel text opens a delete sheet for topicId. Images chosen in the picker or
 * taken with the camera return through shared-preference markers; onResume compresses them, crops
 * them at the banner ratio and uploads them through uploadBackground. Every request carries
 * topicId and pass_key and hands this activity to a callback object.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.InitUserCenterAlbums;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

import unnamed.SetTrifleDismissListener;
import unnamed.SetTrifleLadyBroJsonCallback;
import unnamed.TrifleImageUploadJsonCallback;
import unnamed.TrifleTopicDeleteClickListener;

public class SetTrifleLadyBroActivity extends Activity implements View.OnClickListener{

	public HashMap<String, Object> params;
    public Context context=SetTrifleLadyBroActivity.this;
    EditText signEdit;
    ImageView topLeftImage;
    TextView topRightText;
    public ImageView backgroundImage;
    TextView cancelText;
    TextView titleText;
    String topicId="";
    /**
     * Shown as the title and sent back unchanged as the name parameter on update; the screen has
     * no field for editing it.
     */
    String name="";
    String photoUrl="";
    String content="";
    public String mode="";
    
    //长传图片
  	InitUserCenterAlbums albums;
    
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName()); //友盟统计页面
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName()); //友盟统计页面
		MobclickAgent.onResume(this);
		Utils.checkHalfPath(context);
		// A pending path in search_result is reduced into pic_take_photo.jpg. If need_crop is set,
		// it is cropped into pic_crop.jpg with 500 and 0.41, the same 0.41 factor as the banner
		// height.
		if (!SM.spLoadString(context, "search_result").equals("no_value") && albums != null) {
			SM.saveLowImage(SM.spLoadString(context, "search_result"), "/sdcard/yiban/images/pic_take_photo.jpg", 80);
		    if (SM.spLoadBoolean(context,"need_crop") == true) {
		    	SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg","/sdcard/yiban/images/pic_crop.jpg", 500, 0.41, 0);
		   }
		}
		// A camera capture flagged by take_photo_for_system is reduced in place, then cropped the
		// same way.
		if (SM.spLoadBoolean(context, "take_photo_for_system") == true && new File("/sdcard/yiban/images/pic_take_photo.jpg").exists()) {
			if (albums != null) {
				SM.saveLowImage("/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_take_photo.jpg", 80);
				if (SM.spLoadBoolean(context,"need_crop") == true) {
			    	SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg","/sdcard/yiban/images/pic_crop.jpg", 500, 0.41, 0);
		       }
			}
		}
		// The upload starts only when the crop file exists. need_crop is cleared only in this
		// branch, so a crop not yet written keeps the flag set for a later resume.
		if (SM.spLoadBoolean(context,"need_crop") == true && new File("/sdcard/yiban/images/pic_crop.jpg").exists()) {
			uploadBackground("/sdcard/yiban/images/pic_crop.jpg");
	       SM.spSaveBoolean(context,"need_crop", false);
		 }
		// Both pick markers are cleared on every resume, so a given pick or capture is processed
		// once.
		SM.spSaveString(context, "search_result", "no_value");
		SM.spSaveBoolean(context, "take_photo_for_system", false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_trifle_ladybro);
		topicId=getIntent().getStringExtra("topic_id");
		name=getIntent().getStringExtra("name");
		photoUrl=getIntent().getStringExtra("photo_url");
		content=getIntent().getStringExtra("str_content");
		mode=getIntent().getStringExtra("mode");
		titleText=(TextView) findViewById(R.id.txt_title);
		topLeftImage=(ImageView) findViewById(R.id.img_top_left);
		topRightText=(TextView) findViewById(R.id.txt_top_right);
		signEdit=(EditText) findViewById(R.id.ed_ladybro_sign_content);
		backgroundImage=(ImageView) findViewById(R.id.img_set_trifle_ladybro_bg);
		cancelText=(TextView) findViewById(R.id.txt_set_trifle_ladybro_cancel);
		titleText.setText(name);
		signEdit.setText(content);
		// Places the cursor after the preset description.
		signEdit.setSelection(content.length());
		ViewGroup.LayoutParams layoutParams = backgroundImage.getLayoutParams();
		// Height is the screen width times 0.41, truncated: a 720-pixel-wide screen gives 295
		// (from 295.2).
		layoutParams.height = (int) (SM.getScreenWidth((Activity) context) * 0.41);
		backgroundImage.setLayoutParams(layoutParams);
		ImageLoadUtil.show(context, photoUrl, backgroundImage);
		backgroundImage.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		topRightText.setOnClickListener(this);
		// Created last; the null checks in onResume and onClick depend on this assignment.
		albums=new InitUserCenterAlbums(context, true, null, null);
	}
	/**
	 * Sends the trimmed description with name, user_id, topic_id, pass_key and act=update to
	 * half_topic_action; SetTrifleLadyBroJsonCallback receives this activity. A blank or
	 * whitespace-only description only shows a toast.
	 */
	public void loadData() {
		String contentStr=signEdit.getText().toString().trim();
		if (contentStr.equals("") || contentStr.length()==0) {
			SM.toast(context, "介绍不能为空");
		}else {
			HashMap<String, Object> params=new HashMap<String, Object>();
			params.put("description", contentStr);
			params.put("name", name);
			params.put("user_id", Utils.get_user_id(context));
			params.put("topic_id", topicId);
			params.put("pass_key", ApiSite.pass_key);
			params.put("act", "update");
			JsonTask jsonTask=new JsonTask(context, Utils.get_url_root(context)+ApiSite.half_topic_action, new SetTrifleLadyBroJsonCallback(this), 1, "正在修改");
			jsonTask.asyncJson(params,true);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			SM.goneKeyboard(topLeftImage);
			finish();
			break;
		case R.id.txt_top_right:
			SM.goneKeyboard(topLeftImage);
			loadData();
			break;
		case R.id.img_set_trifle_ladybro_bg:
			SM.goneKeyboard(topLeftImage);
			if (albums != null) {
				albums.dialogWithAlbums(null, true);
			}
			break;
		case R.id.txt_set_trifle_ladybro_cancel:
			SM.goneKeyboard(topLeftImage);
			showDeleteDialog(topicId);
			break;
		default:
			break;
		}
	}
	/**
	 * Action sheet for deleting the topic. TrifleTopicDeleteClickListener on txt_01 receives
	 * topicId along with this activity and the dialog, while txt_cancel gets
	 * SetTrifleDismissListener.
	 */
	private void showDeleteDialog(final String topicId) {
		final Dialog dialog=new Dialog(context);
		final Window window=dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable());
		final View view=LayoutInflater.from(context).inflate(R.layout.view_dialog_with_albums_action_del, null);
		TextView cancelText=(TextView) view.findViewById(R.id.txt_01);
		TextView exitText=(TextView) view.findViewById(R.id.txt_cancel);
		cancelText.setOnClickListener(new TrifleTopicDeleteClickListener(this, topicId, dialog));
		exitText.setOnClickListener(new SetTrifleDismissListener(this, dialog));
		window.setContentView(view);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in);
		view.startAnimation(animation);
		dialog.setCancelable(true);
		// On API 14 and later, the title divider looked up by name is painted transparent. A
		// missing divider is skipped, and lookup errors are only logged so the dialog still
		// appears.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {  
			try {
				 int dividerId =context.getResources().getIdentifier("android:id/titleDivider", null, null); 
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
	 * Uploads the cropped banner as photo, with topic_id, user_id and pass_key, to
	 * half_topic_background; TrifleImageUploadJsonCallback gets this activity and filePath.
	 */
	void uploadBackground(String filePath) {
		HashMap<String, Object> params=new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("topic_id",topicId);
		params.put("photo", new File(filePath));
		JsonTask jsonTask=new JsonTask(context, Utils.get_url_root(context)+ApiSite.half_topic_background, new TrifleImageUploadJsonCallback(this,filePath), 1, "正在上传图片");
		jsonTask.asyncJson(params, true);
	}
}
