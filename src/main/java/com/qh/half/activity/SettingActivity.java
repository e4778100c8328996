/*
 * Lets the user edit the profile's name, signature and head photo. It also offers a checkbox
 * backed by the jg_is_close preference, cache clearing, a preference reset and the SNS, feedback
 * and about screens. onCreate builds the views, fills them from a UserInfoData extra, binds
 * listeners and creates the InitUserCenterAlbums used for picking a photo. The photo steps pass
 * through shared preferences: onResume reads search_result, take_photo_for_system and need_crop,
 * rewrites a picked or shot image to pic_take_photo.jpg, and may start a crop. Once pic_crop.jpg
 * exists, onResume shows it and sets cropped. saveInfo then uploads the form, attaching the
 * cropped file only when cropped is true.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.plus.GetFileSizeUtil;
import android.plus.JsonTask;
import android.plus.RoundImageView;
import android.plus.SM;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.BitmapAjaxCallback;
import com.qh.half.R;
import com.qh.half.model.UserInfoData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.InitUserCenterAlbums;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import unnamed.SettingBlurCallback;
import unnamed.SettingPushCheckListener;
import unnamed.SettingBlurCallbackSecond;
import unnamed.SettingClearCacheClickListener;
import unnamed.SettingDismissClickListener;
import unnamed.SettingSaveJsonCallBack;

public class SettingActivity extends Activity implements View.OnClickListener {
    public GPUImageView gpuImageView;
    InitUserCenterAlbums userAlbums;
    public Context context = this;
    public CheckBox jgCheckBox;
    /**
     * Set once a cropped head photo has been loaded in onResume; saveInfo attaches pic_crop.jpg
     * only when this is true.
     */
    boolean cropped = false;
    private ProgressDialog progressDialog;
    private ImageView backImage;
    private RoundImageView headImage;
    private EditText nameEdit, signEdit;
    private TextView leftText, submitText, cacheText;
    private RelativeLayout snsLayout, clearLayout, feedBackLayout, aboutLayout;
    /**
     * There is no control for sex on this screen; it is copied from the incoming profile and sent
     * back unchanged by saveInfo.
     */
    private String sex = "0";
    private String userName = "";
    public Dialog dialog;

    /**
     * Static accessors give code outside this class access to the private progressDialog and
     * cacheText fields.
     */
    public static void setProgressDialog(SettingActivity activity, ProgressDialog progressDialog2) {
        activity.progressDialog = progressDialog2;
    }

    public static ProgressDialog getProgressDialog(SettingActivity activity) {
        return activity.progressDialog;
    }

    public static TextView getCacheText(SettingActivity activity) {
        return activity.cacheText;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());// 统计activity
        MobclickAgent.onResume(this);
        Utils.checkHalfPath(context);
        // search_result holds a picked image path, or no_value when nothing is pending; it is
        // reset at the end of onResume so each path is handled once.
        String searchPath = SM.spLoadString(context, "search_result");
        if (!searchPath.equals("no_value")) {
            if (userAlbums != null) {
                // The picked image is rewritten by SM.saveLowImage into pic_take_photo.jpg. When
                // need_crop is set, the system crop is started from that file with pic_crop.jpg as
                // its output.
                SM.saveLowImage(searchPath, "/sdcard/yiban/images/pic_take_photo.jpg", 80);
                if (SM.spLoadBoolean(context, "need_crop")) {
                    SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_crop.jpg",
                            300, 1.0, 0);
                }
            }
        }
        //系统拍照
        if (SM.spLoadBoolean(context, "take_photo_for_system")) {
            // A photo from the system camera is expected at pic_take_photo.jpg; it is rewritten in
            // place and, if need_crop is set, sent to the crop.
            File photo_file = new File("/sdcard/yiban/images/pic_take_photo.jpg");
            if (photo_file.exists() && userAlbums != null) {
                SM.saveLowImage("/sdcard/yiban/images/pic_take_photo.jpg",
                        "/sdcard/yiban/images/pic_take_photo.jpg", 80);
                if (SM.spLoadBoolean(context, "need_crop")) {
                    SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg",
                            "/sdcard/yiban/images/pic_crop.jpg", 300, 1.0, 0);
                }
            }
        }
        //当裁剪回来时使用的代码
        if (SM.spLoadBoolean(context, "need_crop")) {
            File crop_file = new File("/sdcard/yiban/images/pic_crop.jpg");
            // Only when the crop output exists: mark cropped, reveal the submit button, load the
            // crop into the head view and clear need_crop so later resumes skip this block.
            if (crop_file.exists()) {
                cropped = true;
                submitText.setVisibility(View.VISIBLE);
                //高斯模糊背景
                BitmapAjaxCallback.clearCache();
                AQuery aq;
                aq = new AQuery(context).id(headImage);
                aq.image("/sdcard/yiban/images/pic_crop.jpg", true, true, 0, R.drawable.err, new SettingBlurCallback(this));
                SM.spSaveBoolean(context, "need_crop", false);
            }
        }
        // Both flags are reset on every resume, so a pending pick or camera shot is processed at
        // most once.
        SM.spSaveString(context, "search_result", "no_value");
        SM.spSaveBoolean(context, "take_photo_for_system", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());// 统计activity
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_setting);
        // initViews must run first, because fillUserInfo and bindListeners use the fields it
        // assigns.
        initViews();
        fillUserInfo();
        bindListeners();
        TextView txtVer = (TextView) this.findViewById(R.id.txt_version);
        txtVer.setText(SM.getLocVersionName(context));
        jgCheckBox = (CheckBox) this.findViewById(R.id.checkBox_jg);
        jgCheckBox.setOnCheckedChangeListener(new SettingPushCheckListener(this));
        // The checkbox is checked unless jg_is_close is true; its listener is attached first, so
        // it sees this initial state change whenever the box flips from its default.
        boolean isCloseJG = SM.spLoadBoolean(context, "jg_is_close");
        if (isCloseJG) {
            jgCheckBox.setChecked(false);
        } else {
            jgCheckBox.setChecked(true);
        }
        // Created last; while it is null, the head-photo click and the onResume photo steps do
        // nothing.
        userAlbums = new InitUserCenterAlbums(context, true, null, null);
    }

    private void initViews() {
        submitText = (TextView) this.findViewById(R.id.txt_submit);
        backImage = (ImageView) this.findViewById(R.id.img_back);
        this.gpuImageView = (GPUImageView) this.findViewById(R.id.gpuImageView);
        this.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_CROP);
        headImage = (RoundImageView) this
                .findViewById(R.id.img_user_head_setting);
        headImage.setBorderColor(this.getResources().getColor(R.color.white));
        headImage.setBorderWidth(2);
        cacheText = (TextView) findViewById(R.id.txt_cache_amount);
        try {
            // The size of /sdcard/yiban/temp/ is divided by 1024 twice and shown with an MB
            // suffix; if this throws, the text keeps its layout value.
            double fileSize = GetFileSizeUtil.getInstance()
                    .getFileSize(new File("/sdcard/yiban/temp/")) / 1024.0 / 1024.0;
            cacheText.setText(SM.getFormatMinDigits(fileSize) + "MB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        nameEdit = (EditText) this.findViewById(R.id.txt_user_name_setting);
        leftText = (TextView) this.findViewById(R.id.txt_left);
        signEdit = (EditText) this.findViewById(R.id.editText_sign);
        snsLayout = (RelativeLayout) this.findViewById(R.id.relayout_sns);
        clearLayout = (RelativeLayout) this.findViewById(R.id.relayout_clear);
        feedBackLayout = (RelativeLayout) this
                .findViewById(R.id.relayout_feed_back);
        aboutLayout = (RelativeLayout) this.findViewById(R.id.relayout_about);
    }

    private void bindListeners() {
        backImage.setOnClickListener(this);
        headImage.setOnClickListener(this);
        snsLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        feedBackLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        leftText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        // Any edit to the name or the signature reveals the submit button.
        nameEdit.addTextChangedListener(new TxtInfoChange());
        signEdit.addTextChangedListener(new TxtInfoChange());
    }

    private void fillUserInfo() {
        UserInfoData infoData = (UserInfoData) this.getIntent().getSerializableExtra("INFO");
        // Without an INFO extra the form stays blank, userName stays "" and sex keeps "0".
        if (infoData != null) {
            userName = infoData.account_name;
            nameEdit.setText(userName);//名称
            // Puts the cursor after the last character of the name.
            nameEdit.setSelection(userName.length());
            signEdit.setText(infoData.account_signature);//个性签名
            sex = infoData.getAccount_sex();
            AQuery aq = new AQuery(context).id(headImage);
            aq.image(infoData.account_head, true, true, 0, R.drawable.err, new SettingBlurCallbackSecond(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                Animation aa = AnimationUtils.loadAnimation(this,
                        R.anim.gradually);
                backImage.startAnimation(aa);
                this.finish();
                break;
            case R.id.txt_submit:
                saveInfo();
                break;
            case R.id.img_user_head_setting://更换头像
                if (userAlbums != null) {
                    userAlbums.dialogWithAlbums(null, true);
                }
                break;
            case R.id.relayout_sns:
                startActivity(new Intent(this,
                        SettingSNSActivity.class));
                break;
            case R.id.relayout_clear:
                // Opens the confirmation dialog; myDialog wires its two buttons.
                myDialog(this.getResources().getString(R.string.clear), this.getResources().getString(R.string.clear_ok));
                break;
            case R.id.relayout_feed_back:
                Intent fbIntent = new Intent(this,
                        SettingFeedBackActivity.class);
                // Sends the name loaded from INFO, not any unsaved edit in nameEdit.
                fbIntent.putExtra("USERNAME", userName);
                startActivity(fbIntent);
                break;
            case R.id.relayout_about:
                startActivity(new Intent(this,
                        SettingAboutActivity.class));
                break;
            case R.id.txt_left:
                // Clears every entry in the default shared preferences but the server's url_root,
                // and writes them synchronously with commit before closing.
                SharedPreferences sp = PreferenceManager
                        .getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                editor.putString("url_root", sp.getString("url_root", null));
                editor.commit();
                this.finish();
                break;
        }
    }

    /**
     * Only onTextChanged acts: any change to either field shows the submit button, and the other
     * two callbacks are empty.
     */
    public class TxtInfoChange implements TextWatcher {
        @Override
        public void afterTextChanged(Editable arg0) {
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            submitText.setVisibility(View.VISIBLE);
        }
    }

    public void myDialog(String msg, String contentMsg) {
        // Kept in the public dialog field so it stays reachable after this method returns; the
        // dialog is shown before its title, message and buttons are looked up.
        dialog = new Dialog(this, R.style.msg_dialog);
        dialog.setContentView(R.layout.dialog_alertmsg);
        dialog.show();
        TextView myDialogTitle = (TextView) dialog.findViewById(R.id.msg_title);
        TextView contxt = (TextView) dialog.findViewById(R.id.msg_msg);
        myDialogTitle.setText(msg);
        contxt.setText(contentMsg);
        Button Button_closeok = (Button) dialog.findViewById(R.id.Button_closeok);
        Button Button_cancleok = (Button) dialog.findViewById(R.id.Button_cancleok);
        // Button_cancleok gets SettingClearCacheClickListener and Button_closeok gets
        // SettingDismissClickListener, each built with this activity.
        Button_cancleok.setOnClickListener(new SettingClearCacheClickListener(this));
        Button_closeok.setOnClickListener(new SettingDismissClickListener(this));
    }

    /**
     * 保存用户信息
     */
    public void saveInfo() {
        String signature = signEdit.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key);
        // The photo is the crop file only after onResume loaded a crop; otherwise an empty string
        // is sent, along with the trimmed name, trimmed signature and unchanged sex.
        if (cropped) {
            File file = new File("/sdcard/yiban/images/pic_crop.jpg");
            params.put("photo", file);
        } else {
            params.put("photo", "");
        }
        params.put("id", Utils.get_user_id(this));
        params.put("name", name);
        params.put("sex", sex);
        params.put("signature", signature);
        // The reply goes to SettingSaveJsonCallBack, and the is_saving text is passed to JsonTask
        // with the request.
        JsonTask jsonTask = new JsonTask(
                SettingActivity.this, Utils.get_url_root(SettingActivity.this)
                + ApiSite.half_up_userdata_android, new SettingSaveJsonCallBack(this), 0, this.getResources().getString(R.string.is_saving));
        jsonTask.asyncJson(params, true);

    }

}
