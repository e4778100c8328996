/*
 * Walks the user through an AR tutorial before opening ARActivity. helpStep starts at 1, which
 * opens a guide dialog whose buttons are wired to the Help listener classes with this activity;
 * each tap on the dimmed root layout then advances helpStep, and Help shows a different mix of the
 * six hint images. Step 7 closes the tutorial, launches ARActivity and stores isFirstArHelpIn as
 * false. helpDialog and helpStep are public so those listener classes can reach them.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.HelpDismissListener;
import unnamed.HelpNavigationListener;
import unnamed.HelpStepOneListener;
import unnamed.HelpStepThreeListener;

public class ARHelpActivity extends Activity implements View.OnClickListener {

	Context context = this;

	RelativeLayout rootLayout;
	ImageView helpImage1;
	ImageView helpImage2;
	ImageView helpImage3;
	ImageView helpImage4;
	ImageView helpImage5;
	ImageView helpImage6;
	public Dialog helpDialog;
	/**
	 * Current tutorial step; starts at 1 and rises by one per root tap, so steps appear in order
	 * and values past 7 do nothing.
	 */
	public int helpStep = 1;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ar_help);

		rootLayout = (RelativeLayout) findViewById(R.id.layout_root);

		helpImage1 = (ImageView) findViewById(R.id.img_ar_help1);
		helpImage2 = (ImageView) findViewById(R.id.img_ar_help2);
		helpImage3 = (ImageView) findViewById(R.id.img_ar_help3);
		helpImage4 = (ImageView) findViewById(R.id.img_ar_help4);
		helpImage5 = (ImageView) findViewById(R.id.img_ar_help5);
		helpImage6 = (ImageView) findViewById(R.id.img_ar_help6);

		// All hints start hidden; step 1 only opens the dialog, and later steps reveal images.
		helpImage1.setVisibility(View.GONE);
		helpImage2.setVisibility(View.GONE);
		helpImage3.setVisibility(View.GONE);
		helpImage4.setVisibility(View.GONE);
		helpImage5.setVisibility(View.GONE);
		helpImage6.setVisibility(View.GONE);

		if (helpDialog != null) {
			if (helpDialog.isShowing()) {
				helpDialog.dismiss();
			}
		}


		// ARGB colour: black at alpha 0xa3 (163 of 255), dimming the screen behind the hints.
		rootLayout.setBackgroundColor(0xa3000000);

		// Taps anywhere on the root advance the tutorial through onClick.
		rootLayout.setOnClickListener(this);

		Help(helpStep);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_root:
			// Example: from step 6 a tap makes helpStep 7, so Help closes this screen and starts
			// ARActivity.
			helpStep = helpStep + 1;
			Help(helpStep);
			break;

		default:
			break;
		}
	}

	/**
	 * Step 2 shows image 6, 3 shows image 5, 4 shows image 4, 5 shows images 1 and 2, 6 shows
	 * images 1 and 3; each of these steps sets all six so nothing from the previous step stays
	 * visible. Values outside 1 to 7 leave the screen unchanged.
	 */
	public void Help(int step) {
		if (step == 1) {
			dialogArHelp(context);
		} else if (step == 2) {
			helpImage1.setVisibility(View.GONE);
			helpImage2.setVisibility(View.GONE);
			helpImage3.setVisibility(View.GONE);
			helpImage4.setVisibility(View.GONE);
			helpImage5.setVisibility(View.GONE);
			helpImage6.setVisibility(View.VISIBLE);
		} else if (step == 3) {
			helpImage1.setVisibility(View.GONE);
			helpImage2.setVisibility(View.GONE);
			helpImage3.setVisibility(View.GONE);
			helpImage4.setVisibility(View.GONE);
			helpImage5.setVisibility(View.VISIBLE);
			helpImage6.setVisibility(View.GONE);
		} else if (step == 4) {
			helpImage1.setVisibility(View.GONE);
			helpImage2.setVisibility(View.GONE);
			helpImage3.setVisibility(View.GONE);
			helpImage4.setVisibility(View.VISIBLE);
			helpImage5.setVisibility(View.GONE);
			helpImage6.setVisibility(View.GONE);
		} else if (step == 5) {
			helpImage1.setVisibility(View.VISIBLE);
			helpImage2.setVisibility(View.VISIBLE);
			helpImage3.setVisibility(View.GONE);
			helpImage4.setVisibility(View.GONE);
			helpImage5.setVisibility(View.GONE);
			helpImage6.setVisibility(View.GONE);
		} else if (step == 6) {
			helpImage1.setVisibility(View.VISIBLE);
			helpImage2.setVisibility(View.GONE);
			helpImage3.setVisibility(View.VISIBLE);
			helpImage4.setVisibility(View.GONE);
			helpImage5.setVisibility(View.GONE);
			helpImage6.setVisibility(View.GONE);
		} else if (step == 7) {
			// finish only schedules closing, so the startActivity after it still runs from this
			// activity before the flag is stored.
			finish();
			startActivity(new Intent(context, ARActivity.class));
			SM.spSaveBoolean(context, "isFirstArHelpIn",
					false);
		}
	}

	/**
	 * Builds the untitled guide dialog for its first page: only the next button and icon are
	 * visible, and the four buttons get listeners that receive the views they change.
	 */
	public void dialogArHelp(Context context) {
		helpDialog = new Dialog(context);
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setCanceledOnTouchOutside(false);
		Window window = helpDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		// An empty ColorDrawable is transparent, so only the inflated layout's own background
		// shows.
		window.setBackgroundDrawable(new ColorDrawable());

		View view = LayoutInflater.from(context)
				.inflate(R.layout.view_dialog_secret_help, null);
		TextView title = (TextView) view
				.findViewById(R.id.txt_secret_help_title);
		ImageView helpPic = (ImageView) view
				.findViewById(R.id.img_secret_help_pic);
		TextView helpContent = (TextView) view
				.findViewById(R.id.txt_secret_help_content);
		ImageView helpIcon = (ImageView) view
				.findViewById(R.id.img_secret_help_icon);
		RelativeLayout picLy = (RelativeLayout) view
				.findViewById(R.id.layout_root);
		ViewGroup.LayoutParams llp = picLy.getLayoutParams();
		// Sets the picture area to the screen height divided by 2.5, e.g. 1920 gives 768 pixels;
		// the cast requires context to be an Activity.
		llp.height = (int) (SM.getScreenHeight((Activity) context) / 2.5);
		picLy.setLayoutParams(llp);

		TextView btnDown = (TextView) view
				.findViewById(R.id.txt_secret_help_down);
		TextView btnUp = (TextView) view.findViewById(R.id.txt_secret_help_up);
		TextView btnDown2 = (TextView) view
				.findViewById(R.id.txt_secret_help_down2);
		View line = view.findViewById(R.id.view_help_line);
		TextView btnKnown = (TextView) view
				.findViewById(R.id.txt_secret_help_kown);

		/* 初始只显示第一步的按钮 */
		btnUp.setVisibility(View.GONE);
		btnDown2.setVisibility(View.GONE);
		line.setVisibility(View.GONE);
		btnKnown.setVisibility(View.GONE);
		btnDown.setVisibility(View.VISIBLE);

		helpIcon.setVisibility(View.VISIBLE);

		title.setText("打开地理位置定位");
		helpPic.setImageResource(R.drawable.icon_ar_tip_pic1);
		helpContent.setText("轻易找到附近的小伙伴，\n"
				+ "   在设置-隐私-\n定位服务里打开定位服务");
		helpIcon.setImageResource(R.drawable.icon_secret_icon1);

		btnDown.setOnClickListener(new HelpStepOneListener(ARHelpActivity.this,
				btnDown, line, btnUp, btnDown2, title, helpPic, helpContent,
				helpIcon));
		btnUp.setOnClickListener(new HelpNavigationListener(ARHelpActivity.this,
				btnDown, btnUp, btnDown2, line, title, helpPic, helpContent,
				helpIcon, btnKnown));
		btnDown2.setOnClickListener(new HelpStepThreeListener(
				ARHelpActivity.this, btnDown2, btnKnown, title, helpPic,
				helpContent, helpIcon));
		btnKnown.setOnClickListener(new HelpDismissListener(
				ARHelpActivity.this));

		window.setContentView(view);
		// Plays the entry animation on the content view before the dialog is shown.
		Animation anim = AnimationUtils.loadAnimation(context,
				R.anim.umeng_socialize_shareboard_animation_in);
		view.startAnimation(anim);
		// Back can cancel the dialog while touches outside it cannot, since outside cancelling was
		// turned off above.
		helpDialog.setCancelable(true);

		// On API 14 and later, looks up the platform title divider by name and makes it
		// transparent if present; lookup failures are logged, not thrown.
		if (Build.VERSION.SDK_INT >= 14) {
			try {
				// 获得标题分割线的id
				Resources resources = context.getResources();
				int id = resources.getIdentifier("android:id/titleDivider",
						null, null);
				// 获得分割线控件
				View dividerView = helpDialog.findViewById(id);
				// 改变分割线颜色
				if (dividerView != null) {
					dividerView.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}

		}

		helpDialog.show();
	}

}
