/*
 * Shows the discussion thread for the relation id passed in the "RELATIONID" intent extra. It
 * loads comment pages in reverse order and inserts later pages above the rows already shown. An
 * optional "discuss_end" entry is shown as a non-selectable header view. A new comment is added to
 * the list at once before it is posted, and comments can be deleted or reported after a
 * confirmation dialog. The static accessors and handlers let listener and callback classes read
 * and change this activity's private state, such as the reply target, the selected relation and
 * the canSubmit flag.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.ChatListAdapter;
import com.qh.half.model.DiscussList;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.FinishClickListener;
import unnamed.RefreshChatClickListener;
import unnamed.CommentCallback;
import unnamed.DeleteConfirmListener;
import unnamed.CancelDialogListener;
import unnamed.DeleteResultCallback;
import unnamed.SendChatClickListener;
import unnamed.ChatRefreshListener;
import unnamed.ChatItemClickListener;
import unnamed.DiscussLongClickListener;
import unnamed.ChatDetailJsonCallback;
import unnamed.DiscussListToken;
import unnamed.DiscussListTypeReference;
import unnamed.OpenUserProfileListener;

public class HomeChatDetailActivity extends Activity {
	/** context */
	public Context activityContext = this;
	public HalfSwipeRefreshLayout refreshLayout;
	ListViewWithAutoLoad chatListView;
	/** datalist */
	public ChatListAdapter chatAdapter;
	private TextView addButton;
	private ImageView backButton;
	/**
	 * relationId: current relationId; selectedRelationId: selected one
	 * relationId; replyId: id being replied to
	 */
	private String relationId, selectedRelationId, replyId = "";
	public String replyName = "";
	private EditText messageEdit;
	/** end View */
	public View endHeaderView;
	RoundImageView endUserHead;
	TextView endUserName, endTime, endUserInfo, moveButton;
	/**
	 * Starts true; addChatMessage sets it back to true when the text is too short, and other
	 * classes change it through the static accessors.
	 */
	private boolean canSubmit = true;

	public static TextView getAddButton(HomeChatDetailActivity activity) {
		return activity.addButton;
	}

	public static EditText getMessageEdit(HomeChatDetailActivity activity) {
		return activity.messageEdit;
	}

	public static void setSelectedRelationId(HomeChatDetailActivity activity,
			String selectedRelationId) {
		activity.selectedRelationId = selectedRelationId;
	}

	public static void setReplyId(HomeChatDetailActivity activity,
			String replyId) {
		activity.replyId = replyId;
	}

	public static void setCanSubmit(HomeChatDetailActivity activity,
			boolean canSubmit) {
		activity.canSubmit = canSubmit;
	}

	public static boolean isCanSubmit(HomeChatDetailActivity activity) {
		return activity.canSubmit;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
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
		setContentView(R.layout.activity_home_chat_detail);
		// The intent must carry extras, or getExtras() returns null and onCreate fails here.
		relationId = this.getIntent().getExtras().getString("RELATIONID");
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout_detail);
		chatListView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad_detail);
		backButton = (ImageView) findViewById(R.id.img_back);
		messageEdit = (EditText) findViewById(R.id.tv_chat_message);
		addButton = (TextView) findViewById(R.id.chat_add);
		backButton.setOnClickListener(new FinishClickListener(
				HomeChatDetailActivity.this));
		addButton.setOnClickListener(new SendChatClickListener(this));
		chatAdapter = new ChatListAdapter(new ArrayList<>(),
				HomeChatDetailActivity.this);
		refreshLayout.setOnRefreshListener(new ChatRefreshListener(
				HomeChatDetailActivity.this));
		chatListView.setAdapter(chatAdapter);
		chatListView.removeFootView();
		requestDiscussList(); // request discuss list
		chatListView.setOnItemClickListener(new ChatItemClickListener(
				HomeChatDetailActivity.this));
		chatListView.setOnItemLongClickListener(new DiscussLongClickListener(
				HomeChatDetailActivity.this));
	}

	/** refresh Discuss List */
	public static void refreshDiscussList(HomeChatDetailActivity his) {
		his.requestDiscussList();
	}

	/** Request Discuss List */
	private void requestDiscussList() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("relationid", relationId);
		// The page comes from the adapter and goes up by one after each successful parse.
		params.put("page", chatAdapter.getPage());
		JsonTask ft = new JsonTask(
				HomeChatDetailActivity.this,
				Utils.get_url_root(this) + ApiSite.half_discuss_list_android,
				new ChatDetailJsonCallback(HomeChatDetailActivity.this),
				1);
		ft.asyncJson(params, true);
	}

	/** handle discuss list */
	public static void handleDiscussResponse(HomeChatDetailActivity his,
			String result) {
		his.parseDiscussList(result);
	}

	/**
	 * Parse DiscussList
	 */
	private void parseDiscussList(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// 返回结果是否正常
			if ("1".equals(jsonObject.optString("result"))) {
				ArrayList<DiscussList> discussList = new Gson().fromJson(
						jsonObject.getString("discuss_list"),
						new DiscussListToken(HomeChatDetailActivity.this)
								.getType());
				// 有discuss_end时显示头部视图
				if (!jsonObject.optString("discuss_end", "").equals("")) {
					System.out.println(jsonObject.getString("discuss_end")
							+ ":jsonObject.getString(discuss_end)");
					showEndHeader((ArrayList<DiscussList>) new Gson()
							.fromJson(jsonObject.getString("discuss_end"),
									new DiscussListTypeReference(
											HomeChatDetailActivity.this)
											.getType()));
				}
				// An empty page removes the header, including one just added above, and clears the
				// reference.
				if (discussList.size() == 0) {
					chatListView.removeHeaderView(endHeaderView);
					endHeaderView = null;
				}
				// Each page is reversed, and later pages are inserted at index 0. For example,
				// rows [c,b,a] plus a page [d,e] become [e,d,c,b,a].
				Collections.reverse(discussList);
				// Page 1 replaces the rows, even when empty.
				if (chatAdapter.getPage() == 1) {// 第一页
					chatAdapter.setDatas(discussList);
				} else {
					// 添加新数据
					chatAdapter.getDatas().addAll(0, discussList);
				}
				chatAdapter.setPage(chatAdapter.getPage() + 1);
				// 是否是最后一页了
				if (jsonObject.getString("isnext").equals("0")) {
					chatListView.removeFootView();
				}
				chatAdapter.notifyDataSetChanged();
			} else if ("0".equals(jsonObject.optString("result"))) {
				chatListView.removeFootView();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stops the spinner on every path, including after an exception.
		refreshLayout.setRefreshing(false);
	}

	/**
	 * 显示头部话题人物信息（头像、名称、内容）
	 */
	private void showEndHeader(ArrayList<DiscussList> mDiscussList) {
		// Only one header is kept: any existing header is removed before a new one is inflated.
		if (chatListView.getHeaderViewsCount() > 0) {
			chatListView.removeHeaderView(endHeaderView);
		}
		// An empty list throws here, and parseDiscussList's catch then skips the rest of that
		// page's update.
		DiscussList tempDiscuss = mDiscussList.get(0);
		endHeaderView = LayoutInflater.from(activityContext).inflate(
				R.layout.view_end_chat, null);
		endUserHead = (RoundImageView) endHeaderView
				.findViewById(R.id.img_userhead_chat);
		endUserName = (TextView) endHeaderView.findViewById(R.id.chat_user_name);
		endTime = (TextView) endHeaderView.findViewById(R.id.chat_time);
		endUserInfo = (TextView) endHeaderView.findViewById(R.id.chat_user_info);
		moveButton = (TextView) endHeaderView.findViewById(R.id.txt_move);
		ImageLoadUtil.show(activityContext, tempDiscuss.getDiscuss_user_head(),
				endUserHead);
		endUserName.setText(tempDiscuss.discuss_user_name);
		endTime.setText(tempDiscuss.discuss_time);
		endUserInfo.setText(tempDiscuss.discuss_content);
		endUserHead.setOnClickListener(new OpenUserProfileListener(
				HomeChatDetailActivity.this, tempDiscuss));
		moveButton.setOnClickListener(new RefreshChatClickListener(this));
		// Not selectable: a tap or long press on the header reaches no item listener.
		chatListView.addHeaderView(endHeaderView, null, false);
	}

	/** 添加聊天 add discuss */
	public void addChatMessage() {
		String content = messageEdit.getText().toString().trim();
		// At least three characters are needed after trimming; for example, "hi " trims to "hi",
		// length 2, and is rejected.
		if (content.length() > 2) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("pass_key", ApiSite.pass_key);
			params.put("relationid", relationId);
			params.put("content", content);
			params.put("replyid", replyId);
			params.put("userid", Utils.get_user_id(this));
			// Shown locally at once with the time "刚刚", before the request is sent. discuss_id
			// comes from the reply; the reply target is cleared for the next comment.
			DiscussList myDiscuss = new DiscussList();
			myDiscuss.discuss_user_id = Utils.get_user_id(this);
			myDiscuss.discuss_user_head = Utils.get_user_head_url(this);
			myDiscuss.discuss_replyName = replyName;
			myDiscuss.discuss_user_name = Utils.get_user_name(this);
			System.out.println("content===" + content);
			myDiscuss.discuss_content = content;
			myDiscuss.discuss_time = "刚刚";
			// The local row goes to the end of the list, below the loaded history.
			chatAdapter.getDatas().add(myDiscuss);
			chatAdapter.notifyDataSetChanged();
			messageEdit.setText(""); // 编辑框置空
			// The reply target is cleared only after it has been copied into params and the local
			// row.
			replyId = "";
			replyName = "";
			messageEdit.setHint(R.string.chat_hint);
			JsonTask ft = new JsonTask(
					HomeChatDetailActivity.this,
					Utils.get_url_root(this) + ApiSite.half_discuss_add,
					new CommentCallback(HomeChatDetailActivity.this, myDiscuss),
					1);
			ft.asyncJson(params, true);
		} else {
			// Submission is re-enabled so the user can edit the text and send again.
			canSubmit = true;
			SM.toast(
					HomeChatDetailActivity.this,
					getResources().getString(R.string.str_length));
		}
	}

	/**
	 * Shows a cancelable yes/no dialog whose message is the given userId. Yes passes userId and
	 * position to DeleteConfirmListener; No goes to CancelDialogListener.
	 */
	public void deleteChatItemDilog(String userId, final int position) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(
				HomeChatDetailActivity.this);
		dialog.setMessage(userId);
		dialog.setCancelable(true);
		dialog.setPositiveButton(getResources().getString(R.string.yes),
				new DeleteConfirmListener(HomeChatDetailActivity.this, userId, position));
		dialog.setNegativeButton(getResources().getString(R.string.no),
				new CancelDialogListener(HomeChatDetailActivity.this));
		dialog.show();
	}

	/** 删除（CODE为1）或举报评论 */
	public void delete(int position, final int CODE) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("relationid", selectedRelationId);
		params.put("userid", Utils.get_user_id(this));
		String url;
		if (CODE == 1) {
			url = ApiSite.half_discuss_del;
		} else {
			url = ApiSite.half_discuss_report;           // get the url
		}
		JsonTask ft = new JsonTask(HomeChatDetailActivity.this,
				Utils.get_url_root(this) + url, new DeleteResultCallback(
						HomeChatDetailActivity.this, CODE, position),
				1);
		ft.asyncJson(params, true);

	}

	/**
	 * Formats the current local time as yyyy-MM-dd HH:mm:ss, using a new formatter on each call.
	 */
	public String NowString() {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(new Date());
	}

}
