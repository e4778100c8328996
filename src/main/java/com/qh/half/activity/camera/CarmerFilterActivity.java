/*
 * Runs a photo-editing screen built on a square canvas that is split into halves. A GPU view draws
 * the bitmap cached under LEFT_PIC through one filter at a time: either a tone curve or a single
 * brightness, hue, saturation or contrast filter. A text layer can be typed, recolored, dragged,
 * rotated and scaled inside one allowed half. The launch extras IS_CREATE_LEFT and TYPE decide
 * which half is tinted or shows the stored left photo, where the text may move, how touch
 * coordinates are offset and what is cropped on submit. Submitting captures the view, merges any
 * entered text, scales and crops the image, writes it to a file and opens Upload2Activity with the
 * same extras.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.plus.ImageCache;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.plus.ScreenShot;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.camera2.GPUImageFilterTools;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import unnamed.FilterShowClickListener;
import unnamed.FilterDismissClickListener;
import unnamed.FilterApplyClickListener;
import unnamed.FilterHideClickListener;
import unnamed.ComparisonSeekListener;
import unnamed.FontEditDoneClickListener;
import unnamed.FontEditCancelClickListener;
import unnamed.FilterHideTextListener;
import unnamed.FilterShowTextListener;
import unnamed.FontTextWatcher;
import unnamed.TextColorSeekListener;
import unnamed.RotateScaleTouchListener;
import unnamed.DismissFinishClickListener;

/**
 * Acts as the click listener for the adjustment rows and the back and submit buttons; each filter
 * thumbnail gets its own myOnClick instead.
 */
public class CarmerFilterActivity extends Activity implements OnClickListener {

	/**
	 * These static setters and getters let listener objects that hold only an activity reference
	 * read and change the text size, the last touch point and the views they drive.
	 */
	public static void setFontSize(CarmerFilterActivity myActivityRef, int fontSize2) {
		myActivityRef.fontSize = fontSize2;
	}

	public static int getFontSize(CarmerFilterActivity myActivityRef) {
		return myActivityRef.fontSize;
	}

	public static void setLastX(CarmerFilterActivity myActivityRef, float lastX2) {
		myActivityRef.lastX = lastX2;
	}

	public static float getLastX(CarmerFilterActivity myActivityRef) {
		return myActivityRef.lastX;
	}

	public static void setLastY(CarmerFilterActivity myActivityRef, float lastY2) {
		myActivityRef.lastY = lastY2;
	}

	public static float getLastY(CarmerFilterActivity myActivityRef) {
		return myActivityRef.lastY;
	}

	public static FrameLayout getFontFrame(CarmerFilterActivity myActivityRef) {
		return myActivityRef.fontFrame;
	}

	public static TextView getMyFontText(CarmerFilterActivity myActivityRef) {
		return myActivityRef.myFontText;
	}

	public static LinearLayout getEditFontLayout(CarmerFilterActivity myActivityRef) {
		return myActivityRef.editFontLayout;
	}

	public static EditText getFontEditText(CarmerFilterActivity myActivityRef) {
		return myActivityRef.fontEditText;
	}

	public static TextView getFontLengthText(CarmerFilterActivity myActivityRef) {
		return myActivityRef.fontLengthText;
	}

	public static NoRefreshLinLayout getLocationFontLayout(CarmerFilterActivity myActivityRef) {
		return myActivityRef.locationFontLayout;
	}

	public static LinearLayout getOverlayLayout(CarmerFilterActivity myActivityRef) {
		return myActivityRef.overlayLayout;
	}

	public static LinearLayout getFilterBottomLayout(CarmerFilterActivity myActivityRef) {
		return myActivityRef.filterBottomLayout;
	}

	public static LinearLayout getEditLayout(CarmerFilterActivity myActivityRef) {
		return myActivityRef.editLayout;
	}

	public static GPUImageView getGpuView(CarmerFilterActivity myActivityRef) {
		return myActivityRef.gpuView;
	}

	/**
	 * The page start here and the page end in onPause use the same simple class name, so the two
	 * calls must stay paired.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	/**
	 * Alias of the activity, used for preference reads, image loading and the failure toast.
	 */
	Context context = this;
	private GPUImageView gpuView;
	/**
	 * Rebuilt on every selection of a nonzero thumbnail, so it holds the curve loaded most
	 * recently from the assets.
	 */
	GPUImageToneCurveFilter toneCurveFilter;

	/**
	 * Set by doComparison and wrapped by filterAdjuster, so both refer to the same filter
	 * instance.
	 */
	GPUImageFilter comparisonFilter; // 调节用的滤镜对象
	public GPUImageFilterTools.FilterAdjuster filterAdjuster;// 亮度、饱和度、色调、对比度对象
	Bitmap capturedBitmap; // 截取的位图
	Bitmap finalBitmap; // 最终结果

	/**
	 * Read from IS_CREATE_LEFT, default true. When true the whole square is saved and one half is
	 * tinted; when false one half shows the stored left photo and only the other half is saved.
	 */
	boolean isCreateLeft = true;// 左边创建的？
	/**
	 * Read from TYPE. Values 0 to 3 choose the half, and the same value picks a different half
	 * depending on isCreateLeft. For example, with isCreateLeft false, 0 puts the loaded photo on
	 * the left and saves the right half.
	 */
	int type = 0; // 对败界面，上下左右的哪一半

	HorizontalScrollView horizontalScroll;

	private int fontSize = 14; // 字体大小
	private float lastX = 0;
	private float lastY = 0;

	/**
	 * Index of the checked thumbnail. 0 is the pass-through filter, so tapping thumbnail 0 at
	 * start does nothing.
	 */
	int currentFilterIndex = 0;

	/**
	 * Set only when isCreateLeft is false and type is 0 to 3; otherwise it stays null.
	 */
	ImageView selectedImage = null;
	
	private LinearLayout lightLayout;
	private LinearLayout comparisonLayout;
	private LinearLayout saturationLayout;
	private LinearLayout tingeLayout;
	private LinearLayout  rotateLayout;
	private LinearLayout overturnLayout;
	
	private FrameLayout fontFrame;
	private NoRefreshLinLayout locationFontLayout;
	private TextView fontLengthText;
	private EditText fontEditText;
	private FontTextWatcher fontTextWatcher;
	private LinearLayout editFontLayout;
	private ImageView hideEditButton;
	private ImageView rotateFontButton;
	private TextView myFontText;
	private TextView finishEditText;
	private LinearLayout overlayLayout;
	public Dialog dialog;
	
	private LinearLayout filterBottomLayout;
	private LinearLayout editLayout;
	RotateAnimation myRotateAnimation;
	float rotateDegree;
	
	/**
	 * Tone curve asset names. Entry i-1 serves thumbnail i, so this array has 25 entries against
	 * 26 thumbnail ids, and index 0 has no curve.
	 */
	String[] filterFileNames=new String[]{
            "he1.log","he2.log", "he3.log", "he4.log", "he5.log", "he6.log", "he7.log",
            "he8.log", "he9.log", "he10.log",  "he11.log",  "he12.log",  "he13.log",  "he14.log",  "he15.log",  "he16.log",
            "he17.log",  "he18.log",  "he19.log",  "he20.log",  "he21.log",  "he22.log",  "he23.log",  "he24.log",  "he25.log" };
	
	/**
	 * Clickable thumbnail containers, index-aligned with imageIds; each index becomes the position
	 * that is passed to dofilter.
	 */
	int[] layoutIds=new int[]{R.id.ly_he0,R.id.ly_he1,R.id.ly_he2,R.id.ly_he3,
			R.id.ly_he4,R.id.ly_he5,R.id.ly_he6,
			R.id.ly_he7,R.id.ly_he8,R.id.ly_he9,R.id.ly_he10,R.id.ly_he11,R.id.ly_he12,
			R.id.ly_he13,R.id.ly_he14,R.id.ly_he15,R.id.ly_he16,R.id.ly_he17,R.id.ly_he18,
			R.id.ly_he19,R.id.ly_he20,R.id.ly_he21,R.id.ly_he22,R.id.ly_he23,R.id.ly_he24,R.id.ly_he25};
	
	/**
	 * Check-mark images, switched between two drawables to show which filter is selected.
	 */
	int[] imageIds=new int[]{R.id.img_he0,R.id.img_he1,R.id.img_he2,R.id.img_he3,
			R.id.img_he4,R.id.img_he5,R.id.img_he6,
			R.id.img_he7,R.id.img_he8,R.id.img_he9,R.id.img_he10,R.id.img_he11,R.id.img_he12,
			R.id.img_he13,R.id.img_he14,R.id.img_he15,R.id.img_he16,R.id.img_he17,R.id.img_he18,
			R.id.img_he19,R.id.img_he20,R.id.img_he21,R.id.img_he22,R.id.img_he23,R.id.img_he24,R.id.img_he25};
	
	int pendingIndex=0;
	int lastIndex=0;
	double scaleRate=1.0;
	int rotateCount=0;
	
	private RelativeLayout mainLayout;
	private ImageView backButton;
	private ImageView rightImage;
	private ImageView leftImage;
	private ImageView topImage;
	private ImageView bottomImage;
	
	/**
	 * Screen width in pixels, also used as the canvas height. Every half region below is therefore
	 * screenWidth/2 on one side, using integer division.
	 */
	private int screenWidth;
	
	private LinearLayout tab1Layout;
	private LinearLayout tab2Layout;
	private LinearLayout tab3Layout;
	private ImageView submitButton;
	private View adjustScroll;
	private View editFontScroll;
	private View filterScroll;
	
	private LinearLayout horizontalLayout;
	private LinearLayout verticalLayout;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_image_filter);

		isCreateLeft = getIntent().getBooleanExtra("IS_CREATE_LEFT",
				true);
		type = getIntent().getIntExtra("TYPE", 0);
		
		screenWidth = SM.getScreenWidth(this);//屏幕的宽度。
		
		rightImage = (ImageView) this.findViewById(R.id.img_f_right);
		leftImage=(ImageView) this.findViewById(R.id.img_f_left);
		topImage=(ImageView) this.findViewById(R.id.img_f_top);
		bottomImage=(ImageView) this.findViewById(R.id.img_f_bottom);
		mainLayout = (RelativeLayout) this.findViewById(R.id.rlayout_main);
		// Setting the height to the screen width makes the canvas square, which the half crops and
		// the screenWidth/2 offsets rely on.
		LinearLayout.LayoutParams mainLayoutParams =  (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
		mainLayoutParams.height = screenWidth;
		mainLayout.setLayoutParams(mainLayoutParams);
		backButton = (ImageView) this.findViewById(R.id.img_back);
		
		adjustScroll = this.findViewById(R.id.scroll_adjust);
		editFontScroll = this.findViewById(R.id.scroll_edt_font);
		filterScroll = this.findViewById(R.id.scroll_filter);
		
		horizontalLayout = (LinearLayout) this.findViewById(R.id.ly_hor);
		verticalLayout = (LinearLayout) this.findViewById(R.id.ly_ver);
		tab3Layout = (LinearLayout) this.findViewById(R.id.layout_tab_03);
		
		myFontText = (TextView) this.findViewById(R.id.txt_my_font);
		fontLengthText = (TextView) this.findViewById(R.id.font_length);
		fontFrame = (FrameLayout) this.findViewById(R.id.framelayout_font);
		editFontLayout = (LinearLayout) this.findViewById(R.id.ly_eidt_font);
		hideEditButton = (ImageView) this.findViewById(R.id.img_gone);
		rotateFontButton = (ImageView) this.findViewById(R.id.img_roate_font);
		finishEditText = (TextView) this.findViewById(R.id.txt_finish_eidt);
		fontEditText = (EditText) this.findViewById(R.id.edit);
		locationFontLayout = (NoRefreshLinLayout) this.findViewById(R.id.location_font);
		overlayLayout = (LinearLayout) this.findViewById(R.id.layout_overlay);
		
		filterBottomLayout = (LinearLayout) this.findViewById(R.id.ly_filter_bottomn);
		tab2Layout = (LinearLayout) this.findViewById(R.id.layout_tab_02);
		lightLayout = (LinearLayout) this.findViewById(R.id.ly_light);
		comparisonLayout = (LinearLayout) this.findViewById(R.id.ly_comparison);
		tingeLayout = (LinearLayout) this.findViewById(R.id.ly_tinge);
		saturationLayout = (LinearLayout) this.findViewById(R.id.ly_saturation);
		rotateLayout = (LinearLayout) this.findViewById(R.id.ly_rotate);
		overturnLayout = (LinearLayout) this.findViewById(R.id.ly_overturn);
		editLayout = (LinearLayout) this.findViewById(R.id.ly_eidt);
		submitButton = (ImageView) this.findViewById(R.id.img_submit);
		tab1Layout = (LinearLayout) this.findViewById(R.id.layout_tab_01);
		
		gpuView = (GPUImageView) this.findViewById(R.id.gpuImageView); 
		// Center-crop scaling makes the cached LEFT_PIC bitmap fill the square view.
		gpuView.setScaleType(GPUImage.ScaleType.CENTER_CROP);
		gpuView.setImage(Bitmap.createBitmap(ImageCache.getInstance().get("LEFT_PIC")));
		
		// Each container gets its own listener that carries its index j, from 0 to 25.
		for(int j=0;j<layoutIds.length;j++){
			findViewById(layoutIds[j]).setOnClickListener(new myOnClick(j));
		}
		
        // With isCreateLeft false, the stored left photo fills the half chosen by type: 0 left, 2
        // right, 1 top, 3 bottom.
        if(!isCreateLeft) {
				switch (type) {
				case 0:
					selectedImage = leftImage;
					break;
				case 2:
					selectedImage = rightImage;
					break;
				case 1:
					selectedImage = topImage;
					break;
				case 3:
					selectedImage = bottomImage;
					break;
				}
        	
    		// A stored task id other than no_value selects the plain show call; otherwise showHalf
    		// is used and also receives type.
    		if (!SM.spLoadString(context, "beau_task_process_id").equals("no_value")) {
    			ImageLoadUtil.show(context, SM.spLoadString(context, "left_photo_URL"), selectedImage);
    		} else {
    			ImageLoadUtil.showHalf(context, SM.spLoadString(context, "left_photo_URL"), selectedImage, type);
    		}
    	
        } else {
			// With isCreateLeft true, one half is tinted: type 0 tints the right half, 1 the
			// bottom, 2 the left, 3 the top.
			switch (type) {
			case 0:
				setAlpha(rightImage);
				break;
			case 1:
				setAlpha(bottomImage);
				break;
			case 2:
				setAlpha(leftImage);
				break;
			case 3:
				setAlpha(topImage);
				break;
			}
		}
		
		lightLayout.setOnClickListener(this);
		saturationLayout.setOnClickListener(this);
		tingeLayout.setOnClickListener(this);
		rotateLayout.setOnClickListener(this);
		overturnLayout.setOnClickListener(this);
		comparisonLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	/**
	 * Gives the view the filter_bg background with alpha 180 out of 255, about 70% opaque. Any
	 * exception is only logged, so onCreate carries on.
	 */
	public void setAlpha(ImageView Image) {
		Image.setBackgroundResource(R.color.filter_bg);
		try {  
			Image.getBackground().setAlpha(180);
         } catch (Exception e) {  
        	 Log4Trace.show(e);
         }  
	}
	
	public class myOnClick implements OnClickListener{
		int position;
        public myOnClick(int j){
            position=j;
        }             
        @Override
        public void onClick(View v) {
        	// Passes the currently selected index first and the tapped position second; dofilter
        	// depends on that order to clear the old check mark and set the new one.
        	dofilter(currentFilterIndex,position);
        }
    };
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.img_back:
			// Back only opens the confirm dialog from myDialog; whether to leave is up to that
			// dialog's button listeners.
			myDialog(getResources().getString(R.string.cancle_edit),"");
			break;
		  case R.id.layout_tab_01: //滤镜
			  // Leaves text mode: the text layer stops intercepting touches and loses its click
			  // and touch handlers, so the text cannot be dragged while filters are chosen.
			  locationFontLayout.setNoIntercept(true);
			  locationFontLayout.setOnClickListener(null);
				myFontText.setOnTouchListener(null);
				// Text still equal to the goto_edit_font prompt means nothing was typed, so the
				// whole frame is hidden. Otherwise the text stays visible but loses its edit
				// background and handles.
				if(myFontText.getText().toString().trim().equals(getResources().getString(R.string.goto_edit_font))){
					fontFrame.setVisibility(View.GONE);
				}else{
					
					myFontText.setBackgroundResource(R.drawable.btn_null);
					hideEditButton.setVisibility(View.GONE);
					rotateFontButton.setVisibility(View.GONE);
				}
				fontFrame.setOnTouchListener(null);
			  	adjustScroll.setVisibility(View.GONE);
			  	editFontScroll.setVisibility(View.GONE);
				filterScroll.setVisibility(View.VISIBLE);
				tab2Layout.setBackgroundResource(R.color.black2);
				tab3Layout.setBackgroundResource(R.color.black2);
			  	tab1Layout.setBackgroundResource(R.color.filter_bg2);
		    break;
		  case R.id.layout_tab_02://图片调整
			  // Tears down text editing the same way as the filter tab, then shows the adjustment
			  // strip instead of the filter strip.
			  locationFontLayout.setNoIntercept(true);
			  locationFontLayout.setOnClickListener(null);
			  myFontText.setOnTouchListener(null);
			  if(myFontText.getText().toString().trim().equals(getResources().getString(R.string.goto_edit_font))){
					fontFrame.setVisibility(View.GONE);
				}else{
					myFontText.setBackgroundResource(R.drawable.btn_null);
					hideEditButton.setVisibility(View.GONE);
					rotateFontButton.setVisibility(View.GONE);
				}
			  fontFrame.setOnTouchListener(null);
			  adjustScroll.setVisibility(View.VISIBLE);
			  editFontScroll.setVisibility(View.GONE);
			  filterScroll.setVisibility(View.GONE);
			  tab2Layout.setBackgroundResource(R.color.filter_bg2);
			  tab1Layout.setBackgroundResource(R.color.black2);
			  tab3Layout.setBackgroundResource(R.color.black2);
			  break;
		  case R.id.layout_tab_03://添加文字
			  // Turns interception back on, then adjust_font rebuilds the listeners, the position
			  // limits and the visibility.
			  locationFontLayout.setNoIntercept(false);
			  locationFontLayout.setOnClickListener(new FilterShowClickListener(this));
			  adjust_font();
			 
		    break;
		  case R.id.img_submit:
				
				try {
					// If capture throws, the error is only logged and capturedBitmap keeps its old
					// value, null on a first attempt; the null check below then shows the toast.
					capturedBitmap = gpuView.capture();
				} catch (Exception e) {
					Log4Trace.show(e);
				}
				if(myFontText.getText().toString().trim().equals(getResources().getString(R.string.goto_edit_font))){
					fontFrame.setVisibility(View.GONE);
				}else{
					// The handles are hidden before layout_save_font is screenshotted, so they are
					// not drawn into the image merged with the capture.
					myFontText.setBackgroundResource(R.drawable.btn_null);
					hideEditButton.setVisibility(View.GONE);
					rotateFontButton.setVisibility(View.GONE);
					capturedBitmap = new SM().toConformBitmap(capturedBitmap, new ScreenShot().takeViewShot(findViewById(R.id.layout_save_font)));
				}
				if (capturedBitmap == null) {
					SM.toast(context, "抱歉，保存图片失败");
					return;
				}

				Matrix matrix = new Matrix();
				// The scale is 640 over the capture height. For example, a capture 1080 pixels
				// tall gives about 0.593, so a 1080 by 1080 square comes out at about 640 by 640.
				float scale = 640.0F
						/ (float) capturedBitmap.getHeight();
				matrix.postScale(scale, scale);
				// In create-left mode the crop is a width-by-width square taken from the top-left
				// corner.
				if (isCreateLeft) {// 左边
					verticalLayout.setVisibility(View.GONE);
					horizontalLayout.setVisibility(View.GONE);
					finalBitmap = Bitmap
							.createBitmap(capturedBitmap, 0, 0, capturedBitmap
									.getWidth(), capturedBitmap.getWidth(),
									matrix, true);
				 } else {
					 // Otherwise only the editable half is kept: type 0 right, 2 left, 1 bottom, 3
					 // top, the same halves that adjust_font allows for text. A 1080 by 1080
					 // capture with type 0 starts at x 540 with width 540 and scales to about 320
					 // by 640.
					 switch (type) {
						case 0:
							 //被保存的是右边。
							 finalBitmap = Bitmap.createBitmap(capturedBitmap, capturedBitmap
									 .getWidth() / 2, 0, capturedBitmap.getWidth() / 2,
										capturedBitmap.getHeight(), matrix, true);
							break;
						case 2:
							//截取的是左边
							finalBitmap = Bitmap.createBitmap(capturedBitmap, 0, 0,
									capturedBitmap.getWidth() / 2,
									capturedBitmap.getHeight(), matrix, true);
							break;
						case 1:
							//截取的是下半身
							finalBitmap = Bitmap.createBitmap(capturedBitmap, 0, capturedBitmap
									.getHeight() / 2, capturedBitmap.getWidth(), capturedBitmap.getHeight() / 2,
									   matrix, true);
							break;
						case 3:
							//截取的是上半身
							finalBitmap = Bitmap.createBitmap(capturedBitmap, 0, 0,
									capturedBitmap.getWidth(), capturedBitmap.getHeight() / 2, matrix, true);
							break;
	                    }
				}

				// The next screen gets the same IS_CREATE_LEFT and TYPE values, and finish()
				// removes this screen from the back stack.
				ScreenShot.saveBitmapToFile(finalBitmap, "/sdcard/yiban/images/pic_final.jpg");
				Intent intent = new Intent(this,Upload2Activity.class);
				intent.putExtra("IS_CREATE_LEFT", isCreateLeft);
				intent.putExtra("TYPE", type);
				startActivity(intent);
				this.finish();
		    break;
		  // Codes for doComparison: 0 brightness, 1 hue, 2 saturation, 3 contrast. Contrast uses 3
		  // even though its case comes second here.
		  case R.id.ly_light://亮度
			  //更换LAYOUT
			  doComparison(0);
			  
		    break;
	      case R.id.ly_comparison://对比度
	    	  doComparison(3);
			    break;
		  case R.id.ly_tinge://色调
			  doComparison(1);
		      break;
		  case R.id.ly_saturation://饱和度
			   doComparison(2);
			   break;
		}
	}

	/**
	 * Enters text mode: shows the edit handles, focuses the input, installs the done, cancel,
	 * hide, show, color and rotate listeners, confines the text layer to one half and switches the
	 * bottom strip to text editing.
	 */
	public void adjust_font() {
		myFontText.setBackgroundResource(R.drawable.btn_edit_font_bg);
		hideEditButton.setVisibility(View.VISIBLE);
		rotateFontButton.setVisibility(View.VISIBLE);
		TextView txt_color_show = (TextView) this.findViewById(R.id.txt_color_show);
		
		SeekBar seekBar_color = (SeekBar) this.findViewById(R.id.seekBar_color);
		

		fontEditText.setFocusable(true);
		fontEditText.setFocusableInTouchMode(true);
		fontEditText.requestFocus();
		
		finishEditText.setOnClickListener(new FontEditDoneClickListener(this));
		overlayLayout.setOnClickListener(new FontEditCancelClickListener(this));

		hideEditButton.setOnClickListener(new FilterHideTextListener(this));
		
		locationFontLayout.setOnClickListener(new FilterShowTextListener(this));
		
		// The watcher is added only on the first call. The other listeners are set, so later calls
		// replace them, but addTextChangedListener would stack a new watcher every time.
		if (fontTextWatcher == null) {
			fontTextWatcher = new FontTextWatcher(this);
			fontEditText.addTextChangedListener(fontTextWatcher);
		}
		
		
		// The color slider is given 12 color resources and the preview TextView.
		seekBar_color
				.setOnSeekBarChangeListener(new TextColorSeekListener(this,new int[] { R.color.c1,
						R.color.c2, R.color.c3, R.color.c4, R.color.c5,
						R.color.c6, R.color.c7, R.color.c8, R.color.c9,
						R.color.c10, R.color.c11, R.color.c12
						}, txt_color_show));
		
		rotateFontButton.setOnTouchListener(new RotateScaleTouchListener(CarmerFilterActivity.this));
		
		// The layer's layout params are edited in place. One side becomes screenWidth/2, a margin
		// of the same size pushes the layer into its half, and the drag listener gets matching
		// width and height limits.
		RelativeLayout.LayoutParams mP = (RelativeLayout.LayoutParams) locationFontLayout.getLayoutParams();
		// With isCreateLeft true, text goes into the untinted half: type 0 left, 2 right, 3
		// bottom, 1 top. With width 1080 and type 0, the layer is 540 wide with a 540 right
		// margin.
		if (isCreateLeft) {
			switch (type) {
			case 0:
				myFontText.setOnTouchListener(new MyTouchListencerEdt(screenWidth / 2, screenWidth,
								fontFrame, locationFontLayout));
				mP.width = screenWidth / 2;//字体，只能在对侧谈来谈去
				mP.setMargins(0, 0, screenWidth / 2, 0);
				locationFontLayout.setLayoutParams(mP);
				break;
			case 2:
				myFontText.setOnTouchListener(new MyTouchListencerEdt(screenWidth / 2, screenWidth,
								fontFrame, locationFontLayout));
				mP.width = screenWidth / 2;//字体，只能在对侧谈来谈去
				mP.setMargins(screenWidth / 2, 0, 0, 0);
				locationFontLayout.setLayoutParams(mP);
				break;
			case 3:
				myFontText.setOnTouchListener(new MyTouchListencerEdt(screenWidth, screenWidth / 2,
						fontFrame, locationFontLayout));
				mP.height = screenWidth / 2;//字体，只能在对侧谈来谈去
				mP.setMargins(0, screenWidth / 2, 0, 0);
				locationFontLayout.setLayoutParams(mP);
				break;
			case 1:
				myFontText.setOnTouchListener(new MyTouchListencerEdt(screenWidth, screenWidth / 2,
						fontFrame, locationFontLayout));
				mP.height = screenWidth / 2;//字体，只能在对侧谈来谈去
				mP.setMargins(0, 0, 0, screenWidth / 2);
				locationFontLayout.setLayoutParams(mP);
				break;
		 }
		} else {
			switch (type) {
			case 0:
				myFontText.setOnTouchListener(new MyTouchListencerEdt(screenWidth / 2, screenWidth,
						fontFrame, locationFontLayout));//右半边拼图，加字体也只能在右半边。 
				System.out.println("拼右图");
				mP.width = screenWidth / 2;
				mP.setMargins(screenWidth / 2, 0, 0, 0);
				locationFontLayout.setLayoutParams(mP);
				break;
			case 2:
				myFontText.setOnTouchListener(new MyTouchListencerEdt(screenWidth / 2, screenWidth,
						fontFrame, locationFontLayout));
				mP.width = screenWidth / 2;
				mP.setMargins(0, 0, screenWidth / 2, 0);
				locationFontLayout.setLayoutParams(mP);
				break;
			case 1:
				myFontText.setOnTouchListener(new MyTouchListencerEdt(screenWidth, screenWidth / 2,
						fontFrame, locationFontLayout));
				mP.height = screenWidth / 2;
				mP.setMargins(0, screenWidth / 2, 0, 0);
				locationFontLayout.setLayoutParams(mP);
				break;
			case 3:
				myFontText.setOnTouchListener(new MyTouchListencerEdt(screenWidth, screenWidth / 2,
						fontFrame, locationFontLayout));
				mP.height = screenWidth / 2;
				mP.setMargins(0, 0, 0, screenWidth / 2);
				locationFontLayout.setLayoutParams(mP);
				break;
		 }
		}
		
		// The text frame and the edit strip are shown and tab 3 is highlighted, the reverse of the
		// teardown in the other tabs.
		fontFrame.setVisibility(View.VISIBLE);
		adjustScroll.setVisibility(View.GONE);
		filterScroll.setVisibility(View.GONE);
	 	editFontScroll.setVisibility(View.VISIBLE);
		tab2Layout.setBackgroundResource(R.color.black2);
		tab1Layout.setBackgroundResource(R.color.black2);
		tab3Layout.setBackgroundResource(R.color.filter_bg2);
	}
	
	/**
	 * The first argument is the index selected so far and the second is the tapped one. The
	 * parameter names shadow the fields, so the field is written through this. Tapping the
	 * thumbnail that is already selected does nothing.
	 */
	public void dofilter(int pendingIndex,int currentFilterIndex) {
		if (pendingIndex != currentFilterIndex) {//选取的索引和点击的索引不走这里。
			System.gc();
            this.currentFilterIndex=currentFilterIndex;
            
            ((ImageView)findViewById(imageIds[pendingIndex])).setImageResource(R.drawable.ch1);
            ((ImageView)findViewById(imageIds[currentFilterIndex])).setImageResource(R.drawable.ch1ed);
            
            // Index 0 sets a plain GPUImageFilter. Index i loads asset filterFileNames[i-1]; for
            // example, thumbnail 3 reads he3.log.
            if(currentFilterIndex==0) {
            	gpuView.setFilter(new GPUImageFilter());
		        gpuView.requestRender();
            }else {
            	try {
	    			toneCurveFilter = 
	    					    new GPUImageToneCurveFilter();
					// If the asset cannot be opened, the exception is printed and the newly built
					// curve filter is applied without that file's curve.
					toneCurveFilter.setFromCurveFileInputStream(getAssets().open(filterFileNames[currentFilterIndex-1]));
				} catch (IOException e) {
					e.printStackTrace();
				}
	            gpuView.setFilter(toneCurveFilter);
				// After swapping the filter, the view needs requestRender to draw the new result.
				gpuView.requestRender();//主要要部断的触发绘制。
            }   
        }
	}

	/**
	 * Builds a new dialog on every call and stores it in the public dialog field. The message view
	 * is hidden, so only the title shows and msg has no visible effect.
	 */
	public void myDialog(String title, String msg) {
		dialog = new Dialog(CarmerFilterActivity.this, R.style.msg_dialog);
		dialog.setContentView(R.layout.dialog_alertmsg);
		dialog.show();
		TextView msg_title = (TextView) dialog.findViewById(R.id.msg_title);
		TextView msg_msg = (TextView) dialog.findViewById(R.id.msg_msg);
		msg_msg.setVisibility(View.GONE);
		msg_title.setText(title);
		msg_msg.setText(msg);
		Button Button_closeok = (Button) dialog.findViewById(R.id.Button_closeok);
		Button Button_cancleok = (Button) dialog.findViewById(R.id.Button_cancleok);
		Button_cancleok.setOnClickListener(new DismissFinishClickListener(CarmerFilterActivity.this));
		Button_closeok.setOnClickListener(new FilterDismissClickListener(CarmerFilterActivity.this));
	}
	
	
	/**
	 * Returns the angle in degrees of the touch around (cX, cY) using atan2, so the range is -180
	 * to 180. 0 points along +x, and positive values turn downward because screen y grows down; a
	 * touch straight below the center gives 90.
	 */
	public static float getRotationAngle(CarmerFilterActivity myActivityRef, MotionEvent me, int cX, int cY) {
		
		return myActivityRef.calculateAngle(me, cX, cY);
	}

	
	private float calculateAngle(MotionEvent me, int cX, int cY) {
		
		double a = adjustTouchX(me.getRawX());
		double c = adjustTouchY(me.getRawY());

		// Both raw coordinates are first shifted into the text region's frame, so cX and cY have
		// to be in that same frame.
		double a_b = a - cX;
		double b_c = c - cY;
		return (float) Math.toDegrees(Math.atan2(b_c, a_b));
	}
	
	/**
	 * Returns the straight-line distance from (cX, cY) to the shifted touch point; offsets of 30
	 * and 40 give 50.
	 */
	public static float getTouchDistance(CarmerFilterActivity myActivityRef, MotionEvent me, int cX, int cY) {
		return myActivityRef.calculateDistance(me, cX, cY);
	}

	private float calculateDistance(MotionEvent me, int cX, int cY) {
		double a = adjustTouchX(me.getRawX());
		double b = adjustTouchY(me.getRawY());
		double dist = Math.abs((a - cX) * (a - cX) + (b - cY) * (b - cY));
		dist = Math.sqrt(dist);
		return (float) dist;
	}
	

	/**
	 * Subtracts screenWidth/2 only when the text region sits in the right half, that is
	 * create-left type 2 or otherwise type 0. With width 1080, raw x 800 becomes 260.
	 */
	double adjustTouchX(float x) {

		if (isCreateLeft) {
			switch (type) {
			case 2:
				x -=  screenWidth / 2;
				break;
			}
		} else {
			switch (type) {
			case 0:
				x -=  screenWidth / 2;
				break;
			}
		}
		return x;
	}

	double adjustTouchY(float y) {
		// A fixed 25 is always subtracted. A further screenWidth/2 comes off when the region is
		// the lower half, that is create-left type 3 or otherwise type 1. With width 1080 and type
		// 3, raw y 700 becomes 135.
		y -= 25;
		if (isCreateLeft) {
			switch (type) {
			case 3:
				y -= screenWidth / 2;
				break;
			}
		} else {
			switch (type) {
			case 1:
				y -=  screenWidth / 2;
				break;
			}
		}
		return y;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After super.onDestroy, the layout is replaced with an empty one, and the captured,
		// final, loaded and cached LEFT_PIC images are passed to SM's clearing calls.
		setContentView(R.layout.view_null);
		System.gc();
		SM.clearBitmap(capturedBitmap);
		SM.clearBitmap(finalBitmap);
        SM.releaseImageViewResouce(selectedImage);
		SM.clearBitmap(ImageCache.getInstance().get("LEFT_PIC"));
	}
	
	/**
	 * Replaces the edit strip with a new slider panel for one adjustment. The filter active before
	 * the call is read first and given to the cancel button's listener, because setFilter swaps
	 * the adjustment filter in for it. A code outside 0 to 3 keeps the previous comparisonFilter
	 * and shows an empty name.
	 */
	public void doComparison(int comparisonType){
		// Clearing first means repeated taps on the adjustment rows never stack panels.
		editLayout.removeAllViews();
		View layoutView = LayoutInflater.from(this).inflate(R.layout.view_comparison, null, false);
		TextView doCanncle = (TextView) layoutView.findViewById(R.id.tv_do_cancle_comparison);
		TextView doOK = (TextView) layoutView.findViewById(R.id.tv_do_ok_comparison);
		TextView txt_filter_name = (TextView) layoutView.findViewById(R.id.txt_filter_name);
		SeekBar seekBar_comparison = (SeekBar) layoutView.findViewById(R.id.seekBar1_comparison);
		GPUImageFilter tmpFilter = gpuView.getFilter();
		String filterName = "";
		
		switch (comparisonType) {
		case 0:
			filterName = "亮度";
			this.comparisonFilter = new GPUImageBrightnessFilter();; 
			break;
		case 1:
			filterName = "色调";
			this.comparisonFilter = new GPUImageHueFilter();; 
			break;
		case 2:
			filterName = "饱和";
			this.comparisonFilter = new GPUImageSaturationFilter();; 
			break;
		case 3:
			filterName = "对比度";
			this.comparisonFilter = new GPUImageContrastFilter();; 
			break;
		}
		txt_filter_name.setText(filterName);
		gpuView.setFilter(this.comparisonFilter);
		// A new adjuster is built every time, so the slider listener always drives the filter that
		// was just set.
		this.filterAdjuster = new GPUImageFilterTools.FilterAdjuster(this.comparisonFilter);
		
		doCanncle.setOnClickListener(new FilterApplyClickListener(this, tmpFilter));
		doOK.setOnClickListener(new FilterHideClickListener(CarmerFilterActivity.this));
		seekBar_comparison.setOnSeekBarChangeListener(new ComparisonSeekListener(this));
		
		LinearLayout.LayoutParams paramsTo = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// With fill-parent size and weight 1, the panel takes all of editLayout.
		paramsTo.weight = 1.0f;// 设置每个控件在一行中所占屏幕宽的比例值
		layoutView.setLayoutParams(paramsTo);
		editLayout.addView(layoutView);
		// The filter thumbnails are hidden while the panel is shown; the OK and cancel listeners
		// are given the activity to switch back.
		filterBottomLayout.setVisibility(View.GONE);
		editLayout.setVisibility(View.VISIBLE);
	}
}
