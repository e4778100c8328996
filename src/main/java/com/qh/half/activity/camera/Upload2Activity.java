/*
 * Previews a finished photo in a half-shape view and publishes it as a new left photo, a right
 * photo answering an existing left one, or a task photo, chosen from intent extras and
 * shared-preference keys. onCreate reads the extras, draws the preview and starts the shared
 * location client, whose callback fills the location field. onResume takes in selections left in
 * preferences by other screens and resets them. The upload button sends a multipart request
 * through JsonTask to one of three endpoints, and external callback objects get this activity to
 * act on the result. Saving and sharing open a preview dialog, then a delayed runnable takes over.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.callback.BitmapAjaxCallback;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.qh.half.HalfApplication;
import com.qh.half.R;
import com.qh.half.activity.v3.SearchBuildMarkActivity;
import com.qh.half.model.BuildMarkSelectedData;
import com.qh.half.model.LeftPhoto;
import com.qh.half.share.ShareComment;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.HalfShapeView;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.BuildMarkTypeToken;
import unnamed.ShareSaveRunnable;
import unnamed.LocationCallback;
import unnamed.PublishPhotoCallback;
import unnamed.PublishFinishCallback;
import unnamed.PublishRightPhotoCallback;
import unnamed.LeftNotifyCallback;
import unnamed.RightNotifyCallback;
import unnamed.DismissFinishClickListener2;
import unnamed.DismissClickListener;

public class Upload2Activity extends Activity implements View.OnClickListener {

	private LinearLayout permissionLayout, atLayout, doPermissionLayout, goonLayout;
	private ImageView backButton, sinaImage;
	private TextView uploadView;
	private TextView closeView, goonView;
	private TextView typeView, atView;
	private EditText messageInput;
	HalfShapeView shapeView;
	private int shapeType;
	private TextView titleView, addressView, buildMarkView;
	/**
	 * Refers to the activity itself; it is set when the object is built, so it is usable before
	 * onCreate.
	 */
	public Context context = this;
	private TextView saveAlbumButton;
	/**
	 * When this is null the continue button does nothing.
	 */
	public LeftPhoto leftPhoto;
	ShareComment shareComment;
	/**
	 * Stays null until a location fix arrives. Both photo uploads leave out coordinates and place
	 * fields while it is null, and onResume restarts the client if it is still null.
	 */
	public BDLocation location;
	private LocationClient locationClient;
	/**
	 * True means a new left photo is being created; false means the photo answers an existing left
	 * photo whose URL and ids come from preferences.
	 */
	boolean isCreate;
	File photoFile;
	BuildMarkSelectedData buildMarkData;

	public Dialog dialog;

	/**
	 * Static accessors give code outside this class reach into private fields; each one only
	 * returns the field of the activity passed in.
	 */
	public static LocationClient getLocationClient(Upload2Activity activity) {
		return activity.locationClient;
	}

	public static TextView getAddressView(Upload2Activity activity) {
		return activity.addressView;
	}

	public static int getShapeType(Upload2Activity activity) {
		return activity.shapeType;
	}

	public static LinearLayout getGoonLayout(Upload2Activity activity) {
		return activity.goonLayout;
	}

	public static EditText getMessageInput(Upload2Activity activity) {
		return activity.messageInput;
	}

	public static LinearLayout getDoPermissionLayout(Upload2Activity activity) {
		return activity.doPermissionLayout;
	}

	public static TextView getUploadView(Upload2Activity activity) {
		return activity.uploadView;
	}

	final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
		// A fix that had not come when onPause stopped the client is asked for again.
		if (location == null && !locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(new LocationCallback(this));
			locationClient.start();
		}
		// "classType" is written by another screen, shown here as "#name#" and then reset to
		// "no_value" below, so each selection is applied only once.
		if (!SM.spLoadString(this, "classType").equals("no_value")) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText("#" + SM.spLoadString(this, "classType") + "#");
		}
		if (!SM.spLoadString(context, "buildMarkSelectedData").equals("no_value")) {
			// The saved JSON is turned back into a BuildMarkSelectedData through a Gson type
			// token; uploadLeft later sends its fields.
			buildMarkData = new Gson().fromJson(SM.spLoadString(context, "buildMarkSelectedData"),
					new BuildMarkTypeToken(this).getType());
			buildMarkView.setText(buildMarkData.getLbstag_name());
		}
		// Resetting both keys after reading keeps a later resume, or the next upload screen, from
		// picking up a stale selection.
		SM.spSaveString(context, "classType", "no_value");
		SM.spSaveString(context, "buildMarkSelectedData", "no_value");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_upload2);

		bindViews();
		setListeners();

		// Must run after bindViews, because it hides views that are looked up there, and before
		// the preview below, which reads isCreate and shapeType.
		initBundle();

		shareComment = new ShareComment(this);

		// The same fixed path is drawn in the preview and uploaded as the "photo" part, so the
		// photo must already be written there before this screen opens.
		photoFile = new File("/sdcard/yiban/images/pic_final.jpg");

		BitmapAjaxCallback.clearCache();

		// Three preview cases. A pending task id shows the saved left-photo URL beside the new
		// photo. A new left photo shows only the new file. A right photo shows the saved
		// left-photo URL with the new file as the second half.
		if (!(SM.spLoadString(context, "beau_task_process_id").equals("no_value"))) {
			shapeView.showViewWithLeftPhotoIsHalf(String.valueOf(shapeType),SM.spLoadString(context, "left_photo_URL"), "/sdcard/yiban/images/pic_final.jpg",0);
		}else {
			if (isCreate == true) {
				shapeView.showView(String.valueOf(shapeType), "/sdcard/yiban/images/pic_final.jpg", "",100);
			} else {
				shapeView.showView(String.valueOf(shapeType), SM.spLoadString(context, "left_photo_URL"),
						"/sdcard/yiban/images/pic_final.jpg", 100);
			}
		}

		// The client belongs to the application object and is shared, so this screen sets its
		// options and callback again before each start.
		locationClient = ((HalfApplication) getApplication()).locationClient;

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		locationClient.setLocOption(option);

		((HalfApplication) getApplication()).setLocationCallBack(new LocationCallback(this));

		locationClient.start();

	}

	private void bindViews() {
		shapeView = (HalfShapeView) findViewById(R.id.halfShapeView);
		saveAlbumButton = (TextView) findViewById(R.id.save_album);
		addressView = (TextView) findViewById(R.id.txt_address);
		titleView = (TextView) findViewById(R.id.txt_titile);
		messageInput = (EditText) findViewById(R.id.edit_message);
		permissionLayout = (LinearLayout) findViewById(R.id.ly_permission);
		atLayout = (LinearLayout) findViewById(R.id.ly_at);
		doPermissionLayout = (LinearLayout) findViewById(R.id.ly_do_permission);
		goonLayout = (LinearLayout) findViewById(R.id.ly_goon);
		buildMarkView = (TextView) findViewById(R.id.txt_build_mark);
		typeView = (TextView) findViewById(R.id.txt_type);
		atView = (TextView) findViewById(R.id.txt_at);
		closeView = (TextView) findViewById(R.id.txt_close);
		goonView = (TextView) findViewById(R.id.txt_goon);
		uploadView = (TextView) findViewById(R.id.txt_upload);
		sinaImage = (ImageView) findViewById(R.id.img_sina);
		backButton = (ImageView) findViewById(R.id.img_back2);
	}

	private void setListeners() {

		saveAlbumButton.setOnClickListener(this);
		permissionLayout.setOnClickListener(this);
		atLayout.setOnClickListener(this);
		uploadView.setOnClickListener(this);
		sinaImage.setOnClickListener(this);
		backButton.setOnClickListener(this);
		closeView.setOnClickListener(this);
		goonView.setOnClickListener(this);

	}

	public void initBundle() {

		Bundle bundle = this.getIntent().getExtras();
		// Needs the launching intent to carry extras; a missing key gives false or 0 by Bundle's
		// defaults.
		isCreate = bundle.getBoolean("IS_CREATE_LEFT");
		shapeType = bundle.getInt("TYPE");
		// The build-mark row is hidden for right photos, when a preset "lbstag_bdnum" exists and
		// for task uploads. The visibility row is hidden for right photos and task uploads.
		if (!isCreate) {
			doPermissionLayout.setVisibility(TextView.GONE);
			findViewById(R.id.layout_select_build_mark).setVisibility(View.GONE);
		}

		if (!SM.spLoadString(context, "lbstag_bdnum").equals("no_value")) {
			findViewById(R.id.layout_select_build_mark).setVisibility(View.GONE);
		}

		if (!(SM.spLoadString(context, "beau_task_process_id").equals("no_value"))) {
			doPermissionLayout.setVisibility(TextView.GONE);
			findViewById(R.id.layout_select_build_mark).setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back2:
			Animation scaleAnimationss = AnimationUtils.loadAnimation(this, R.anim.gradually);
			backButton.startAnimation(scaleAnimationss);
			myDialog("取消发表这张图片？", "");
			break;
		case R.id.save_album:
			dialogWithPicDraw(context, R.id.save_album);
			break;
		case R.id.layout_select_build_mark:
			startActivity(new Intent(this, SearchBuildMarkActivity.class));
			break;
		case R.id.ly_permission:
			startActivityForResult(new Intent(Upload2Activity.this, PermissionActivity.class), 1);
			break;
		case R.id.ly_at:
			startActivityForResult(new Intent(Upload2Activity.this, At2Activity.class), 2);
			break;
		case R.id.txt_close:
			finish();
			break;
		case R.id.txt_goon:
			if (leftPhoto != null) {
				Utils.takePhoto(context, 0, leftPhoto, null);
				finish();
			}
			break;
		// A pending task id takes priority over isCreate. So even a new left photo goes through
		// uploadBeau while "beau_task_process_id" is set.
		case R.id.txt_upload:
			if (!(SM.spLoadString(context, "beau_task_process_id").equals("no_value"))) {
				uploadBeau();
			} else {
				if (isCreate == true) {
					System.out.println("左图============");
					MobclickAgent.onEvent(this, "upload_left_android");
					uploadLeft();
				} else {
					System.out.println("右图===========");
					MobclickAgent.onEvent(this, "upload_riht_android");
					uploadRight();
				}
			}
			break;
		case R.id.img_sina:
			dialogWithPicDraw(context, R.id.img_sina);
			// The icon switches right after the dialog opens, while the actual share happens later
			// from the delayed runnable.
			sinaImage.setImageResource(R.drawable.ltboy_wb_on_2x);
			MobclickAgent.onEvent(this, "ShareToSINA_android");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only data is checked and resultCode is ignored, so any result that returns an intent
		// updates the fields.
		if (data != null) {
			switch (requestCode) {
			case 1:
				toSeeType = data.getExtras().getString("tosee_type");
				// "2" means one chosen user, whose id is kept and whose name is shown. "1" means
				// followed users. Any other value shows "all". toSeeType is stored either way and
				// sent by uploadLeft.
				if (toSeeType.equals("2")) {
					toSeeUserId = data.getExtras().getString("tosee_userID");
					String name = data.getExtras().getString("tosee_userName");
					typeView.setText(name);
				} else if (toSeeType.equals("1")) {
					typeView.setText("我关注的人");
				} else {
					typeView.setText("所有人");
				}
				break;
			case 2:
				// Keeps the chosen user id for doNoticLeft after the left upload.
				noticeUserId = data.getExtras().getString("notice_userid");
				String noticName = data.getExtras().getString("notice_userName");
				atView.setText(noticName);
				break;
			}
		}
	}

	public static void shareSinaFor(Upload2Activity activity) {
		activity.doShareSina();
	}

	private void doShareSina() {
		// Text falls back in order: typed message, then the saved "sharetxt", then the share_info
		// string resource. For example, an empty input with "sharetxt" stored as "no_value" shares
		// share_info.
		String string = messageInput.getText().toString();
		if (string.equals("")) {
			string = SM.spLoadString(this, "sharetxt");
			if (string.equals("") || string.equals("no_value")) {
				string = getResources().getString(R.string.share_info);
			}
		}
		if (SM.spLoadString(this, "title").equals("")) {
		} else {
		}
		shareService.setShareContent(string);
		// Shares the file at pic_share_or_save.jpg, not the uploaded pic_final.jpg, so that file
		// must exist before this runs.
		shareService.setShareImage(new UMImage(context, new File("/sdcard/yiban/images/pic_share_or_save.jpg")));
		shareComment.share(SHARE_MEDIA.SINA, shareService);
	}

	public static void saveAlbumFor(Upload2Activity activity) {
		activity.doSaveAlbum();
	}

	private void doSaveAlbum() {
		Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.gradually);
		saveAlbumButton.startAnimation(scaleAnimation);
		Utils.checkHalfPath(context);
		// The timestamp has one-second resolution, giving names like IMG_yyyyMMdd_HHmmss.jpg. Two
		// saves in the same second target the same file name.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
		Date date = new Date();
		String str = dateFormat.format(date);
		File surfile = new File("/sdcard/yiban/images/pic_share_or_save.jpg");
		File desfile = new File("/sdcard/yiban/myCollect/IMG_" + str + ".jpg");
		// A copy failure is caught and reported with a toast, so the screen stays open either way.
		try {
			SM.copyFile(surfile, desfile);
			SM.toast(this, "图片已保存至" + "/sdcard/yiban/myCollect/", 1);
		} catch (IOException e) {
			e.printStackTrace();
			SM.toast(this, "图片保存失败", 1);
		}
	}

	@Override
	protected void onPause() {
		// The application-level callback is cleared before stopping, so no further fix is routed
		// to this activity while it is paused. onResume installs a new callback if no fix was
		// received.
		if (locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Repeats the onPause shutdown in case the client was started again after the last pause.
		if (locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}
		super.onDestroy();
	}

	// ======================================================================
	// 参数

	// 可见权限
	String toSeeType = "", toSeeUserId = "";;
	// @用户
	String noticeUserId = "";

	// ======================================================================

	private void uploadLeft() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("photo", photoFile);
		params.put("userid", Utils.get_user_id(this));
		// The title is visible only when a class type was chosen. The notes then start with it:
		// title "#Food#" and message "hi" give "#Food#hi".
		if (titleView.getVisibility() == View.VISIBLE) {
			String contentString = titleView.getText().toString().trim()
					+ messageInput.getText().toString().trim();
			params.put("notes", contentString);
		} else {
			params.put("notes", messageInput.getText().toString().trim());
		}
		params.put("shape", shapeType + "");
		params.put("tosee_type", toSeeType);
		params.put("tosee_userID", toSeeUserId);
		
		if (location != null) {
			params.put("longitude", String.valueOf(location.getLongitude()));
			params.put("latitude", String.valueOf(location.getLatitude()));
			params.put("Province", String.valueOf(location.getProvince()));
			params.put("City", String.valueOf(location.getCity()));
			params.put("CityCode", String.valueOf(location.getCityCode()));
			params.put("district", String.valueOf(location.getDistrict()));
		}
		// Each optional id is sent only when its preference holds something other than "no_value".
		if (!SM.spLoadString(this, "class_id").equals("no_value")) {
			params.put("class_id", SM.spLoadString(this, "class_id"));
		}
		if (!SM.spLoadString(this, "lovers_id").equals("no_value")) {
			params.put("lovers_id", SM.spLoadString(this, "lovers_id"));
		}
		if (!SM.spLoadString(this, "theme_id").equals("no_value")) {
			params.put("theme_id", SM.spLoadString(this, "theme_id"));
		}
		if (!SM.spLoadString(this, "topic_id").equals("no_value")) {
			params.put("topic_id", SM.spLoadString(this, "topic_id"));
		}
		if (!SM.spLoadString(this, "lbstag_bdnum").equals("no_value")) {
			params.put("lbstag_bdnum", SM.spLoadString(this, "lbstag_bdnum"));
		}
		// HashMap.put replaces an existing value. So a build mark chosen in this session overrides
		// the "lbstag_bdnum" taken from preferences just above.
		if (buildMarkData != null) {
			params.put("lbstag_bdnum", buildMarkData.getLbstag_bdnum());
			params.put("lbstag_name", buildMarkData.getLbstag_name());
			params.put("lbstag_longitude", buildMarkData.getLbstag_longitude());
			params.put("lbstag_latitude", buildMarkData.getLbstag_latitude());
			params.put("lbstag_city", buildMarkData.getLbstag_city());
		}

		// PublishPhotoCallback is given this activity to handle the server reply; the message
		// string is the progress text.
		JsonTask jsonTask = new JsonTask(this, Utils.get_url_root(this) + ApiSite.half_upload_left_android,
				new PublishPhotoCallback(this), 1, "正在上传图片...");
		jsonTask.asyncJson(params, true);
	}

	private void uploadBeau() {

		// Task uploads send "user_id" instead of "userid" and carry no notes, visibility or
		// location.
		Map<String, Object> params2 = new HashMap<String, Object>();
		params2.put("pass_key", ApiSite.pass_key);
		params2.put("photo", photoFile);
		params2.put("user_id", Utils.get_user_id(this));
		params2.put("shape", shapeType + "");
		params2.put("beau_task_process_id", SM.spLoadString(context, "beau_task_process_id"));

		JsonTask jsonTask2 = new JsonTask(this, Utils.get_url_root(this) + ApiSite.half_beau_photo_upload,
				new PublishFinishCallback(this), 1, "正在上传图片...");
		jsonTask2.asyncJson(params2, true);
	}

	private void uploadRight() {
		String left_photo_userID = SM.spLoadString(this, "left_photo_userID");
		String left_photo_id = SM.spLoadString(this, "left_photo_id");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("photo", photoFile);
		params.put("userid", Utils.get_user_id(this));
		// Unlike uploadLeft, the message is sent untrimmed and without the title prefix.
		params.put("notes", messageInput.getText().toString());
		params.put("shape", shapeType + "");
		params.put("left_userid", left_photo_userID);
		params.put("left_photoid", left_photo_id);
		if (location != null) {
			params.put("longitude", String.valueOf(location.getLongitude()));
			params.put("latitude", String.valueOf(location.getLatitude()));
			params.put("Province", String.valueOf(location.getProvince()));
			params.put("City", String.valueOf(location.getCity()));
			params.put("CityCode", String.valueOf(location.getCityCode()));
			params.put("district", String.valueOf(location.getDistrict()));
		}

		// The left photo's id and owner are also passed to the callback, along with this activity.
		JsonTask jsonTask = new JsonTask(this, Utils.get_url_root(this) + ApiSite.half_upload_right,
				new PublishRightPhotoCallback(this, left_photo_id, left_photo_userID), 1,
				"正在上传图片...");
		jsonTask.asyncJson(params, true);
	}

	public void doNoticLeft(String left_id) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", Utils.get_user_id(this));
		params.put("left_id", left_id);
		// Sends the chosen @ user id, which is an empty string when none was picked.
		params.put("notice_userid", noticeUserId);
		JsonTask jsonTask = new JsonTask(this, Utils.get_url_root(this) + ApiSite.half_pushfollow_userid_android,
				new LeftNotifyCallback(this), 1);
		jsonTask.asyncJson(params, true);
	}

	public void doNoticRight(String right_photoid, String left_photoid, String left_userid) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", Utils.get_user_id(this));
		params.put("right_photoid", right_photoid);
		params.put("left_photoid", left_photoid);
		params.put("left_userid", left_userid);

		// Sends the new right photo id together with the left photo's id and owner to the push
		// endpoint; the reply goes to RightNotifyCallback.
		JsonTask jsonTask = new JsonTask(this, Utils.get_url_root(this) + ApiSite.half_push_right,
				new RightNotifyCallback(this), 1);
		jsonTask.asyncJson(params, true);
	}

	public void myDialog(String titlestr, String msgstr) {
		// Each call creates a new dialog and stores it in the public field, replacing any earlier
		// reference.
		dialog = new Dialog(this, R.style.msg_dialog);
		dialog.setContentView(R.layout.dialog_alertmsg);
		dialog.show();
		TextView title = (TextView) dialog.findViewById(R.id.msg_title);
		TextView msg = (TextView) dialog.findViewById(R.id.msg_msg);
		// The message view is hidden, so msgstr is set but not seen; only the title shows.
		msg.setVisibility(TextView.GONE);
		title.setText(titlestr);
		msg.setText(msgstr);

		Button closeok, cancelok;
		closeok = (Button) dialog.findViewById(R.id.Button_closeok);
		cancelok = (Button) dialog.findViewById(R.id.Button_cancleok);
		// Both buttons get listener objects built with this activity; which one closes the screen
		// depends on those classes.
		cancelok.setOnClickListener(new DismissFinishClickListener2(this));
		closeok.setOnClickListener(new DismissClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// super is not called, so Back never closes the screen by itself; it only opens the cancel
		// prompt.
		myDialog("取消发表这张图片？", "");
	}
	
	public void dialogWithPicDraw(Context mContext, int mId) {
		Dialog dialog = new Dialog(mContext);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_with_pic_draw, null);
		HalfShapeView shapeView = (HalfShapeView) view.findViewById(R.id.halfShapeView);
		
		// Uses the same three preview cases as onCreate, with the last argument always 0 here,
		// drawn in a new HalfShapeView inside the dialog.
		if (!(SM.spLoadString(mContext, "beau_task_process_id").equals("no_value"))) {
			shapeView.showViewWithLeftPhotoIsHalf(String.valueOf(shapeType), SM.spLoadString(mContext, "left_photo_URL"), "/sdcard/yiban/images/pic_final.jpg",0);
		}else {
			if (isCreate == true) {
				shapeView.showView(String.valueOf(shapeType), "/sdcard/yiban/images/pic_final.jpg", "",0);
			} else {
				shapeView.showView(String.valueOf(shapeType), SM.spLoadString(mContext, "left_photo_URL"), "/sdcard/yiban/images/pic_final.jpg", 0);
			}
		}
		
		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		// 隐藏对话框标题分隔线
		if (Build.VERSION.SDK_INT >= 14) {
			try {
				// getIdentifier returns 0 when no such id exists, so the lookup can give null; the
				// null check and the catch keep a missing divider from breaking the dialog.
				View divider = dialog.findViewById(mContext.getResources().getIdentifier("android:id/titleDivider", null, null));
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		dialog.show();
		
		// The runnable is posted to the main looper 1500 ms after the dialog is shown. It receives
		// the dialog's preview view, the dialog and the clicked id, so one runnable class serves
		// both save and share.
		Handler sync = new Handler(this.getMainLooper()) ;
		Runnable saveRunnable = new ShareSaveRunnable(this, shapeView, dialog, mId) ;
		sync.postDelayed(saveRunnable, 1500L);
	}
}
