/*
 * Builds the user-center album strip: a row of square thumbnails from datas plus an optional add
 * tile, and the dialogs behind them. The four-option dialog lets the user view the gallery,
 * delete, open the album picker or take a photo. add and update upload a chosen file to the albums
 * endpoint through JsonTask; add creates or replaces by comparing selectedIndex with the list
 * size. selectedIndex and datas are shared with the listener and callback classes that call back
 * into this object.
 */
package com.qh.half.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.v3.AlbumLoadActivity;
import com.qh.half.model.UserCenterHeadAlbumsData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AddAlbumClickListener;
import unnamed.AlbumClickListener;
import unnamed.AlbumDeleteClickListener;
import unnamed.AlbumUpdateCallback;
import unnamed.AlbumUploadCallback;
import unnamed.DialogCancelClickListener;

/** 
 * 初始化用户中心相册
 * 
 */
public class InitUserCenterAlbums {
	/** 当前上下文内容 */
	public Context context;
	/** 容器 */
	LinearLayout container;
	/** 是否显示添加按钮 */
	public boolean showAddButton = true;
	/** 数据集合 */
	public ArrayList<UserCenterHeadAlbumsData> datas = new ArrayList<UserCenterHeadAlbumsData>();
	
	public ArrayList<UserCenterHeadAlbumsData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<UserCenterHeadAlbumsData> datas) {
		this.datas = datas;
	}

	/** 计算图片大小：屏幕宽度/除数 */
	float columnDivisor = 5.5f;
	/** 当前操作的图片位置 */
	public int selectedIndex = 0;

	/**
	 * context must be an Activity, since addItemView, the camera launch and the gallery launch all
	 * cast it.
	 */
	public InitUserCenterAlbums(Context context, boolean showAddButton, LinearLayout container, ArrayList<UserCenterHeadAlbumsData> datas) {
		this.context = context;
		this.showAddButton = showAddButton;
		this.container = container;
		this.datas = datas;
		Utils.checkHalfPath(context);
	}

	/** 添加一个item，返回视图 */
	ImageView addItemView(LinearLayout container) {
		// 获取屏幕宽度
		float width = SM.getScreenWidth((Activity) context);
		// Thumbnails are squares of screen width / 5.5; for example 1080 / 5.5 = 196.36, truncated
		// to 196 px.
		float addWidth = width / columnDivisor;
		int imgWidth = (int) addWidth;
		View v = LayoutInflater.from(context).inflate(R.layout.item_user_center_albums, null);
		ImageView img = (ImageView) v.findViewById(R.id.img);
		ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
		layoutParams.width = imgWidth;
		layoutParams.height = imgWidth;
		container.addView(v);
		return img;
	}

	/** 展示图片略缩图列表 */
	public void show() {
		container.removeAllViews();
		for (int i = 0; i < datas.size(); i++) {
			UserCenterHeadAlbumsData item = datas.get(i);
			// Each item's position is written back so showGallery can open at the tapped picture.
			item.setPosition(i);
			ImageView img = addItemView(container);
			ImageLoadUtil.show(context, item.getPhoto(), img, 100);
			img.setOnClickListener(new AlbumClickListener(this, item));
		}

		// The add tile appears only while there are fewer than 8 photos, placed after the
		// thumbnails at index datas.size().
		if (showAddButton && datas.size() < 8) {
			ImageView img = addItemView(container);
			img.setImageResource(R.drawable.add_pic);
			img.setOnClickListener(new AddAlbumClickListener(this));
		}
	}

	/** 添加相册图片 */
	public void add(String path) {
		// A selectedIndex equal to the list size means the add tile was chosen, so a new photo is
		// uploaded; any other value replaces the photo at that index.
		if (selectedIndex == datas.size()) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			// 提交的标识
			params.put("act", "add");
			// 授权码
			params.put("pass_key", ApiSite.pass_key);
			// 用户id
			params.put("user_id", Utils.get_user_id(context));
			// 添加的照片
			params.put("photo", new File(path));
			// 上传图片
			new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_user_albums, new AlbumUploadCallback(this), 1, "正在上传图片").asyncJson(params, true);
		} else {
			update(path, selectedIndex);
		}
	}

	/**
	 * Sends the file with act=update and the id from datas.get(index), so index must be within
	 * datas; AlbumUpdateCallback receives the same index.
	 */
	public void update(String path, int index) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// 提交的标识
		params.put("act", "update");
		// 授权码
		params.put("pass_key", ApiSite.pass_key);
		// 用户id
		params.put("user_id", Utils.get_user_id(context));
		// 添加的照片
		params.put("photo", new File(path));
		// 要更新的相册id
		params.put("albums_id", datas.get(index).getId());
		// 上传图片
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_user_albums, new AlbumUpdateCallback(this, index), 1, "正在上传图片").asyncJson(params, true);
	}

	/** 删除相册图片 */
	public void del(final UserCenterHeadAlbumsData data) {
		// Bottom sheet that confirms deletion. The delete row hands the dialog and data to
		// AlbumDeleteClickListener, and cancel goes to DialogCancelClickListener; the content
		// slides in with the share-board animation.
		Dialog push_dialog = new Dialog(context);
		Window window = push_dialog.getWindow();

		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_albums_action_del, null);
		TextView txt01 = (TextView) view.findViewById(R.id.txt_01);
		TextView txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
		txt01.setOnClickListener(new AlbumDeleteClickListener(this, push_dialog, data));
		txtCancel.setOnClickListener(new DialogCancelClickListener(this, push_dialog));
		window.setContentView(view);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in);
		view.startAnimation(animation);

		push_dialog.setCancelable(true);

		if (Build.VERSION.SDK_INT >= 14) {
			try {
				int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = push_dialog.findViewById(divierId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}

		push_dialog.show();
	}

	/** 相册图片只有（看大图 删除 从相册选择 照一张）4个选项 */
	class AlbumActionListener implements View.OnClickListener {
		private UserCenterHeadAlbumsData data;
		private Dialog dialog;

		AlbumActionListener(Dialog dialog, UserCenterHeadAlbumsData data) {
			this.dialog = dialog;
			this.data = data;
		}

		@Override
		public void onClick(View v) {
			// The dialog is dismissed before any action. Cancel falls through to default, so for
			// it dismissing is the only effect.
			if (dialog != null) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}

			switch (v.getId()) {
			case R.id.txt_01:// 查看大图
				showGallery(data);
				break;
			case R.id.txt_02:// 删除照片
				del(data);
				break;
			// 拍照
			case R.id.txt_04: {
				// Saves the flag, then deletes the previous capture so the camera writes a fresh
				// file at the fixed path in EXTRA_OUTPUT. The result goes back to the hosting
				// Activity with request code 0.
				SM.spSaveBoolean(context, "take_photo_for_system", true);
				// 删除上一次拍照的临时文件
				if (new File("/sdcard/yiban/images/pic_take_photo.jpg").exists()) {
					new File("/sdcard/yiban/images/pic_take_photo.jpg").delete();
				}// 指定调用相机拍照后照片的储存路径
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File("/sdcard/yiban/images/pic_take_photo.jpg")));
				intent.putExtra("return-data", false);
				((Activity) context).startActivityForResult(intent, 0);
				break;
			}
			// Opens AlbumLoadActivity with startActivity, so no activity result comes back from
			// it.
			case R.id.txt_03:// 从相册中选择照片
				((Activity) context).startActivity(new Intent(context, AlbumLoadActivity.class));
				break;
			default:
				break;
			}
		}
	}

	/** 查看大图 */
	public void showGallery(UserCenterHeadAlbumsData data) {
		// Builds the URL list in datas order, which matches the positions show() assigned, so
		// position points at the tapped photo in the gallery.
		ArrayList<String> list = new ArrayList<String>();
		for (UserCenterHeadAlbumsData item : datas) {
			list.add(item.getPhoto());
		}
		Intent intent = new Intent(context, CommonGalleryActivity.class);
		intent.putExtra("position", data.getPosition());
		intent.putStringArrayListExtra("datas", list);
		((Activity) context).startActivity(intent);
	}

	/** 底部弹出包含 查看大图 删除 从相册选择 照一张 4个选项的对话框 */
	public void dialogWithAlbums(UserCenterHeadAlbumsData data, boolean needCrop) {
		// Saves needCrop under "need_crop" and deletes the previous crop file before the dialog
		// opens.
		SM.spSaveBoolean(context, "need_crop", needCrop);
		// 删除上一次截图的临时文件
		if (new File("/sdcard/yiban/images/pic_crop.jpg").exists()) {
			new File("/sdcard/yiban/images/pic_crop.jpg").delete();
		}
		Dialog push_dialog = new Dialog(context);
		Window window = push_dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_albums_action, null);
		TextView txt01 = (TextView) view.findViewById(R.id.txt_01);
		TextView txt02 = (TextView) view.findViewById(R.id.txt_02);
		TextView txt03 = (TextView) view.findViewById(R.id.txt_03);
		TextView txt04 = (TextView) view.findViewById(R.id.txt_04);
		TextView txtCancel = (TextView) view.findViewById(R.id.txt_cancel);

		AlbumActionListener listener = new AlbumActionListener(push_dialog, data);
		txt01.setOnClickListener(listener);
		txt02.setOnClickListener(listener);
		txt03.setOnClickListener(listener);
		txt04.setOnClickListener(listener);
		txtCancel.setOnClickListener(listener);
		// A null data means there is no existing photo, as with the add tile. The view and delete
		// rows and their divider lines are hidden, and the album row takes the rounded top
		// background because it becomes the first row.
		if (data == null) {
			txt01.setVisibility(View.GONE);
			txt02.setVisibility(View.GONE);
			view.findViewById(R.id.txt_line_01).setVisibility(View.GONE);
			view.findViewById(R.id.txt_line_02).setVisibility(View.GONE);
			txt03.setBackgroundResource(R.drawable.selector_btn_round_top);
		}

		window.setContentView(view);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in);
		view.startAnimation(animation);

		push_dialog.setCancelable(true);

		if (Build.VERSION.SDK_INT >= 14) {
			try {
				int divierId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = push_dialog.findViewById(divierId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}

		push_dialog.show();
	}
}
