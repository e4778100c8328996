/*
 * Edits the user's anonymous identity. onCreate shows the nickname and head image passed in the
 * intent, and tapping the head area opens the album picker. The top-right button sends the name
 * plus any newly cropped head photo. Unlike the banner screens, onResume does not upload a
 * finished crop: it previews pic_crop.jpg in headImage and records its path in photoPath for
 * loadData to attach later. The exit text opens a bottom action sheet whose buttons get listener
 * objects holding this activity and the dialog.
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
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.InitUserCenterAlbums;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

import unnamed.PersonSecretExitClickListener;
import unnamed.SetPersonSecretDismissListener;
import unnamed.SetPersonSecretJsonCallback;

public class SetPersonSecretActivity extends Activity implements View.OnClickListener{

	public HashMap<String, Object> params;
    public Context context=SetPersonSecretActivity.this;
    ImageView headImage;
    EditText nameEdit;
    TextView exitText;
    String nickname="";
    String headUrl="";
    public String state="";
    TextView rightText;
    RelativeLayout headLayout;
    
    //长传图片
  	InitUserCenterAlbums albums;
  	/**
  	 * Stays null until onResume finds a finished crop; loadData adds the photo parameter only when
  	 * this is set.
  	 */
  	String photoPath=null;
    
    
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
		// A stored search_result path is reduced into pic_take_photo.jpg. When need_crop is set,
		// that file is cropped into pic_crop.jpg with arguments 300 and 1.0, instead of the 500
		// and 0.41 used by the banner screens.
		if (!SM.spLoadString(context, "search_result").equals("no_value") && albums != null ) {
			SM.saveLowImage(SM.spLoadString(context, "search_result"), "/sdcard/yiban/images/pic_take_photo.jpg", 80);
		    if (SM.spLoadBoolean(context,"need_crop") == true) {
		    	SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg","/sdcard/yiban/images/pic_crop.jpg", 300,1.0 , 0);
		   }
		}
		// A camera capture flagged by take_photo_for_system is reduced in place, then cropped the
		// same way.
		if (SM.spLoadBoolean(context, "take_photo_for_system") == true && new File("/sdcard/yiban/images/pic_take_photo.jpg").exists()) {
			if (albums != null) {
				SM.saveLowImage("/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_take_photo.jpg", 80);
				 if (SM.spLoadBoolean(context,"need_crop") == true) {
			    	SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg","/sdcard/yiban/images/pic_crop.jpg", 300,1.0 , 0);
		       }
			 }
		}
		// The crop is only previewed and recorded here, and the upload waits for the save button.
		// need_crop is cleared afterwards, so the next resume ignores this file unless need_crop
		// is set again.
		if (SM.spLoadBoolean(context,"need_crop") == true && new File("/sdcard/yiban/images/pic_crop.jpg").exists()) {
			ImageLoadUtil.show(context, "/sdcard/yiban/images/pic_crop.jpg", headImage);
			photoPath="/sdcard/yiban/images/pic_crop.jpg";
	       SM.spSaveBoolean(context,"need_crop", false);
		 }
		// Resetting both markers means each pick or capture is processed on one resume only.
		SM.spSaveString(context, "search_result", "no_value");
		SM.spSaveBoolean(context, "take_photo_for_system", false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secret_person);
		nickname=getIntent().getStringExtra("name");
		headUrl=getIntent().getStringExtra("head_url");
		state=getIntent().getStringExtra("state");
		headLayout=(RelativeLayout) findViewById(R.id.layout_head);
		headImage=(ImageView) findViewById(R.id.img_secret_person_head);
	    nameEdit=(EditText) findViewById(R.id.ed_secret_person_name);
	    exitText=(TextView) findViewById(R.id.txt_secret_person_exit);
	    rightText=(TextView) findViewById(R.id.txt_top_right);
	    rightText.setOnClickListener(this);
	    headLayout.setOnClickListener(this);
	    exitText.setOnClickListener(this);
	    albums=new InitUserCenterAlbums(context, true, null, null);
	    ImageLoadUtil.show(context, headUrl, headImage);
	    nameEdit.setText(nickname);
	    // Moves the cursor to the end of the preset nickname.
	    nameEdit.setSelection(nameEdit.length());
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			SM.goneKeyboard(headLayout);
			finish();
			break;
		case R.id.txt_top_right:
			SM.goneKeyboard(headLayout);
			loadData();
			break;
		case R.id.layout_head:
			SM.goneKeyboard(headLayout);
			if (albums != null) {
				albums.dialogWithAlbums(null, true);
			}
			break;
		case R.id.txt_secret_person_exit:
			// Hides the keyboard before the sheet appears over the screen.
			SM.goneKeyboard(headLayout);
			showExitDialog();
			break;
		default:
			break;
		}
	}
	/**
	 * Sends pass_key, user_id, join_name and, when a crop was recorded, the photo file to
	 * half_beau_join_head; SetPersonSecretJsonCallback gets this activity for the reply. A name
	 * that is empty after trimming only shows a toast.
	 */
	public void loadData() {
		String nameStr=nameEdit.getText().toString().trim();
		if (nameStr != null && nameStr.length() > 0) {
			HashMap<String, Object> params=new HashMap<String, Object>();
			params.put("pass_key", ApiSite.pass_key);
			params.put("user_id", Utils.get_user_id(context));
			if (photoPath != null ) {
				params.put("photo", new File(photoPath));
			}
			params.put("join_name", nameStr);
			JsonTask jsonTask=new JsonTask(context, Utils.get_url_root(context)+ApiSite.half_beau_join_head, new SetPersonSecretJsonCallback(this), 1, "正在修改");
			jsonTask.asyncJson(params,true);
		}else {
			SM.toast(context, "匿名名称不能为空");
		}
	}
	/**
	 * Uses the same bottom action-sheet layout as the other settings screens. txt_01 gets
	 * PersonSecretExitClickListener and txt_cancel gets SetPersonSecretDismissListener.
	 */
	private void showExitDialog() {
		final Dialog dialog=new Dialog(context);
		final Window window=dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable());
		final View view=LayoutInflater.from(context).inflate(R.layout.view_dialog_with_albums_action_del, null);
		TextView cancelText=(TextView) view.findViewById(R.id.txt_01);
		TextView exitText=(TextView) view.findViewById(R.id.txt_cancel);
		cancelText.setOnClickListener(new PersonSecretExitClickListener(this, dialog));
		exitText.setOnClickListener(new SetPersonSecretDismissListener(this, dialog));
		window.setContentView(view);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in);
		view.startAnimation(animation);
		dialog.setCancelable(true);
		// On API 14 and later, the title divider found by resource name is made transparent. A
		// missing divider is skipped, and errors are only logged before the dialog is shown.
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
}
