/*
 * Lets the user edit a lovers-pair record. onCreate fills the signature box and a banner image
 * from intent extras. The top-right button posts the trimmed signature, tapping the banner opens
 * the album picker, and the cancel text opens a bottom sheet whose buttons get listener objects
 * holding this activity and the dialog. Images picked or captured come back through
 * shared-preference markers that onResume compresses, crops and uploads with uploadBackground.
 * Every request goes through JsonTask keyed by loversId, with a callback object that receives this
 * activity.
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

import unnamed.CoteLoversCancelClickListener;
import unnamed.CoteLoversRemoveJsonCallback;
import unnamed.CoteLoversUploadJsonCallback;
import unnamed.SetCoteLoversDismissListener;
import unnamed.SetCoteLoversSignJsonCallback;

public class SetCoteLoversActivity extends Activity implements View.OnClickListener{

	public HashMap<String, Object> params;
	public Context context=SetCoteLoversActivity.this;
	public ImageView backgroundImage;
	EditText signatureEdit;
	ImageView topLeftImage;
	TextView topRightText;
	TextView cancelText;
	public String loversId="";
	String photoUrl="";
	String content="";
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
		// A value other than no_value in search_result is treated as a picked image path. It is
		// written as a reduced copy to pic_take_photo.jpg, and when need_crop is set a crop into
		// pic_crop.jpg is started. albums is built in onCreate, which runs before the first
		// onResume.
		if (!SM.spLoadString(context, "search_result").equals("no_value") && albums != null) {
			SM.saveLowImage(SM.spLoadString(context, "search_result"), "/sdcard/yiban/images/pic_take_photo.jpg", 80);
		    if (SM.spLoadBoolean(context,"need_crop") == true) {
		    	SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg","/sdcard/yiban/images/pic_crop.jpg", 500, 0.41, 0);
		   }
		}
		// Camera path: when take_photo_for_system is set and the capture file exists, the file is
		// reduced in place, with the same source and destination, then cropped the same way. The
		// 0.41 passed to the crop is the same factor used for the banner height in onCreate.
		if (SM.spLoadBoolean(context, "take_photo_for_system") == true && new File("/sdcard/yiban/images/pic_take_photo.jpg").exists()) {
			if (albums != null) {
				SM.saveLowImage("/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_take_photo.jpg", 80);
				if (SM.spLoadBoolean(context,"need_crop") == true) {
			    	SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg","/sdcard/yiban/images/pic_crop.jpg", 500, 0.41, 0);
		       }
			}
		}
		// The upload starts only once the crop file exists. need_crop is cleared only in this
		// branch, so if the cropped file is absent on this resume the flag stays set and a later
		// resume tries again.
		if (SM.spLoadBoolean(context,"need_crop") == true && new File("/sdcard/yiban/images/pic_crop.jpg").exists()) {
			uploadBackground("/sdcard/yiban/images/pic_crop.jpg");
	       SM.spSaveBoolean(context,"need_crop", false);
		 }
		// Both pick markers are reset on every resume, so a picked path or camera flag is handled
		// at most once; need_crop is the only marker that can carry over to the next resume.
		SM.spSaveString(context, "search_result", "no_value");
		SM.spSaveBoolean(context, "take_photo_for_system", false);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_cote_lovers);
		loversId=getIntent().getStringExtra("lovers_id");
		photoUrl=getIntent().getStringExtra("photo_url");
		content=getIntent().getStringExtra("str_content");
		topLeftImage=(ImageView) findViewById(R.id.img_top_left);
		topRightText=(TextView) findViewById(R.id.txt_top_right);
		signatureEdit=(EditText) findViewById(R.id.ed_lovers_sign_content);
		backgroundImage=(ImageView) findViewById(R.id.img_set_cote_lovers_bg);
		cancelText=(TextView) findViewById(R.id.txt_set_cote_lovers_cancel);
		ViewGroup.LayoutParams layoutParams = backgroundImage.getLayoutParams();
		// Banner height is 41% of the screen width, truncated by the int cast: a 1080-pixel-wide
		// screen gives 442 pixels (from 442.8).
		layoutParams.height = (int) (SM.getScreenWidth((Activity) context) * 0.41);
		backgroundImage.setLayoutParams(layoutParams);
		ImageLoadUtil.show(context, photoUrl, backgroundImage);
		signatureEdit.setText(content);
		// Places the cursor after the preset text; content comes straight from the str_content
		// extra.
		signatureEdit.setSelection(content.length());
		backgroundImage.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		topRightText.setOnClickListener(this);
		// Created last; the null checks in onResume and onClick depend on it being assigned here.
		albums=new InitUserCenterAlbums(context, true, null, null);
	}
	/**
	 * Sends the trimmed signature with user_id, lovers_id and pass_key to the
	 * half_lovers_signature endpoint, and SetCoteLoversSignJsonCallback receives this activity for
	 * the reply. A blank or whitespace-only entry only shows a toast and sends nothing.
	 */
	public void loadData() {
		String signStr=signatureEdit.getText().toString().trim();
		if (signStr.equals("") || signStr.length()==0) {
			SM.toast(context, "签名不能为空");
		}else {
			HashMap<String, Object> params=new HashMap<String, Object>();
			params.put("signature", signStr);
			params.put("user_id", Utils.get_user_id(context));
			params.put("lovers_id", loversId);
			params.put("pass_key", ApiSite.pass_key);
			JsonTask jsonTask=new JsonTask(context, Utils.get_url_root(context)+ApiSite.half_lovers_signature, new SetCoteLoversSignJsonCallback(this), 1, "正在修改");
			jsonTask.asyncJson(params,true);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			// Every branch except cancel hides the soft keyboard first, using topLeftImage as the
			// anchor view.
			SM.goneKeyboard(topLeftImage);
			finish();
			break;
		case R.id.txt_top_right:
			SM.goneKeyboard(topLeftImage);
			loadData();
			break;
		case R.id.img_set_cote_lovers_bg:
			SM.goneKeyboard(topLeftImage);
			if (albums != null) {
				albums.dialogWithAlbums(null, true);
			}
			break;
		case R.id.txt_set_cote_lovers_cancel:
			showDeleteDialog(loversId);
			break;
		default:
			break;
		}
	}
	/**
	 * Builds a bottom-anchored action sheet from view_dialog_with_albums_action_del. txt_01 gets
	 * CoteLoversCancelClickListener and txt_cancel gets SetCoteLoversDismissListener, and both
	 * hold this activity and the dialog. The content view slides in with the share-board
	 * animation.
	 */
	private void showDeleteDialog(final String loversId) {
		final Dialog dialog=new Dialog(context);
		final Window window=dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable());
		final View view=LayoutInflater.from(context).inflate(R.layout.view_dialog_with_albums_action_del, null);
		TextView cancelText=(TextView) view.findViewById(R.id.txt_01);
		TextView exitText=(TextView) view.findViewById(R.id.txt_cancel);
		cancelText.setOnClickListener(new CoteLoversCancelClickListener(this, dialog));
		exitText.setOnClickListener(new SetCoteLoversDismissListener(this, dialog));
		window.setContentView(view);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in);
		view.startAnimation(animation);
		dialog.setCancelable(true);
		// On API 14 and later, the system title divider is looked up by resource name and painted
		// fully transparent. A missing divider is skipped, and any lookup error is only logged, so
		// the dialog is still shown.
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
	 * Static entry that lets other classes start the private relation removal. The caller supplies
	 * the complete request parameters; loversId is passed through but not added to them.
	 */
	public static void deleteRelationFor(SetCoteLoversActivity activity,HashMap<String, Object> params,String loversId) {
		activity.deleteRelation(params, loversId);
	}
	private void deleteRelation(HashMap<String, Object> params, String loversId) {
		// Posts the caller's parameters to half_lovers_action; CoteLoversRemoveJsonCallback
		// receives this activity to act on the reply.
		JsonTask jsonTask=new JsonTask(context, Utils.get_url_root(context)+ApiSite.half_lovers_action, new CoteLoversRemoveJsonCallback(this), 1, "正在解除关系");
		jsonTask.asyncJson(params,true);
	}
	/**
	 * Sends the file at filePath as the photo parameter, together with user_id, lovers_id and
	 * pass_key, to half_lovers_background. The callback is given filePath as well as this
	 * activity.
	 */
	void uploadBackground(String filePath) {
		HashMap<String, Object> params=new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("lovers_id", loversId);
		params.put("photo", new File(filePath));
		JsonTask jsonTask=new JsonTask(context, Utils.get_url_root(context)+ApiSite.half_lovers_background, new CoteLoversUploadJsonCallback(this,filePath), 1, "正在上传图片");
		jsonTask.asyncJson(params, true);
	}
}
