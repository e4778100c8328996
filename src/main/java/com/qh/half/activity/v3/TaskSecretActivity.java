/*
 * Shows the detail page for one pairing, identified by the "beau_id" extra. It asks the server for
 * that pairing's header data and task list, then rebuilds a vertical layout: a header, seven day
 * slots, a chat section between days 3 and 4, a profile section before day 7, and a footer. Flags
 * in the header data decide which actions the user can take: chat, viewing the profile, rating,
 * reporting and removing the relationship. Tapping a photo slot starts photo capture for that
 * day's task. Helper listener and callback objects receive this activity, and bindDataFor gives
 * outside code a way to reach the private bindData.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.model.TaskHeadSecretData;
import com.qh.half.model.TaskListSecretData;
import com.qh.half.model.TaskPhotoSecretData;
import com.qh.half.model.TaskSecretData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.TaskSecretCancelClickListener;
import unnamed.TaskSecretDataToken;
import unnamed.TaskSecretDismissListener;
import unnamed.TaskSecretJsonCallback;
import unnamed.TaskSecretRefreshListener;
import unnamed.SecretUnlockCallback;

/**
 * @description 神秘人，详细页面
 */
public class TaskSecretActivity extends Activity implements View.OnClickListener {

    public Context context = this;
    /**
     * Replaced on each successful load; it stays null when the response has no head, so every
     * handler checks it before use.
     */
    TaskHeadSecretData head = new TaskHeadSecretData();
    /**
     * Holds the tasks returned by the server, in day order; index i fills day slot i+1, and
     * takePhoto reads it by the tag set on each slot.
     */
    ArrayList<TaskListSecretData> taskList = new ArrayList<TaskListSecretData>();
    public String beauId = "";
    /**
     * Stays false until the first onResume, so the load started in onCreate is not repeated right
     * away; every later resume reloads the page.
     */
    boolean resumed = false;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        if (resumed) {
            loadDatas();
        }
        resumed = true;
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
        setContentView(R.layout.activity_secret_task);
        // Every request and every extra passed on from this page reuses this id.
        beauId = getIntent().getStringExtra("beau_id");
        refreshLayout = (HalfSwipeRefreshLayout)findViewById(R.id.halfSwipeRefreshLayout);
        rootLayout = (LinearLayout)findViewById(R.id.layout_root);
        // These four sections are inflated once and kept for the activity's lifetime; bindData
        // only re-adds them after clearing rootLayout, so their listeners and view lookups from
        // initView stay valid.
        headView = LayoutInflater.from(context).inflate(
                R.layout.view_secret_task_list_head, null);
        chatView = LayoutInflater.from(context).inflate(
                R.layout.view_secret_task_list_chat, null);
        lookView = LayoutInflater.from(context).inflate(
                R.layout.view_secret_task_list_look, null);
        footView = LayoutInflater.from(context).inflate(
                R.layout.view_secret_task_list_foot, null);
        // The listener gets this activity so that a pull-to-refresh can trigger a reload; bindData
        // ends the refresh spinner.
        refreshLayout.setOnRefreshListener(new TaskSecretRefreshListener(this));
        initView();
        loadDatas();
    }

    public void initView() {
        // Every view looked up here belongs to one of the detached sections inflated in onCreate,
        // so onCreate must create those sections before it calls this method.
        headImage = (RoundImageView)headView.findViewById(R.id.img_secret_task_head);
        nameText = (TextView)headView.findViewById(R.id.txt_secret_task_name);
        distanceText = (TextView)headView.findViewById(R.id.txt_secret_task_dis);
        chatText = (TextView)headView.findViewById(R.id.txt_secret_task_chat);
        sexImage = (ImageView)headView.findViewById(R.id.img_secret_task_sex);
        impressionText = (TextView)headView
                        .findViewById(R.id.txt_secret_task_impression);
        creativeText = (TextView)headView
                        .findViewById(R.id.txt_secret_task_creative);
        velocityText = (TextView)headView
                        .findViewById(R.id.txt_secret_task_velocity);
        fulfillText = (TextView)headView.findViewById(R.id.txt_secret_task_fulfill);
        headImage.setBorderWidth(4);
        headImage.setBorderColor(Color.WHITE);
        chatLayout = (LinearLayout)chatView.findViewById(R.id.layout_chat);
        lookLayout = (LinearLayout)lookView.findViewById(R.id.layout_look);
        commentLayout = (LinearLayout)footView.findViewById(R.id.layout_comment);
        reportLayout = (LinearLayout)footView.findViewById(R.id.layout_report);
        removeText = (TextView)footView.findViewById(R.id.txt_secret_remove);
        chatShrinkImage = (ImageView)chatView.findViewById(R.id.img_secret_chat_shrink);
        lookShrinkImage = (ImageView)lookView.findViewById(R.id.img_secret_look_shrink);
        footShrinkImage = (ImageView)footView.findViewById(R.id.img_secret_foot_shrink);
        headImage.setOnClickListener(this);
        chatText.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        lookLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        removeText.setOnClickListener(this);
    }

    /**
     * Sends the pass key, the current user's id and beauId to the photo-task endpoint; the
     * callback object receives this activity to handle the JSON reply.
     */
    public void loadDatas() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key);
        params.put("user_id", Utils.get_user_id(context));
        params.put("beau_id", beauId);
        JsonTask jt = new JsonTask(context, Utils.get_url_root(context)
                + ApiSite.half_beau_photo_task, new TaskSecretJsonCallback(this),
                1);
        jt.asyncJson(params, true);
    }

    /**
     * A static entry point that forwards to the private bindData, for code that holds a reference
     * to the activity.
     */
    public static void bindDataFor(TaskSecretActivity qs, String result) {
        qs.bindData(result);
    }

    /**
     * Only rebuilds the page when the reply's "result" is "1"; on any other result or on a parse
     * error the current views stay as they are, but the refresh spinner is still stopped at the
     * end.
     */
    private void bindData(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.getString("result").equals("1")) {
                Gson gson = new Gson();
                TaskSecretData tasklist = gson.fromJson(json.getString("data"),
                        new TaskSecretDataToken(this).getType());
                head = tasklist.getHead();
                taskList = tasklist.getList();
                // The unread badge shows only when the saved chat-push flag is set and the saved
                // sender id equals this pairing's user id; in every other case it is hidden.
                if (head != null && SM.spLoadBoolean(context, "push_type_chat_no_name")
                        && SM.spLoadString(context, "push_type_chat_no_name_userid").equals(head.getUser_id())) {
                    headView.findViewById(R.id.img_unread).setVisibility(
                            View.VISIBLE);
                } else {
                    headView.findViewById(R.id.img_unread).setVisibility(
                            View.GONE);
                }
                // Clears this saved push flag on each successful load.
                SM.spSaveBoolean(context, "push_type_33", false);
                if (head != null) {
                    ImageLoadUtil.show(context, head.getHead(), headImage, 100);
                    // A sex value of "1" selects one icon, and any other value selects the other.
                    if (head.getSex().equals("1")) {
                        sexImage.setBackgroundResource(R.drawable.sex_1);
                    } else {
                        sexImage.setBackgroundResource(R.drawable.sex_0);
                    }
                    nameText.setText(head.getName());
                    distanceText.setText(head.getDistance());
                    impressionText.setText(head.getImpression());
                    creativeText.setText(head.getCreative());
                    velocityText.setText(head.getVelocity());
                    fulfillText.setText(head.getFulfill());
                }
                // Clearing rootLayout first lets a reload add the same section views again without
                // duplicates.
                rootLayout.removeAllViews();
                rootLayout.addView(headView);
                // Always builds seven day slots, however many tasks the server returns; slots
                // beyond the list show a waiting placeholder.
                for (int i = 0; i < 7; i++) {
                    // contentView and its child fields are overwritten on every pass, so after the
                    // loop they refer only to the seventh slot.
                    contentView = LayoutInflater.from(context).inflate(
                            R.layout.view_secret_task_list_content, null);
                    childLayout = (LinearLayout)contentView
                            .findViewById(R.id.layout_root_child);
                    leftImage = (ImageView)contentView.findViewById(R.id.img_secret_left);
                    rightImage = (ImageView)contentView.findViewById(R.id.img_secret_right);
                    cameraButton = (Button)contentView.findViewById(R.id.btn_camera);
                    // The slot index is stored as the tag so onClick can pass it to takePhoto.
                    cameraButton.setTag(i);
                    leftImage.setTag(i);
                    rightImage.setTag(i);
                    cameraText = (TextView)contentView.findViewById(R.id.txt_camera);
                    dayText = (TextView)contentView.findViewById(R.id.txt_day);
                    taskText = (TextView)contentView.findViewById(R.id.txt_task);
                    contentLayout = (RelativeLayout)contentView
                            .findViewById(R.id.layout_root_content);
                    // Defaults for a slot that has no task: placeholder text visible, camera
                    // button hidden, and both halves given a flat colour.
                    cameraText.setVisibility(View.VISIBLE);
                    cameraButton.setVisibility(View.GONE);
                    taskText.setText("任务酝酿中，等待开始");
                    leftImage.setBackgroundColor(Color.parseColor("#5B8E89"));
                    rightImage.setBackgroundColor(Color.parseColor("#5B8E89"));
                    ViewGroup.LayoutParams faceviewLayoutParams = contentLayout
                            .getLayoutParams();
                    // The slot and its child are given a height equal to the screen width, which
                    // makes each day slot roughly square.
                    faceviewLayoutParams.height = SM.getScreenWidth((Activity)context);
                    contentLayout.setLayoutParams(faceviewLayoutParams);
                    ViewGroup.LayoutParams lpc = childLayout.getLayoutParams();
                    lpc.height = SM.getScreenWidth((Activity)context);
                    childLayout.setLayoutParams(lpc);
                    if (i < taskList.size()) {
                        // A task shape of "0" or "2" places the two photos side by side; any other
                        // shape stacks them.
                        if (taskList.get(i).getShape().equals("0")
                                || taskList.get(i).getShape().equals("2")) {
                            childLayout.setOrientation(LinearLayout.HORIZONTAL);
                        } else {
                            childLayout.setOrientation(LinearLayout.VERTICAL);
                        }
                        ArrayList<TaskPhotoSecretData> taskphotoList = taskList.get(i)
                                .getPhoto();
                        for (int j = 0; j < taskphotoList.size(); j++) {
                            // A photo with shape "2" or "3" goes into the left or top half, and
                            // any other shape goes into the right or bottom half. Only a half that
                            // received a photo is given a click listener.
                            if (taskphotoList.get(j).getShape().equals("2")
                                    || taskphotoList.get(j).getShape().equals("3")) {
                                ImageLoadUtil.show(context, taskphotoList.get(j).getImg_url(),
                                        leftImage);
                                leftImage.setOnClickListener(this);
                            } else {
                                ImageLoadUtil.show(context, taskphotoList.get(j).getImg_url(),
                                        rightImage);
                                rightImage.setOnClickListener(this);
                            }
                        }
                        // Two photos mean the day is finished, so the labels and the camera button
                        // are hidden. With fewer photos, for example one photo on the first task,
                        // the slot shows "1 day", the quoted task text and the camera button.
                        if (taskList.get(i).getPhoto().size() == 2) {
                            dayText.setVisibility(View.GONE);
                            taskText.setVisibility(View.GONE);
                            cameraText.setVisibility(View.GONE);
                            cameraButton.setVisibility(View.GONE);
                        } else {
                            dayText.setText(String.valueOf(i + 1) + " day");
                            taskText.setText("“" + taskList.get(i).getTask() + "”");
                            cameraText.setVisibility(View.GONE);
                            cameraButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // k is the 1-based day number; for example, with two tasks, i=5 gives k=6,
                        // which takes the first colour branch.
                        int k = i + 1;
                        dayText.setText(String.valueOf(k) + " day");
                        switch (k) {
                            case 3:
                            case 4:
                            case 6:
                                leftImage.setBackgroundColor(Color
                                        .parseColor("#548782"));
                                rightImage.setBackgroundColor(Color
                                        .parseColor("#548782"));
                                break;
                            default:
                                leftImage.setBackgroundColor(Color
                                        .parseColor("#5A8D88"));
                                rightImage.setBackgroundColor(Color
                                        .parseColor("#5A8D88"));
                                break;
                        }
                        cameraButton.setVisibility(View.GONE);
                        cameraText.setVisibility(View.VISIBLE);
                        taskText.setText("任务酝酿中，等待开始");
                    }
                    // Adding the chat section before slot index 3 places it between day 3 and day
                    // 4; its shrink icon is hidden once chat is unlocked.
                    if (i == 3) {
                        if (head != null) {
                            if (head.getIs_chat().equals("1")) {
                                chatShrinkImage.setVisibility(View.GONE);
                            }
                        }
                        rootLayout.addView(chatView);
                    }
                    // Likewise, the profile section goes in just before day 7, and its shrink icon
                    // is hidden once the profile is unlocked.
                    if (i == 6) {
                        if (head != null) {
                            if (head.getIs_ucenter().equals("1")) {
                                lookShrinkImage.setVisibility(View.GONE);
                            }
                        }
                        rootLayout.addView(lookView);
                    }
                    rootLayout.addView(contentView);
                }
                rootLayout.addView(footView);
                // The footer's shrink icon is hidden for any score state other than "0".
                if(head != null && !head.getIs_score().equals("0")){
                    footShrinkImage.setVisibility(View.GONE);
                }
                // A relationship state of "0" hides the remove and report actions.
                if (head != null && head.getBeau_state().equals("0")) {
                    removeText.setVisibility(View.GONE);
                    reportLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
        refreshLayout.setRefreshing(false);
    }

    RoundImageView headImage;
    TextView nameText;
    TextView distanceText;
    TextView chatText;
    ImageView sexImage;
    TextView impressionText;
    TextView creativeText;
    TextView velocityText;
    TextView fulfillText;

    LinearLayout chatLayout;
    LinearLayout lookLayout;
    LinearLayout commentLayout;
    LinearLayout reportLayout;
    TextView removeText;

    ImageView chatShrinkImage;
    ImageView lookShrinkImage;
    ImageView footShrinkImage;
    HalfSwipeRefreshLayout refreshLayout;
    Intent intent;

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The photo halves and the camera button all go through takePhoto
        // using the slot index tag, unless the relationship state is "0".
        switch (v.getId()) {
            case R.id.img_top_left:
                finish();
                break;
            case R.id.layout_chat:
                ischat();
                break;
            case R.id.layout_look:
                islook();
                break;
            case R.id.layout_comment:
                if (head != null) {
                    // Score state "1" opens the evaluation screen, "2" reports that a rating was
                    // already given, and any other value reports that the feature is not open yet.
                    if (head.getIs_score().equals("1")) {
                        intent = new Intent(context, EvaluateSecretActivity.class);
                        intent.putExtra("beau_id", beauId);
                        startActivity(intent);
                    } else if (head.getIs_score().equals("2")) {
                        SM.toast(context, "你已经评价过了");
                    } else {
                        SM.toast(context, "此功能尚未开启");
                    }
                }
                break;
            case R.id.layout_report:
                // Report and remove are refused when head is missing as well as when the state is
                // "0".
                if (head != null && !head.getBeau_state().equals("0")) {
                    report();
                } else {
                    SM.toast(context, "你已经无法举报了");
                }
                break;
            case R.id.txt_secret_remove:
                if (head != null && !head.getBeau_state().equals("0")) {
                    remove();
                } else {
                    SM.toast(context, "你已经无法解除了");
                }
                break;
            case R.id.txt_secret_task_chat:
                ischat();
                break;
            case R.id.img_secret_left:
                if (head != null && head.getBeau_state().equals("0")) {
                    SM.toast(context, "已经解除关系，不能再拼");
                } else {
                    takePhoto((Integer)v.getTag());
                }
                break;
            case R.id.img_secret_right:
                if (head != null && head.getBeau_state().equals("0")) {
                    SM.toast(context, "解除已经关系，不能再拼");
                } else {
                    takePhoto((Integer)v.getTag());
                }
                break;
            case R.id.btn_camera:
                if (head != null && head.getBeau_state().equals("0")) {
                    SM.toast(context, "已经解除关系，不能再拼");
                } else {
                    takePhoto((Integer)v.getTag());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Opens the other user's profile only when the profile flag is "1"; otherwise it shows a "not
     * unlocked" toast. Nothing happens when head is null.
     */
    public void islook() {
        if (head != null) {
            if (head.getIs_ucenter().equals("1")) {
                intent = new Intent(context, OthersCerterActivity.class);
                intent.putExtra("USERID", head.getUser_id());
                startActivity(intent);
            } else {
                SM.toast(context, "此功能尚未解锁");
            }
        }
    }

    /**
     * Requires the chat flag to be "1". Opening chat also hides the unread badge, and the chat id
     * is "hx" followed by the other user's id.
     */
    public void ischat() {
        if (head != null) {
            if (head.getIs_chat().equals("1")) {
                headView.findViewById(R.id.img_unread).setVisibility(View.GONE);
                // With score state "1" or "2", the real name fills both name arguments and false
                // is passed; otherwise the display name and true are passed, with the real name as
                // the second name.
                if (head.getIs_score().equals("1") || head.getIs_score().equals("2")) {
                    Utils.goToChat(context, "hx"
                            + head.getUser_id(),false, head.getReal_name(), head.getReal_name(), head.getHead(),
                            head.getHead());
                } else {
                    Utils.goToChat(context, "hx"
                            + head.getUser_id(), true, head.getName(), head.getReal_name(), head.getHead(),
                            head.getHead());
                }
            } else {
                SM.toast(context, "此功能尚未解锁");
            }
        }
    }

    LinearLayout rootLayout;
    View headView;
    View chatView;
    View lookView;
    View footView;
    View contentView;

    LinearLayout childLayout;
    RelativeLayout contentLayout;
    ImageView leftImage;
    ImageView rightImage;
    Button cameraButton;
    TextView cameraText;
    TextView dayText;
    TextView taskText;

    /**
     * Passes the other user's id from head, not beauId, under the "beau_id" extra; callers check
     * that head is not null first.
     */
    public void report() {
        intent = new Intent(context, ReportSecretActivity.class);
        intent.putExtra("beau_id", head.getUser_id());
        startActivity(intent);
    }

    /**
     * Kept in a public field so the confirm and cancel listeners created in remove can reach the
     * dialog once this method returns.
     */
    public Dialog removeDialog;

    /**
     * Builds a confirmation sheet anchored to the bottom of the screen with a transparent window
     * background. Its confirm and cancel entries each get a listener holding this activity, and
     * the content slides in with an animation.
     */
    public void remove() {
        removeDialog = new Dialog(context);
        Window window = removeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable());
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_dialog_with_albums_action_del, null);
        TextView txt_01 = (TextView)view.findViewById(R.id.txt_01);
        TextView txt_02 = (TextView)view.findViewById(R.id.txt_cancel);
        txt_01.setOnClickListener(new TaskSecretCancelClickListener(TaskSecretActivity.this));
        txt_02.setOnClickListener(new TaskSecretDismissListener(
                TaskSecretActivity.this));
        window.setContentView(view);
        Animation animation = AnimationUtils.loadAnimation(context,
                R.anim.umeng_socialize_shareboard_animation_in);
        view.startAnimation(animation);
        removeDialog.setCancelable(true);
        // On API 14 and above, looks up the platform title divider by its resource name and makes
        // it transparent when it exists; any failure is only logged, so the dialog still shows.
        if (Build.VERSION.SDK_INT >= 14) {
            try {
                String titleDividerId = "android:id/titleDivider";
                int titleId = context.getResources()
                        .getIdentifier(titleDividerId, null, null);
                View titleDivider = removeDialog.findViewById(titleId);
                if (titleDivider != null) {
                    titleDivider.setBackgroundColor(Color
                            .parseColor("#00000000"));
                }
            } catch (Exception e) {
                Log4Trace.show(e);
            }
        }
        removeDialog.show();
    }

    /**
     * Posts caller-built parameters to the relationship action endpoint, showing the given
     * progress text; the unlock callback receives this activity to handle the reply.
     */
    public void LoadRemoveData(HashMap<String, Object> params) {
        JsonTask jt = new JsonTask(context, Utils.get_url_root(context)
                + ApiSite.half_beau_action, new SecretUnlockCallback(this),
                1, "正在解除关系");
        jt.asyncJson(params, true);
    }

    /**
     * Expects i to be a valid index into taskList, which holds when the tapped slot was bound to a
     * task.
     */
    public void takePhoto(int i) {
        if(taskList != null){
        String beau_id = "";
        // Takes the image URL of the last photo that belongs to someone other than the current
        // user; it stays empty when every photo is the user's own or the list is empty.
        for (TaskPhotoSecretData photoBeu : taskList.get(i).getPhoto()) {
            if (!photoBeu.getUser_id().equals(
                    Utils.get_user_id(context))) {
                beau_id = photoBeu.getImg_url();
            }
        }
        // The order is fixed: task shape, then task process id, then the other user's image URL.
        String[] data = new String[] { taskList.get(i).getShape(),
                taskList.get(i).getBeau_task_process_id(), beau_id };
        Utils.takePhoto(context, 7,
                null,
                data);
        }
    }
}
