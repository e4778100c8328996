/*
 * Static helpers shared across the app: fixed storage paths under /sdcard/yiban/, preference and
 * intent key strings, and routines for image matrices, blurring, broadcasts, chat messages and
 * dialogs. Many helpers read or write SM string preferences. takePhoto resets its photo keys with
 * clearSp4Photo, stores the keys its action needs, then opens Camera2Activity. checkHalfPath
 * creates the folders, so both paths that copy an asset onto the card call it first. The chat
 * helpers store names and avatars as intent extras in goToChatIntent and as EMMessage attributes
 * in huanxin_send_add_params, using the same key strings.
 */
package com.qh.half.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.plus.GridViewWithAutoLoad;
import android.plus.ImageLoadUtil;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.util.AQUtility;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qh.half.R;
import com.qh.half.activity.HuanXinChatActivity;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.adapter.AlbumGridAdapter;
import com.qh.half.adapter.BuildMarkWithCityAdapter;
import com.qh.half.adapter.HalfGridAdapter;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.adapter.SearchPicAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.RightPhoto;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import unnamed.HalfListScrollListener;
import unnamed.BuildMarkScrollListener;
import unnamed.HalfGridScrollListener;
import unnamed.AlbumGridScrollListener;
import unnamed.SearchPicScrollListener;
import unnamed.AvatarBlurCallback;
import unnamed.DialogDismissClickListener2;

/**
 * Holds only static members, so nothing here keeps per-instance state, and every method takes the
 * Context it needs.
 */
public class Utils {
	/** 半圆相关数据文件所在目录 */
	public static final String filePath_root = "/sdcard/yiban/";
	/** 保存文件所在目录 */
	public static final String filePath_save = filePath_root + "myCollect/";
	/** 拍摄的文件所在目录 */
	public static final String filePath_pic = filePath_root + "images/";
	/** 更新APK文件所在目录 */
	public static final String filePath_update_apk = filePath_root + "apk/";
	/** 缓存文件所在目录 */
	public static final String filePath_temp = filePath_root + "temp/";
	/** 分享或保存图片文件所在路径 */
	public static final String absolute_filePath_pic_share_or_save = filePath_pic + "pic_share_or_save.jpg";
	/** 相机拍照保存文件所在绝对路径 */
	public static final String absolute_filePath_pic_take_photo = filePath_pic + "pic_take_photo.jpg";
	/** 裁剪图片保存文件所在绝对路径 */
	public static final String absolute_filePath_pic_crop = filePath_pic + "pic_crop.jpg";
	/** 最终图片保存文件所在绝对路径 */
	public static final String absolute_filePath_pic_final = filePath_pic + "pic_final.jpg";
	/** 搜索图片保存文件所在绝对路径 */
	public static final String absolute_filePath_pic_search = filePath_pic + "pic_search.jpg";
	/** 用户头像保存文件所在绝对路径 */
	public static final String absolute_filePath_pic_head = filePath_pic + "pic_head.jpg";
	/** 拍照默认背景图的路径 */
	public static final String absolute_filePath_pic_assets_bg_take_photo = filePath_pic + "5as3v78th63vd98ec25hhdjjdh";
	/** 情侣首页的背景 */
	public static final String absolute_filePath_pic_assets_bg_lovers_week = filePath_pic + "qwe15gy5as3v78th63vd98ec25";
	/** 情侣引导页的背景 */
	public static final String absolute_filePath_pic_assets_loversguide_1 = filePath_pic + "asdxcvsfd321xz4asd2gh676sd";
	/**
	 * Second lovers-guide background; like the other asset targets, it is filePath_pic joined with
	 * a fixed file name.
	 */
	public static final String absolute_filePath_pic_assets_loversguide_2 = filePath_pic + "xv132F1SD5G7FASD1F1S3DF486";
	/** 引导页的背景 */
	public static final String absolute_filePath_pic_assets_startguide_0 = filePath_pic + "bh52178f6s7df611zx68as51f9";
	/**
	 * The start-guide pages 1 to 4 follow the same scheme as page 0: filePath_pic plus a fixed
	 * name.
	 */
	public static final String absolute_filePath_pic_assets_startguide_1 = filePath_pic + "df1g86qre23f1a35d4g8g5dfg5";
	public static final String absolute_filePath_pic_assets_startguide_2 = filePath_pic + "8d12a1sdf864df5g1s23fg486a";
	public static final String absolute_filePath_pic_assets_startguide_3 = filePath_pic + "uyi756132c1vb564df5gh676sd";
	public static final String absolute_filePath_pic_assets_startguide_4 = filePath_pic + "zxc13g54h8s4g51df654sf513S";
	/** 搜索页背景 */
	public static final String absolute_filePath_pic_assets_bg_search_1 = filePath_pic + "sf5gj7x13j4s4hd5fgh8a45fgn";
	/** 个人中心背景 */
	public static final String absolute_filePath_pic_assets_bg_usercente_1 = filePath_pic + "kd2as6df6as2df31a5sd1asjfl";
	/**
	 * The user-centre backgrounds 2 and 3 are likewise fixed file names under filePath_pic.
	 */
	public static final String absolute_filePath_pic_assets_bg_usercente_2 = filePath_pic + "asdj16asd3fa5s1da23sd1fkla";
	public static final String absolute_filePath_pic_assets_bg_usercente_3 = filePath_pic + "89q4d2a1sdas4d5as1da5s4da5";
	
	/** 服务器根地址的存储键 */
	public static final String url_root = "url_root";
	
	/**
	 * Preference keys read through SM.spLoadString; the user_* keys back the get_user_* getters
	 * below.
	 */
	public static final String user_name = "user_name";
	public static final String user_id = "user_id";
	public static final String user_head = "user_head";
	public static final String user_head_anonymous = "user_head_anonymous";
	public static final String user_longitude = "user_longitude";
	public static final String user_latitude = "user_latitude";
	public static final String user_city_id = "user_city_id";
	public static final String user_city_name = "user_city_name";
	public static final String user_is_sex = "user_is_sex";
	/**
	 * takePhoto and clearSp4Photo write these keys as string literals with the same text, so
	 * renaming a constant here does not change what they store.
	 */
	public static final String lbstag_bdnum = "lbstag_bdnum";
	public static final String theme_id = "theme_id";
	public static final String topic_id = "topic_id";
	public static final String classType = "classType";
	public static final String class_id = "class_id";
	public static final String city_id = "city_id";
	public static final String city_name = "city_name";
	public static final String beau_task_process_id = "beau_task_process_id";
	public static final String lovers_id = "lovers_id";
	
	/**
	 * Two menu labels, report and delete, in that order, so index 0 is report.
	 */
	public static final String[] array_list_bar_04 = new String[]{"举报","删除"};
	
	/**
	 * TYPE and IS_CREATE_LEFT are the keys under which takePhoto stores the shape type and whether
	 * a new left photo is being made.
	 */
	public static final String take_photo_for_system = "take_photo_for_system";
	public static final String IS_CREATE_LEFT = "IS_CREATE_LEFT";
	public static final String TYPE = "TYPE";
	/**
	 * Action codes for takePhoto. Code 1 has no case there, so it keeps the defaults: create left,
	 * type "0".
	 */
	public static final int take_photo_action_add_right = 0;
	public static final int take_photo_action_create_left = 1;
	public static final int take_photo_action_create_left_with_class = 2;
	public static final int take_photo_action_create_left_with_lovers = 3;
	public static final int take_photo_action_create_left_with_theme = 4;
	public static final int take_photo_action_create_left_with_topic = 5;
	public static final int take_photo_action_create_left_with_buildmark = 6;
	public static final int take_photo_action_add_right_task = 7;
	
	/**
	 * Three filter labels; index 0 selects all photos.
	 */
	public static final String[] array_photo_type = new String[]{"全部", "已拼", "未拼"};
	
	/**
	 * Values of the tag_update_list_action extra sent by sendBroadcast_update_listview.
	 */
	public static final int tag_update_list_action_add_right = 0;
	public static final int tag_update_list_action_del_right = 1;
	public static final int tag_update_list_action_del_left = 2;
	
	public static final String search_result = "search_result";
	public static final String secret_join = "secret_join";
	public static final String anonymous = "anonymous";
	public static final String anonymous_head = "anonymous_head";
	public static final String anonymous_name = "anonymous_name";
	
	/**	是否需要裁剪 */
	public static final String need_crop = "need_crop";
	
	/** 已选地标数据的标记 */
	public static final String buildMarkSelectedData = "buildMarkSelectedData";
	/** 特殊动作标记 */
	public static final String special_action = "special_action";
	
	/** 聊天页面title显示 */
	public static final String title_chat = "title_chat";
	/** 是否想要下载 */
	public static final String isWantDownload = "isWantDownload";
	
	/** 推送信息type -> 点赞 */
	public static final String push_type_praise = "push_type_praise";
	/** 推送信息type -> 聊天 */
	public static final String push_type_chat = "push_type_chat";
	/**
	 * Push-type keys for chat pushes that arrive without a name, or without a name but with a user
	 * id.
	 */
	public static final String push_type_chat_no_name = "push_type_chat_no_name";
	public static final String push_type_chat_no_name_userid = "push_type_chat_no_name_userid";
	/** 推送信息type -> 21和22 */
	public static final String push_type_21_and_22 = "push_type_21_and_22";
	/** 推送信息type -> 31和32 */
	public static final String push_type_31_and_32 = "push_type_31_and_32";
	/** 推送信息type -> 33 */
	public static final String push_type_33 = "push_type_33";
	/** 推送信息type -> 41 */
	public static final String push_type_41 = "push_type_41";
	/** 推送信息type -> 5 */
	public static final String push_type_5 = "push_type_5";
	/** 推送信息type -> 8 */
	public static final String push_type_8 = "push_type_8";
	/**是否出现红点02*/
	public static final String isShowDot_02 = "isShowDot_02";
	
	/**
	 * Key for the start-guide flag.
	 */
	public static final String start_guide = "start_guide";
	
	/**	个人中心图片宽度 */
	public static final int img_width_usercenter = 500;
	/**	用户头像宽度 */
	public static final int img_width_user_head = 300;
	/**	两列时的宽度 */
	public static final int width_column_2 = 150;
	/**	图片尺寸比例 */
	public static final double img_size = 0.47;
	/**	三列时的宽度 */
	public static final int width_column_3 = 100;
	/**	个人中心背景比例 */
	public static final double bg_scale_usercenter = 1.1;
	/**	情侣和琐事背景比例 */
	public static final double bg_scale_lover_and_trifle = 0.41;
	
	/**
	 * Builds the ImageView matrix so the image's shorter side fills the screen width. Example:
	 * screen 1080 wide with a 4000x3000 image gives scale 1080/3000 = 0.36; a 3000x4000 image
	 * gives the same 0.36. Context must be an Activity because of the cast.
	 */
	public static void fitScreen(Context context, ImageView iv, int imgWidth, int imgHeight, int rotate, boolean flip){
		int width = SM.getScreenWidth((Activity)context);
		Matrix matrix = new Matrix();
		
		float scale;
		if(imgWidth > imgHeight){
			scale = (float)width / (float)imgHeight;
		}else{
			scale = (float)width / (float)imgWidth;
		}
		
		// Any nonzero rotate turns the image by exactly 90 degrees. The translate by imgHeight
		// moves the rotated image back into positive x, and the rotated image's width is then
		// imgHeight, so the scale is recomputed from it.
		if(rotate != 0){
			matrix.setRotate(90);
			matrix.postTranslate(imgHeight, 0);
			scale = (float)width / (float)imgHeight;
		}
		// postScale runs after the rotation and translation, so the offset imgHeight is scaled too
		// and lines up with the scaled image.
		matrix.postScale(scale, scale);
		iv.setImageMatrix(matrix);
		
		// Mirroring is only applied when rotate is 0 or 90; any other value leaves set false, so
		// the matrix set above stays as it is.
		if(flip){
			boolean set = false;
			Matrix matrix2 = new Matrix();
			switch (rotate) {
			case 0:
				set = true;
				// This negates y. The translate below by scale * imgHeight moves the mirrored image
				// back into view.
				matrix2.setValues(new float[]{
						1,0,0,
						0,-1,0,
						0,0,1});
				break;
			case 90:
				set = true;
				// Negates x, mirroring left and right.
				matrix2.setValues(new float[]{-1,0,0,
						0,1,0,
						0,0,1});
				break;
			}
			if(set){
				// For rotate 0 the mirrored extent is imgHeight; for 90 it is the larger of the
				// two sides. This length times scale is how far the image is shifted down after
				// mirroring.
				int mirroredSide = rotate == 0 ? imgHeight : (imgWidth > imgHeight ? imgWidth : imgHeight); 
				float offsetY = scale * mirroredSide;
				// setConcat(matrix, matrix2) applies matrix2 first, so the mirror acts on the
				// source pixels before the rotation and scale, and the translate then acts on the
				// final result.
				matrix.setConcat(matrix, matrix2);
				matrix.postTranslate(0, offsetY);
				iv.setImageMatrix(matrix);
			}
		}
		
	}
	
	/**
	 * Copies a bundled asset onto the card and shows it from there by file path. checkHalfPath
	 * runs first so the images folder exists before the copy.
	 */
	public static void loadBigLocResImg(Context context, ImageView imageView, int holderID, String fileName, String sdcardPath) {
		Utils.checkHalfPath(context);
		SM.copyAssetsToSdcard(context, fileName, sdcardPath);
		ImageLoadUtil.show(context, sdcardPath, imageView, holderID);
	}
	
	/**
	 * Stores the state for a camera session in preferences, then opens Camera2Activity. The length
	 * of params depends on the action: class and topic read 2 entries, lovers, theme and
	 * build-mark read 1, and add_right_task reads 3. leftPhoto is read only for add_right.
	 */
	public static void takePhoto(Context context, int actionType, LeftPhoto leftPhoto, String[] params) {
		boolean isCreateLeft = true;
		String type = "0";	// 拍摄作品类别
		// Reset first, so keys left over from an earlier session with another action cannot carry
		// over. The left_photo_* and to_* keys are not part of that reset.
		clearSp4Photo(context);
		switch (actionType) {
		case take_photo_action_add_right:
			isCreateLeft = false;
			// A null or blank shape falls back to type "0".
			if(leftPhoto.left_photo_shape != null && !leftPhoto.left_photo_shape.trim().equals("")){
				type = leftPhoto.left_photo_shape;
			}else{
				type = "0";
			}
			SM.spSaveString(context, "left_photo_id", leftPhoto.left_photo_id);
			SM.spSaveString(context, "left_photo_userID", leftPhoto.left_photo_userID);
			SM.spSaveString(context, "left_photo_URL", leftPhoto.left_photo_URL);
			SM.spSaveString(context, "to_userid", leftPhoto.left_photo_userID);
			SM.spSaveString(context, "to_username", leftPhoto.left_photo_user_name);
			SM.spSaveString(context, "to_headimgurl", leftPhoto.left_photo_user_head);
			break;
		case take_photo_action_create_left_with_class:
			SM.spSaveString(context, "classType", params[0]);
			SM.spSaveString(context, "class_id", params[1]);
			break;
		case take_photo_action_create_left_with_lovers:
			SM.spSaveString(context, "lovers_id", params[0]);
			break;
		case take_photo_action_create_left_with_theme:
			SM.spSaveString(context, "theme_id", params[0]);
			break;
		case take_photo_action_create_left_with_topic:
			SM.spSaveString(context, "classType", params[0]);
			SM.spSaveString(context, "topic_id", params[1]);
			break;
		case take_photo_action_create_left_with_buildmark:
			SM.spSaveString(context, "lbstag_bdnum", params[0]);
			break;
		case take_photo_action_add_right_task:
			isCreateLeft = false;
			type = params[0];
			SM.spSaveString(context, "beau_task_process_id", params[1]);
			// If no left photo URL is given, the bundled bg_take_photo.png asset is copied to its
			// card path, and that path is stored as left_photo_URL instead.
			if(params[2] != null && !params[2].equals("")){
				SM.spSaveString(context, "left_photo_URL", params[2]);
			}else{
				Utils.checkHalfPath(context);
				SM.copyAssetsToSdcard(context, "bg_take_photo.png", Utils.absolute_filePath_pic_assets_bg_take_photo);
				SM.spSaveString(context, "left_photo_URL", Utils.absolute_filePath_pic_assets_bg_take_photo);
			}
			break;
		}
		
		// These two keys are written for every action, including actions with no case in the
		// switch.
		SM.spSaveBoolean(context, IS_CREATE_LEFT, isCreateLeft);
		SM.spSaveString(context, TYPE, type);
		Intent intent = new Intent(context, Camera2Activity.class);
		context.startActivity(intent);
	}
	
	/**
	 * Writes the "no_value" marker rather than removing keys. This is the same marker get_url_root
	 * treats as unset.
	 */
	public static void clearSp4Photo(Context context){
		SM.spSaveString(context, "classType", "no_value");
		SM.spSaveString(context, "class_id", "no_value");
		SM.spSaveString(context, "buildMarkSelectedData", "no_value");
		SM.spSaveString(context, "lovers_id", "no_value");
		SM.spSaveString(context, "theme_id", "no_value");
		SM.spSaveString(context, "topic_id", "no_value");
		SM.spSaveString(context, "lbstag_bdnum", "no_value");
		SM.spSaveString(context, "beau_task_process_id", "no_value");
	}
	
	/**
	 * mkdirs also creates the /sdcard/yiban/ root as a parent. The temp folder becomes the AQuery
	 * cache. The async clean starts once the cache passes 60 MiB and trims it toward 50 MiB.
	 */
	public static void checkHalfPath(Context context){
		new File(filePath_pic).mkdirs();
		new File(filePath_save).mkdirs();
		new File(filePath_update_apk).mkdirs();
		new File(filePath_temp).mkdirs();
		AQUtility.setCacheDir(new File(Utils.filePath_temp));
		AQUtility.cleanCacheAsync(context, 60L * 1024 * 1024, 50L * 1024 * 1024);
	}
	
	/**
	 * Each setFastDeal overload wraps its adapter in a matching scroll-stop listener. The listener
	 * type is chosen by the static types of the view and adapter at compile time.
	 */
	public static void setFastDeal(ListViewWithAutoLoad listView, HalfListAdapter adapter){
		listView.setScrollStopListener(new HalfListScrollListener(adapter));
	}
	
	public static void setFastDeal(android.plus.ListViewWithAutoLoad listView, BuildMarkWithCityAdapter adapter){
		listView.setScrollStopListener(new BuildMarkScrollListener(adapter));
	}
	
	public static void setFastDeal(GridViewWithAutoLoad gridView, HalfGridAdapter adapter){
		gridView.setScrollStopListener(new HalfGridScrollListener(adapter));
	}
	
	/**	相册页面使用 */
	public static void setFastDeal(GridViewWithAutoLoad gridView, AlbumGridAdapter adapter) {
		gridView.setScrollStopListener(new AlbumGridScrollListener(adapter));
	}
	
	/**	搜索页面引入 */
	public static void setFastDeal(GridViewWithAutoLoad gridView, SearchPicAdapter adapter) {
		gridView.setScrollStopListener(new SearchPicScrollListener(adapter));
	}
	
	/**
	 * Downloads url into filePath with AQuery. Completion goes to an AvatarBlurCallback built with
	 * this context and view, so the download is asynchronous and this method returns at once.
	 */
	public static void setUrlFileToFilter(Context context, String url, String filePath, GPUImageView gpuImageView) {
		AQuery iacAQuery = new AQuery(context);
		
		iacAQuery.download(url, new File(filePath), new AvatarBlurCallback(context, gpuImageView));
	}
	
	/**
	 * 设置模糊背景
	 * @param bitmap
	 */
	public static void setImgToBlur(Bitmap bitmap, GPUImageView gpuImageView) {
		// The previous image is deleted first so the old bitmap is not kept while the new one is
		// set. The blur filter with size 10 is applied after setImage, and requestRender draws the
		// result.
		gpuImageView.getGPUImage().deleteImage();
		gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_CROP);
		gpuImageView.setImage(bitmap);
		gpuImageView.setFilter(new GPUImageGaussianBlurFilter(10f));
		gpuImageView.requestRender();
	}
	
	/**
	 * 判断是否为小米手机
	 * @return
	 */
	public static boolean isXiaoMi(){
		// Lower-casing the manufacturer makes the match case-insensitive, so "Xiaomi" and "XIAOMI"
		// both return true.
		String manufacturer = Build.MANUFACTURER;
		if(manufacturer.toLowerCase().equals("xiaomi"))
			return true;
		else
			return false;
	}

	/**	通知未读 */
	public static void sendBroadcast_unread(Context context) {
		// Implicit broadcast: only receivers registered for the action string "unread" get it, and
		// it carries no extras.
		Intent intent = new Intent();
		intent.setAction("unread");
		context.sendBroadcast(intent);
	}
	/**	通知拼花列表有修改 */
	public static void sendBroadcast_update_listview(Context context, int tag_update_list_action, String left_photo_id, RightPhoto rightPhoto) {
		// RightPhoto must be Serializable or Parcelable for this putExtra overload. Receivers use
		// tag_update_list_action to tell add-right from delete-right and delete-left.
		Intent intent = new Intent();
		intent.setAction("update_listview");
		intent.putExtra("tag_update_list_action", tag_update_list_action);
		intent.putExtra("left_photo_id", left_photo_id);
		intent.putExtra("rightPhoto", rightPhoto);
		context.sendBroadcast(intent);
	}
	
	/**
	 * "no_value" means no root has been saved, and then the built-in ApiSite.url_root is used.
	 * Otherwise the stored root wins; it is read a second time to return it.
	 */
	public static String get_url_root(Context context){
		if(SM.spLoadString(context, url_root).equals("no_value")){
			return ApiSite.url_root;
		}else{
			return SM.spLoadString(context, url_root);
		}
	}
	
	public static String get_user_id(Context context){
		return SM.spLoadString(context, user_id);
	}

	/** A reward theme's explain page on the server, for the signed-in user. */
	public static String get_theme_page_url(Context context, String theme_id){
		// Joins root, path and query with the raw theme_id. For example, theme 7 gives
		// ...?theme_id=7&act=1&user_id=<stored id>&pass_key=<ApiSite.pass_key>.
		return get_url_root(context) + ApiSite.half_theme_detail + "?theme_id=" + theme_id
				+ "&act=1&user_id=" + get_user_id(context) + "&pass_key=" + ApiSite.pass_key;
	}
	
	public static String get_user_name(Context context){
		return SM.spLoadString(context, user_name);
	}
	
	public static String get_user_head_url(Context context){
		return SM.spLoadString(context, user_head);
	}
	
	public static String get_user_head_anonymous_url(Context context){
		return SM.spLoadString(context, user_head_anonymous);
	}
	
	public static String get_user_longitude(Context context){
		return SM.spLoadString(context, user_longitude);
	}
	
	public static String get_user_latitude(Context context){
		return SM.spLoadString(context, user_latitude);
	}
	
	public static String get_user_city_id(Context context){
		return SM.spLoadString(context, user_city_id);
	}
	
	public static String get_user_city_name(Context context){
		return SM.spLoadString(context, user_city_name);
	}
	
	public static final String from_userid = "from_userid";
	public static final String from_username = "from_username";
	public static final String from_headimgurl = "from_headimgurl";
	public static final String to_userid = "to_userid";
	public static final String to_username = "to_username";
	public static final String to_headimgurl = "to_headimgurl";
	public static final String isAnonymous = "isAnonymous";
	
	/**
	 * Stamps an outgoing chat message with the sender's stored profile and the recipient's name
	 * and avatar. The recipient values come from the extras that goToChatIntent put on the
	 * launching intent, so context must be that chat Activity.
	 */
	public static void huanxin_send_add_params(Context context, EMMessage message){
		message.setAttribute(from_userid, Utils.get_user_id(context));
		message.setAttribute(from_username, Utils.get_user_name(context));
		message.setAttribute(from_headimgurl, Utils.get_user_head_url(context));
		message.setAttribute(to_username, ((Activity)context).getIntent().getStringExtra(to_username));
		message.setAttribute(to_headimgurl, ((Activity)context).getIntent().getStringExtra(to_headimgurl));
		// Anonymous name and avatar are added only when the layout has an R.id.title view. The
		// anonymous name is that title's current text, and the avatar is the stored anonymous head
		// URL, not the intent extra.
		if(((Activity)context).getIntent().getBooleanExtra(isAnonymous, false)) {
			message.setAttribute(anonymous, "1");
			if(((Activity)context).findViewById(R.id.title) != null){
				message.setAttribute(anonymous_name, ((TextView)((Activity)context).findViewById(R.id.title)).getText() + "");
				message.setAttribute(anonymous_head, get_user_head_anonymous_url(context));
			}
		}
	}
	
	/**
	 * Context is cast to Activity, so it must be an Activity.
	 */
	public static void goToChat(Context context, String userId, boolean anonymousChat, String chatTitle, String userName, String userHead, String userHeadAnonymous) {
		Intent intent = goToChatIntent(context, userId, anonymousChat, chatTitle, userName, userHead, userHeadAnonymous);
		((Activity)context).startActivity(intent);
	}
	
	/**
	 * isAnonymous is put only when anonymousChat is true. A reader using getBooleanExtra with a
	 * false default therefore sees false when the extra is absent.
	 */
	public static Intent goToChatIntent(Context context, String userId, boolean anonymousChat, String chatTitle, String userName, String userHead, String userHeadAnonymous) {
		Intent intent = new Intent(context, HuanXinChatActivity.class);
		intent.putExtra("chatType", 1);
		intent.putExtra("userId", userId);
		intent.putExtra(title_chat, chatTitle);
		intent.putExtra(to_username, userName);
		intent.putExtra(to_headimgurl, userHead);
		if(anonymousChat){
			intent.putExtra(isAnonymous, anonymousChat);
			intent.putExtra(anonymous_head, userHeadAnonymous);
		}
		return intent; 
	}
	
	/**
	 * Returns {nickname, headUrl}. Both entries stay null when the message is null.
	 */
	public static String[] huanxin_get_newest_nickname_and_head(String chatToUser){
		String[] nickname_and_head = new String[2];
		EMConversation conversation = EMChatManager.getInstance().getConversation(chatToUser);
		 // 获取此会话的第一条消息
		EMMessage message = conversation.getMessage(0);
     	if(message != null) {
     		// On a received message the peer is the sender, so the from_* attributes are read. On
     		// a sent message the peer is the recipient, so to_* is read. The name falls back to
     		// the conversation's user name and the head to "".
     		if(message.direct == EMMessage.Direct.RECEIVE){
     			nickname_and_head[0] = message.getStringAttribute(from_username, conversation.getUserName());
     			nickname_and_head[1] = message.getStringAttribute(from_headimgurl, "");
     		}else{
     			nickname_and_head[0] = message.getStringAttribute(to_username, conversation.getUserName());
     			nickname_and_head[1] = message.getStringAttribute(to_headimgurl, "");
     		}
     	}
		return nickname_and_head;
	}
	
	/**
	 * Chat login name and password come straight from preferences under literal keys.
	 */
	public static String get_huanxin_name(Context context){
		return SM.spLoadString(context, "huanxin_name");
	}
	
	public static String get_huanxin_password(Context context){
		return SM.spLoadString(context, "huanxin_password");
	}
	
	/**
	 * Drops the first 4 characters, then keeps the 1st, 4th, 7th, and so on of the rest. Example:
	 * "abcd123456" leaves "123456"; '1' (num 1) and '4' (num 1 after the reset at 3) are kept,
	 * giving "14". Input of 4 or fewer characters is returned unchanged.
	 */
	public static String decode_huanxin(String origin){
		String decoded = origin;
		if(origin.length() > 4){
			int decode_number = 1;
			int decode_number_optimum = 3;
			char[] raw = origin.substring(4).toCharArray();
			StringBuffer filtered = new StringBuffer();
			int num = 0;
			for(char item : raw){
				num++;
				if(num == decode_number){
					filtered.append(item);
				}
				// Resetting at 3 makes num cycle 1, 2, 3, so only the first of each three
				// characters matches decode_number.
				if(num >= decode_number_optimum){
					num = 0;
				}
			}
			decoded = filtered + "";
		}
		return decoded;
	}
	
	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" and formats it as month and day without leading zeros, for
	 * example month 3, day 7 gives "3月7日". Input that does not parse is logged and "" is returned.
	 */
	public static String changeDateFormat(String originDate){
		String changedString = "";
		try {
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = formater.parse(originDate);
			formater = new SimpleDateFormat("M月d日");
			changedString = formater.format(date);
		} catch (ParseException e) {
			Log4Trace.show(e);
		}
		return changedString;
	}
	
	/**
	 * Shows a centred, titleless message dialog with one button. The button is given a
	 * DialogDismissClickListener2 holding the dialog. The content view is animated as it appears,
	 * and back-press cancel is allowed.
	 */
	public static void dialogMessage(Context context, String msg) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		// A ColorDrawable created with no argument has colour 0, which is fully transparent. This
		// lets the inflated layout supply the visible background.
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_msg, null);
		((TextView) view.findViewById(R.id.txt_msg)).setText(msg);
		Button btn_enter = (Button) view.findViewById(R.id.btn_enter);
		btn_enter.setOnClickListener(new DialogDismissClickListener2(dialog));
		window.setContentView(view);
		
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		
		// 更改系统自带的Dialog默认的横线 将其设置成透明
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {    
			//获取界面元素
			try {
				// The divider is looked up by its framework resource name. If it is missing, the
				// id lookup yields no view, and the null check skips it. Any exception is logged,
				// so the dialog still shows.
				int dividerID = context.getResources().getIdentifier("android:id/titleDivider", null, null);  
		        View divider = dialog.findViewById(dividerID);
		        if(divider!=null)
		        	divider.setBackgroundColor(Color.parseColor("#00000000"));
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
			    
		
		// show() comes last so the dialog appears with its content, listener and animation already
		// set.
		dialog.show();
	}
	
}
