/*
 * Shows a photo in a square area, lets the user mark one of four shape positions and mirror the
 * photo, then hands a screenshot of the photo view to CarmerFilterActivity. onCreate reads the
 * photo path, the IS_CREATE_LEFT flag, is_font and TYPE from the Intent, and makes the top area as
 * tall as the screen is wide. When IS_CREATE_LEFT is false, the shape picker is hidden and a
 * stored photo URL is drawn into the view that matches TYPE. Otherwise changeShapetype highlights
 * the current choice. The photo's size is read from the file header before AQuery loads it into
 * mainImage. gotoNext puts the screenshot into ImageCache under "LEFT_PIC" and passes the side
 * flag and type on.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.plus.ImageCache;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.plus.ScreenShot;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.BitmapAjaxCallback;
import com.qh.half.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.ImageFitCallback;
import unnamed.FirstTextSizeRunnable;
import unnamed.SecondTextSizeRunnable;

public class ChoosePicShapeActivity extends Activity implements View.OnClickListener {
    private ImageView mainImage, rightShape, leftShape, topShape, bottomShape,
            type01Image, type02Image, type03Image, type04Image;
    public TextView overturnText01, overturnText02;
    public String picPath = "";
    /**
     * Refers to this activity; the field is set during construction.
     */
    public Context context = this;
    public boolean isFont = false;
    FrameLayout topLayout;
    TextView titleText;
    TextView hintText;
    int screenWidth;
    boolean isCreateLeft = true;
    /**
     * Holds 0 to 3; onClick sets it from the four type buttons and gotoNext forwards it as TYPE.
     */
    int shapeType = 0;
    public int picWidth = 0;
    /**
     * Width and height of the file at picPath as read from its header, or 0 when no path was
     * given.
     */
    public int picHeight = 0;

    public static ImageView getMainImage(ChoosePicShapeActivity activity) {
        return activity.mainImage;
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pic_shape);
        picPath = getIntent().getStringExtra("path_pic");
        isCreateLeft = getIntent().getBooleanExtra("IS_CREATE_LEFT", true);
        isFont = getIntent().getBooleanExtra("is_font", false);
        shapeType = getIntent().getIntExtra("TYPE", 0);
        screenWidth = SM.getScreenWidth(this);
        mainImage = (ImageView) findViewById(R.id.img_main);
        rightShape = (ImageView) findViewById(R.id.img_shape_right);
        leftShape = (ImageView) findViewById(R.id.img_shape_left);
        topShape = (ImageView) findViewById(R.id.img_shape_top);
        bottomShape = (ImageView) findViewById(R.id.img_shape_bottom);
        type01Image = (ImageView) findViewById(R.id.img_type_01);
        type02Image = (ImageView) findViewById(R.id.img_type_02);
        type03Image = (ImageView) findViewById(R.id.img_type_03);
        type04Image = (ImageView) findViewById(R.id.img_type_04);
        overturnText01 = (TextView) findViewById(R.id.txt_overturn_01);
        overturnText02 = (TextView) findViewById(R.id.txt_overturn_02);
        topLayout = (FrameLayout) findViewById(R.id.layout_top);

        // The top area becomes a square of screen width, which is why both mirror actions below
        // can use width / 2 as the centre on each axis.
        topLayout.getLayoutParams().height = screenWidth;
        if (!isCreateLeft) {
            ImageView image = null;
            findViewById(R.id.ly_adjust_shape).setVisibility(View.GONE);
            // Here type 0 loads into the left view, 1 into the top, 2 into the right and 3 into
            // the bottom. For the same type, changeShapetype highlights the opposite view; type 0,
            // for example, highlights the right one.
            switch (shapeType) {
                case 0:
                    image = leftShape;

                    break;
                case 1:
                    image = topShape;

                    break;
                case 2:
                    image = rightShape;

                    break;
                case 3:
                    image = bottomShape;

                    break;
                default:
                    break;
            }
            // When the stored process id is anything but "no_value", the plain loader is used;
            // otherwise showHalf also receives the shape type.
            if (!SM.spLoadString(context, "beau_task_process_id").equals("no_value")) {
                ImageLoadUtil.show(context, SM.spLoadString(context, "left_photo_URL"), image);
            } else {
                ImageLoadUtil.showHalf(context, SM.spLoadString(context, "left_photo_URL"), image, shapeType);
            }


        } else {
            changeShapetype();
        }


        // A null or blank path skips both measuring and loading the photo.
        if (picPath != null && !picPath.trim().equals("")) {

            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile reads only the width and height into newOpts
            // and allocates no pixels.
            newOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picPath, newOpts);

            picWidth = newOpts.outWidth;
            picHeight = newOpts.outHeight;
            newOpts.inJustDecodeBounds = false;

            // Clearing AQuery's bitmap cache makes the load below read the file again instead of
            // reusing a cached bitmap for the same path.
            BitmapAjaxCallback.clearCache();
            AQuery query = new AQuery(context);
            // AQuery arguments: memory and file caching on, and a target width of 640 so large
            // files are downsampled. R.drawable.err is shown on failure, and ImageFitCallback
            // receives the result.
            query.id(mainImage).image(picPath, true, true, 640, R.drawable.err,
                    new ImageFitCallback(this));
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_next:
                gotoNext();
                break;
            case R.id.img_type_01:
                shapeType = 0;
                changeShapetype();
                break;
            case R.id.img_type_02:
                shapeType = 1;
                changeShapetype();
                break;
            case R.id.img_type_03:
                shapeType = 2;
                changeShapetype();
                break;
            case R.id.img_type_04:
                shapeType = 3;
                changeShapetype();
                break;
            case R.id.txt_overturn_01:


                // The label is set to size 15, and a runnable is posted to run 100 ms later on the
                // main thread.
                overturnText01.setTextSize(15);
                Handler handler = new Handler(getMainLooper());
                handler.postDelayed(new FirstTextSizeRunnable(
                        ChoosePicShapeActivity.this), 100);

                int width = screenWidth;
                Matrix matrix = new Matrix();
                matrix.set(mainImage.getImageMatrix());
                // Applies a horizontal mirror about x = width / 2 on top of the current matrix.
                // With a width of 1080, a point at x 100 moves to 980, and a second press undoes
                // the flip.
                matrix.postScale(-1, 1, width / 2, width / 2);//中间为镜像
                mainImage.setImageMatrix(matrix);


                break;
            case R.id.txt_overturn_02:
                overturnText02.setTextSize(15);
                Handler handler2 = new Handler(getMainLooper());
                handler2.postDelayed(new SecondTextSizeRunnable(
                        ChoosePicShapeActivity.this), 100);


                int width2 = screenWidth;
                Matrix matrix2 = new Matrix();
                matrix2.set(mainImage.getImageMatrix());
                // Mirrors vertically about y = width / 2, which is the centre only because the top
                // area was made square.
                matrix2.postScale(1, -1, width2 / 2, width2 / 2);//中间为镜像
                mainImage.setImageMatrix(matrix2);


                break;
            default:
                break;
        }
    }

    public void gotoNext() {


        //截图
        Bitmap map = new ScreenShot().takeViewShot(mainImage);


        // If no bitmap could be taken, nothing happens and the screen stays open.
        if (map != null) {

            // The bitmap travels through the shared ImageCache under "LEFT_PIC" instead of through
            // the Intent.
            ImageCache.getInstance().put("LEFT_PIC", map);

            Intent intent = new Intent(this, CarmerFilterActivity.class);
            intent.putExtra("IS_CREATE_LEFT", isCreateLeft);
            intent.putExtra("TYPE", shapeType);
            startActivity(intent);
            // Because this screen finishes, pressing back on the next screen does not return here.
            finish();
        }


    }

    public void changeShapetype() {
        // All four overlays and icons are reset first, so only the chosen one ends up highlighted.
        rightShape.setBackgroundResource(R.color.transparent);
        bottomShape.setBackgroundResource(R.color.transparent);
        leftShape.setBackgroundResource(R.color.transparent);
        topShape.setBackgroundResource(R.color.transparent);

        type01Image.setImageResource(R.drawable.you);
        type02Image.setImageResource(R.drawable.xia);
        type03Image.setImageResource(R.drawable.zuo);
        type04Image.setImageResource(R.drawable.shang);
        ImageView picView = null;
        switch (shapeType) {
            case 0:
                picView = rightShape;
                type01Image.setImageResource(R.drawable.chooseyou);
                break;
            case 1:
                picView = bottomShape;
                type02Image.setImageResource(R.drawable.choosexia);
                break;
            case 2:
                picView = leftShape;
                type03Image.setImageResource(R.drawable.choosezuo);
                break;
            case 3:
                picView = topShape;
                type04Image.setImageResource(R.drawable.chooseshang);
                break;
            default:
                break;
        }
        picView.setBackgroundResource(R.color.filter_bg);

        try {
            // An alpha of 180 out of 255 leaves the overlay about 70 percent opaque; a failure
            // here is logged and ignored.
            picView.getBackground().setAlpha(180);// 0~255透明度值
        } catch (Exception e) {
            Log4Trace.show(e);
        }

    }
}
