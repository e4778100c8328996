/*
 * Shows each right photo of one left photo as its own item in a grid and lets the user share the
 * grid. onCreate reads a LeftPhoto from the intent extra "data" and builds the list through
 * toLeftPhoto. Each right photo is wrapped in a copy of that left photo, and the list goes to a
 * HalfGridAdapter. The leftPhoto field stays set for the life of the screen, because toLeftPhoto
 * and the share branch of onClick both read it. A receiver registered in onCreate for
 * update_listview is unregistered in onDestroy, so those two calls must stay paired.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.plus.GridViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.SM;
import android.plus.ScreenShot;
import android.view.View;

import com.qh.half.R;
import com.qh.half.adapter.HalfGridAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.RightPhoto;
import com.qh.half.share.UMShare;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

import unnamed.PhotoAllUpdateReceiver;

public class PhotoAllActivity extends Activity implements View.OnClickListener {
    Context context = this;
    GridViewWithAutoLoad gridView;
    public HalfGridAdapter adapter;
    /**
     * Grid items, one per right photo of leftPhoto; each entry is a LeftPhoto whose right photo
     * list holds exactly one element.
     */
    private ArrayList<LeftPhoto> photos = new ArrayList<LeftPhoto>();
    BroadcastReceiver updateReceiver;
    /**
     * The photo passed in through the intent; it must be assigned before the loop in onCreate,
     * because toLeftPhoto copies from it.
     */
    LeftPhoto leftPhoto;

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause bracket each visible period of this screen for
        // Umeng analytics.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());// 统计activity
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_all);
        this.gridView = (GridViewWithAutoLoad) this
                .findViewById(R.id.gridView);
        // The caller must put a LeftPhoto under "data"; without it leftPhoto is null and the loop
        // below throws.
        leftPhoto = (LeftPhoto) this.getIntent().getSerializableExtra("data");
        // Example: a left photo with three right photos yields three grid items, each with the
        // left id, shape and URL but one right photo.
        for (RightPhoto rightPhoto : leftPhoto.getRight_photo()) {
            photos.add(toLeftPhoto(rightPhoto));
        }
        // The adapter starts empty and receives the built list through setDatas only after it is
        // attached to the grid.
        adapter = new HalfGridAdapter(context,
                new ArrayList<LeftPhoto>(), 3);
        gridView.setAdapter(adapter);
        adapter.setDatas(photos);
        Utils.setFastDeal(gridView, adapter);
        // /动态注册广播
        updateReceiver = new PhotoAllUpdateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter
                .addAction("update_listview");
        this.registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_left:
                this.finish();
                break;
            case R.id.img_top_right:
                String title = SM.spLoadString(PhotoAllActivity.this, "title");
                // An empty or unset stored value falls back to the bundled share text. The same rule
                // applies to the share body below.
                if (title.equals("") || title.equals("no_value")) {
                    title = getResources().getString(R.string.share_title);
                }
                String sharetxt = SM.spLoadString(PhotoAllActivity.this, "sharetxt");
                if (sharetxt.equals("") || sharetxt.equals("no_value")) {
                    sharetxt = getResources().getString(R.string.share_info);
                }
                try {
                    // The shared link is the halfsharefun address plus the left photo id; for id
                    // 42 it ends in ?leftid=42.
                    String content = ApiSite.halfsharefun + "?leftid=" + leftPhoto.getLeft_photo_id();
                    // A screenshot of the grid becomes the share image; if capturing it or showing
                    // the share throws, the catch shares the same title, text and link with no
                    // image.
                    UMImage umImage = new UMImage(PhotoAllActivity.this, new ScreenShot().takeViewShot(gridView));
                    UMShare.show(PhotoAllActivity.this, title, sharetxt, content, umImage);
                } catch (Exception e) {
                    Log4Trace.show(e);
                    String content = ApiSite.halfsharefun + "?leftid=" + leftPhoto.getLeft_photo_id();
                    UMShare.show(PhotoAllActivity.this, title, sharetxt, content, null);
                }
                break;
        }
    }

    /**
     * Builds a new LeftPhoto that copies id, shape and URL from the leftPhoto field and holds only
     * the given right photo; no other fields of the source are copied.
     */
    public LeftPhoto toLeftPhoto(RightPhoto rightPhoto) {
        ArrayList<RightPhoto> datas = new ArrayList<RightPhoto>();
        datas.add(rightPhoto);
        LeftPhoto newphoto = new LeftPhoto();
        newphoto.setLeft_photo_id(leftPhoto.getLeft_photo_id());
        newphoto.setLeft_photo_shape(leftPhoto.getLeft_photo_shape());
        newphoto.setLeft_photo_URL(leftPhoto.getLeft_photo_URL());
        newphoto.setRight_photo(datas);
        return newphoto;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        this.unregisterReceiver(updateReceiver);
        super.onDestroy();
    }
}
