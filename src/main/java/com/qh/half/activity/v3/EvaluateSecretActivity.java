/*
 * Lets the user give three scores from 1 to 7 (impression, creativity, turnover speed) to the item
 * whose id comes from the "beau_id" extra, then submits them. Tapping a score row sets scoreTarget
 * and opens a bottom dialog of number buttons. The chosen number is written into that row's text
 * view, and the dialog is closed. SubmitAction reads the three text views back as the values to
 * send and posts them with act "add" to the score endpoint. A separate callback object handles the
 * response. The dialog field and scoreTarget are the state shared between the row taps, the number
 * taps and the cancel listener.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.EvaluateSecretJsonCallback;
import unnamed.EvaluateSecretDismissClickListener;

/**
 * 不留名评分
 */
public class EvaluateSecretActivity extends Activity implements View.OnClickListener {

    /**
     * Holds the most recently opened number dialog. The number handlers dismiss it after a pick,
     * and the cancel listener is given this activity.
     */
    public Dialog dialog;

    public Context context = EvaluateSecretActivity.this;

    RelativeLayout impressionLayout;
    RelativeLayout creativeLayout;
    RelativeLayout velocityLayout;

    TextView impressionText;
    TextView creativeText;
    TextView velocityText;
    TextView submitButton;

    /**
     * Identifies the scored item and is sent as "beau_id". It is null when the launching intent
     * lacks the extra.
     */
    String beauId = "";

    /**
     * Filled only by SubmitAction from the row texts. Their "" defaults are never sent directly.
     */
    String impression   = "";
    String creative     = "";
    String velocity     = "";

    //0 为什么都没有 1 为 印象分 2 为 创意度 3 为 周转速度
    int scoreTarget = 0;


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); //手动统计页面
        MobclickAgent.onResume(this); //统计时长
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
        setContentView(R.layout.activity_secret_evaluate);

        beauId = getIntent().getStringExtra("beau_id");

        impressionLayout    = (RelativeLayout) findViewById(R.id.layout_impression);
        creativeLayout      = (RelativeLayout) findViewById(R.id.layout_creative);
        velocityLayout      = (RelativeLayout) findViewById(R.id.layout_velocity);

        impressionText  = (TextView) findViewById(R.id.txt_secret_evaluate_impression);
        creativeText    = (TextView) findViewById(R.id.txt_secret_evaluate_creative);
        velocityText    = (TextView) findViewById(R.id.txt_secret_evaluate_velocity);

        submitButton    = (TextView) findViewById(R.id.txt_secret_evaluate_submit);

        impressionLayout.setOnClickListener(this);
        creativeLayout.setOnClickListener(this);
        velocityLayout.setOnClickListener(this);

        submitButton.setOnClickListener(this);
    }


    /**
     * The row text views are the only store of the chosen scores. An untouched row reads as "" and
     * is sent that way.
     */
    public void SubmitAction() {
        impression  = impressionText.getText().toString().toString();
        creative    = creativeText.getText().toString().toString();
        velocity    = velocityText.getText().toString().toString();

        // Blocks submission only when all three scores are empty. If at least one is set, the
        // request goes out, with "" for the rest.
        if ( impression.equals("") && creative.equals("") && velocity.equals("")) {
            SM.toast(context, "尚有未评分的项目");
        } else {
            HashMap<String, Object> params = new HashMap<String, Object>();

            params.put("pass_key", ApiSite.pass_key); //系统认证密钥
            params.put("user_id", Utils.get_user_id(context)); //用户id
            params.put("beau_id", beauId); //不留名id
            params.put("impression", impression); //印象分
            params.put("creative", creative); //创意度
            params.put("velocity", velocity); //周转速度
            params.put("act", "add");

            // The callback receives this activity, so it can act on the screen after the server
            // replies.
            JsonTask task = new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_beau_score,
                    new EvaluateSecretJsonCallback(this), 1, "正在提交评价");

            task.asyncJson(params, true);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_top_left:
                finish();
                break;
            // Records the impression row as the target before the dialog opens, so the next number
            // tap writes into impressionText.
            case R.id.layout_impression:
                scoreTarget = 1;
                NumDialog();
                break;
            case R.id.layout_creative:
                scoreTarget = 2;
                NumDialog();
                break;
            case R.id.layout_velocity:
                scoreTarget = 3;
                NumDialog();
                break;
            case R.id.txt_secret_evaluate_submit:
                SubmitAction();
                break;

            // Writes "1" into whichever row scoreTarget names, then closes the dialog if it is
            // still showing. For example, tapping the creativity row sets scoreTarget to 2, and
            // choosing "1" then sets creativeText to "1". The cases for 2 through 7 follow the
            // same pattern.
            case R.id.txt_num_1:
                if (scoreTarget == 1) {
                    impressionText.setText("1");
                }
                if (scoreTarget == 2) {
                    creativeText.setText("1");
                }
                if (scoreTarget == 3) {
                    velocityText.setText("1");
                }
                // The null and isShowing checks cover taps arriving when no dialog exists or when
                // it is already closed.
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.txt_num_2:
                if (scoreTarget == 1) {
                    impressionText.setText("2");
                }
                if (scoreTarget == 2) {
                    creativeText.setText("2");
                }
                if (scoreTarget == 3) {
                    velocityText.setText("2");
                }
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.txt_num_3:
                if (scoreTarget == 1) {
                    impressionText.setText("3");
                }
                if (scoreTarget == 2) {
                    creativeText.setText("3");
                }
                if (scoreTarget == 3) {
                    velocityText.setText("3");
                }
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.txt_num_4:
                if (scoreTarget == 1) {
                    impressionText.setText("4");
                }
                if (scoreTarget == 2) {
                    creativeText.setText("4");
                }
                if (scoreTarget == 3) {
                    velocityText.setText("4");
                }
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.txt_num_5:
                if (scoreTarget == 1) {
                    impressionText.setText("5");
                }
                if (scoreTarget == 2) {
                    creativeText.setText("5");
                }
                if (scoreTarget == 3) {
                    velocityText.setText("5");
                }
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.txt_num_6:
                if (scoreTarget == 1) {
                    impressionText.setText("6");
                }
                if (scoreTarget == 2) {
                    creativeText.setText("6");
                }
                if (scoreTarget == 3) {
                    velocityText.setText("6");
                }
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.txt_num_7:
                if (scoreTarget == 1) {
                    impressionText.setText("7");
                }
                if (scoreTarget == 2) {
                    creativeText.setText("7");
                }
                if (scoreTarget == 3) {
                    velocityText.setText("7");
                }
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }


    public void NumDialog() {
        // 实例化 dialog
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //底部出现
        // A bare ColorDrawable has a transparent color, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable()); //透明背景

        // 实例化view
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_dialog_with_secret_num, null);
        //获取 Dialog 内控件
        TextView num1TextView = (TextView) view.findViewById(R.id.txt_num_1);
        TextView num2TextView = (TextView) view.findViewById(R.id.txt_num_2);
        TextView num3TextView = (TextView) view.findViewById(R.id.txt_num_3);
        TextView num4TextView = (TextView) view.findViewById(R.id.txt_num_4);
        TextView num5TextView = (TextView) view.findViewById(R.id.txt_num_5);
        TextView num6TextView = (TextView) view.findViewById(R.id.txt_num_6);
        TextView num7TextView = (TextView) view.findViewById(R.id.txt_num_7);

        TextView cancelTextView = (TextView) view.findViewById(R.id.txt_cancel);


        //控件绑定点击事件
        num1TextView.setOnClickListener(this);
        num2TextView.setOnClickListener(this);
        num3TextView.setOnClickListener(this);
        num4TextView.setOnClickListener(this);
        num5TextView.setOnClickListener(this);
        num6TextView.setOnClickListener(this);
        num7TextView.setOnClickListener(this);

        // Cancel uses its own listener object rather than onClick. It is handed this activity,
        // which gives it access to the dialog field.
        cancelTextView.setOnClickListener(new EvaluateSecretDismissClickListener(this));

        // 设置对话框
        window.setContentView(view);
        // The animation runs on the content view set just above.
        Animation dialog_anim = AnimationUtils.loadAnimation(context,
                R.anim.umeng_socialize_shareboard_animation_in);
        view.startAnimation(dialog_anim); // 添加动画
        dialog.setCancelable(true); // 按返回键，对话框消失

        // Looks up the platform title divider by name and paints it transparent when found. Any
        // exception from the lookup is logged, and the dialog still shows.
        if (Build.VERSION.SDK_INT >= 14) {
            try {
                int dividerId;
                dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
                View divider = dialog.findViewById(dividerId);
                if(null != divider) {
                    divider.setBackgroundColor(Color.parseColor("#00000000"));
                }
            } catch (Exception e) {
                Log4Trace.show(e);
            }
        }

        // Shown last, after content, animation, cancel behavior and divider styling are all set.
        dialog.show();

    }
}
