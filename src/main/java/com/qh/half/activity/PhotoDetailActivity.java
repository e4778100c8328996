/*
 * Shows one left photo, named by a MessageRes in the intent, as a paged list with a bottom bar for
 * like, comment, add and more. onCreate reads the left and right ids. loadDatas posts them, with
 * the adapter's current page, to the half_home_onedetail API. A reply handed to the static
 * relayResponse reaches handleResponse, which fills the adapter and advances its page; the first
 * item of page 1 also goes to bindPhoto, which sets the like icon, the counts and the bar
 * listeners. A receiver for update_listview lives from onCreate to onDestroy.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.MessageRes;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.PhotoDetailRefreshListener;
import unnamed.PhotoDetailUpdateReceiver;
import unnamed.PhotoDetailJsonCallBack;
import unnamed.PhotoDetailTypeToken;
import unnamed.PhotoDetailLoveClickListener;
import unnamed.PhotoDetailChatClickListener;
import unnamed.PhotoDetailAddClickListener;
import unnamed.PhotoDetailMoreClickListener;

public class PhotoDetailActivity extends Activity implements View.OnClickListener {
    public Context context = this;
    public HalfSwipeRefreshLayout swipeRefreshLayout;
    public ListViewWithAutoLoad listView;
    public HalfListAdapter adapter;
    LinearLayout loveLayout, chatLayout;
    public ImageView loveImage;
    ImageView commentImage, barImage3, barImage4;
    public TextView loveCount;
    TextView commentCount;
    BroadcastReceiver updateReceiver;
    /**
     * Set from the MessageRes in onCreate; a null or empty rightPhotoId leaves rightID out of the
     * request.
     */
    String leftPhotoId = "", rightPhotoId = "";

    @Override
    public void finish() {
        super.finish();
        // When the screen was opened with is_from_jreceiver true, finishing it also starts
        // TabHostActivity; otherwise it only closes.
        boolean isfromjreceiver = this.getIntent().getBooleanExtra("is_from_jreceiver", false);
        if (isfromjreceiver) {
            Intent intent = new Intent(context, TabHostActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        this.setContentView(R.layout.activity_photo_detail);
        this.swipeRefreshLayout = (HalfSwipeRefreshLayout) this
                .findViewById(R.id.halfSwipeRefreshLayout);
        this.listView = (ListViewWithAutoLoad) this
                .findViewById(R.id.listViewWithAutoLoad);
        this.loveLayout = (LinearLayout) this
                .findViewById(R.id.ly_love);
        this.loveImage = (ImageView) this
                .findViewById(R.id.img_bar_01);
        this.loveCount = (TextView) this
                .findViewById(R.id.txt_count_love);
        this.chatLayout = (LinearLayout) this
                .findViewById(R.id.ly_goto_chat);
        this.commentImage = (ImageView) this
                .findViewById(R.id.img_bar_02);
        this.commentCount = (TextView) this
                .findViewById(R.id.txt_count_comment);
        this.barImage3 = (ImageView) this
                .findViewById(R.id.img_bar_03);
        this.barImage4 = (ImageView) this
                .findViewById(R.id.img_bar_04);
        // The list starts empty; handleResponse fills it one page at a time.
        this.adapter = new HalfListAdapter(this, new ArrayList<LeftPhoto>());
        this.swipeRefreshLayout
                .setOnRefreshListener(new PhotoDetailRefreshListener(this));
        this.listView.setAdapter(adapter);
        // The intent must carry a MessageRes under the key messageRes.
        MessageRes messageRes = (MessageRes) this.getIntent().getSerializableExtra("messageRes");
        leftPhotoId = messageRes.getLeft_photo_ID();
        rightPhotoId = messageRes.getRight_photo_ID();
        // A null left id shows the date_is_delete message and finishes the screen.
        if (leftPhotoId == null) {
            SM.toast(context, this.getResources().getString(R.string.date_is_delete));
            PhotoDetailActivity.this.finish();
        }
        loadDatas();
        // /动态注册广播
        updateReceiver = new PhotoDetailUpdateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter
                .addAction("update_listview");
        this.registerReceiver(updateReceiver, intentFilter);
    }

    public void loadDatas() {
        // One page request: pass_key, user id, the adapter's page and leftID, with rightID added
        // only when present. Because handleResponse increments the page after each successful
        // reply, repeated calls fetch successive pages.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key);
        params.put("userid", Utils.get_user_id(context));
        params.put("page", this.adapter.getPage());
        params.put("leftID", leftPhotoId);
        if (rightPhotoId != null && !rightPhotoId.equals("")) {
            params.put("rightID", rightPhotoId);
        }
        JsonTask jsonTask = new JsonTask(
                PhotoDetailActivity.this, Utils.get_url_root(context)
                + ApiSite.half_home_onedetail, new PhotoDetailJsonCallBack(this), 1);
        jsonTask.asyncJson(params, true);
    }

    /**
     * Static entry point that lets code outside this class deliver a reply to the private
     * handleResponse.
     */
    public static void relayResponse(PhotoDetailActivity activity, String response) {
        activity.handleResponse(response);
    }

    private void handleResponse(String response) {
        try {
            JSONObject dataJson = new JSONObject(response);
            // A result other than "1" only shows the list footer; a parse error is logged and the
            // list is left as it was.
            if (dataJson.getString("result").equals("1")) {
                String leftPhotoList = dataJson.getString("left_photo");
                Gson gson = new Gson();
                ArrayList<LeftPhoto> datas = gson.fromJson(leftPhotoList, new PhotoDetailTypeToken(this).getType());
                // Page 1 with items replaces the list and binds the bar to the first item, while
                // an empty page 1 and every later page append. Example: page 1 with 10 items sets
                // the list to those 10, and a page 2 with 5 items grows it to 15.
                if (this.adapter.getPage() == 1 && datas.size() > 0) {
                    this.adapter.setDatas(datas);
                    bindPhoto((LeftPhoto) adapter.getDatas().get(0));
                } else {
                    this.adapter.getDatas().addAll(datas);
                }
                // The page advances after every successful reply, including an empty one.
                this.adapter.setPage(this.adapter.getPage() + 1);
                // An isnext of "1" shows the footer for another load; any other value removes it.
                if (dataJson.getString("isnext").equals("1")) {
                    this.listView.showFootView();
                } else {
                    this.listView.removeFootView();
                }
                adapter.notifyDataSetChanged();
            } else {
                this.listView.showFootView();
            }
        } catch (Exception e) {
            Log4Trace.show(e);
        }
        // Outside the try, so the refresh indicator also stops after a failed parse.
        this.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_left:
                this.finish();
                break;
        }
    }

    /**
     * With right photos, the icon follows the first right photo: a vote result of null or "0" selects
     * selector_bar_01_1, and anything else selects selector_bar_01_2. Without right photos, a left
     * vote result other than null, "" or "0" selects selector_bar_01_2.
     */
    void bindPhoto(LeftPhoto leftPhoto) {
        //点赞功能
        if (leftPhoto.right_photo != null && leftPhoto.right_photo.size() > 0) {//右对象不为空
            if (leftPhoto.right_photo.get(0).right_photo_vote_result == null || leftPhoto.right_photo.get(0).right_photo_vote_result.equals("0")) {
                ImageLoadUtil.showWithRes(context, R.drawable.selector_bar_01_1, loveImage);
            } else {
                ImageLoadUtil.showWithRes(context, R.drawable.selector_bar_01_2, loveImage);
            }
        } else {
            if (leftPhoto.left_photo_vote_result != null && !leftPhoto.left_photo_vote_result.equals("") && !leftPhoto.left_photo_vote_result.equals("0")) {
                ImageLoadUtil.showWithRes(context, R.drawable.selector_bar_01_2, loveImage);
            } else {
                ImageLoadUtil.showWithRes(context, R.drawable.selector_bar_01_1, loveImage);
            }
        }
        // The like count is shown only when it is not null, "" or "0"; for example, "12" shows 12
        // and "0" hides the view with GONE. The comment count below follows the same rule.
        if (leftPhoto.left_vote_cout != null && !leftPhoto.left_vote_cout.equals("") && !leftPhoto.left_vote_cout.equals("0")) {
            loveCount.setVisibility(View.VISIBLE);
            loveCount.setText(leftPhoto.left_vote_cout);
        } else {
            loveCount.setVisibility(View.GONE);
        }
        // New listeners carrying this leftPhoto are attached on each bind, so the bar always acts
        // on the photo bound most recently.
        loveLayout.setOnClickListener(new PhotoDetailLoveClickListener(this, leftPhoto));
        //评论功能
        if (leftPhoto.left_comment_count != null && !leftPhoto.left_comment_count.equals("") && !leftPhoto.left_comment_count.equals("0")) {
            commentCount.setVisibility(View.VISIBLE);
            commentCount.setText(leftPhoto.left_comment_count);
        } else {
            commentCount.setVisibility(View.GONE);
        }
        chatLayout.setOnClickListener(new PhotoDetailChatClickListener(this, leftPhoto));
        barImage3.setOnClickListener(new PhotoDetailAddClickListener(this, leftPhoto));
        barImage4.setOnClickListener(new PhotoDetailMoreClickListener(this, leftPhoto));
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        this.unregisterReceiver(updateReceiver);
        super.onDestroy();
    }
}
