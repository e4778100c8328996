/*
 * Builds the message screen: a list whose header holds three entry rows and whose rows are chat
 * conversations from EMChatManager. onCreateView inflates the views, wires the header and calls
 * setupListView, then sends a half_state_vote request answered by PraiseCallback. loadDatas posts
 * the page number held by messageAdapter to half_message_list, and onMessagesLoaded hands the
 * reply to parseMessageList, which merges unread and then read items into messageAdapter and
 * advances its page. loadDatas and parseMessageList need onCreateView to have run first, since
 * they use messageAdapter, listView and refreshLayout; refresh reloads the conversations in place.
 */
package com.qh.half.fragment.v3;

import android.content.Intent;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.adapter.ChatAllHistoryAdapter;
import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.activity.MessageOtherActivity;
import com.qh.half.activity.v3.CommentMessageActivity;
import com.qh.half.activity.v3.SystemMessageActivity;
import com.qh.half.adapter.MessageAdapter;
import com.qh.half.model.MessageRes;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PraiseCallback;
import unnamed.MessageRefreshListener;
import unnamed.MessageLoadCallback;
import unnamed.ConversationComparator;
import unnamed.ConversationItemClickListener;

/**
 * 消息
 * 
 */
public class MessageFragment extends Fragment implements View.OnClickListener {

	// 列表数据
	ListViewWithAutoLoad listView;
	/**
	 * Holds the paged server messages and the page counter; it is never set as the list view's
	 * adapter, which shows historyAdapter.
	 */
	MessageAdapter messageAdapter;

	public HalfSwipeRefreshLayout refreshLayout;
	/**
	 * Unread markers in the three header rows; nothing here changes their visibility.
	 */
	public ImageView img_unread_01, img_unread_02, img_unread_03;

	/**
	 * Both lists are replaced on each successful parse rather than appended to.
	 */
	private List<MessageRes> readList = new ArrayList<MessageRes>();
	private List<MessageRes> unreadList = new ArrayList<MessageRes>();
	/**
	 * Size of the last unread list parsed, 0 until a reply arrives.
	 */
	private int unreadCount = 0;

	/**
	 * The same list object is given to historyAdapter, so it is cleared and refilled in place,
	 * never reassigned, to keep the adapter seeing current rows.
	 */
	private List<EMConversation> conversations = new ArrayList<EMConversation>();
	private ChatAllHistoryAdapter historyAdapter;

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same simple class name.
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_message_v3, container,
				false);
		refreshLayout = (HalfSwipeRefreshLayout) v
				.findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) v
				.findViewById(R.id.listViewWithAutoLoad);

		View headView = getActivity().getLayoutInflater().inflate(
				R.layout.view_msg_list_head, null);

		headView.findViewById(R.id.layout_msg_01).setOnClickListener(this);
		headView.findViewById(R.id.layout_msg_02).setOnClickListener(this);
		headView.findViewById(R.id.layout_msg_03).setOnClickListener(this);
		img_unread_01 = (ImageView) headView.findViewById(R.id.img_unread_01);
		img_unread_02 = (ImageView) headView.findViewById(R.id.img_unread_02);
		img_unread_03 = (ImageView) headView.findViewById(R.id.img_unread_03);
		Utils.sendBroadcast_unread(getActivity());
		// The header is added before setupListView calls setAdapter, which older ListView versions
		// require.
		listView.addHeaderView(headView);

		// unreadCount is still 0 here because no reply has been parsed yet.
		messageAdapter = new MessageAdapter(getActivity(),
				new ArrayList<MessageRes>(), unreadCount);
		// 设置消息列表
		setupListView();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		// This request sends the id as "user_id", while loadDatas sends "userid"; its request code
		// is 0.
		params.put("user_id", Utils.get_user_id(getActivity()));
		JsonTask task = new JsonTask(getActivity(),
				Utils.get_url_root(getActivity()) + ApiSite.half_state_vote,
				new PraiseCallback(this), 0);
		task.asyncJson(params, true);
		return v;
	}

	void setupListView() {
		refreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
		// Clearing the footer listener and removing the footer stops auto-loading on this list.
		listView.setFootViewListener(null);
		// 获取环信消息列表
		conversations.clear();
		conversations.addAll(getConversations());
		historyAdapter = new ChatAllHistoryAdapter(getActivity(), 1,
				conversations);
		listView.setAdapter(historyAdapter);
		listView.setOnItemClickListener(new ConversationItemClickListener(this));
		listView.removeFootView();
	}

	@Override
	public void onClick(View v) {
		// Each header row clears its own push flag in shared preferences before opening its
		// screen.
		switch (v.getId()) {
		case R.id.layout_msg_01:
			SM.spSaveBoolean(getActivity(), "push_type_41", false);
			startActivity(new Intent(getActivity(), SystemMessageActivity.class));
			break;
		case R.id.layout_msg_02:
			SM.spSaveBoolean(getActivity(), "push_type_5", false);
			startActivity(new Intent(getActivity(),
					CommentMessageActivity.class));
			break;
		case R.id.layout_msg_03:
			SM.spSaveBoolean(getActivity(), "push_type_praise", false);
			Intent intent = new Intent(getActivity(),
					MessageOtherActivity.class);
			intent.putExtra("title",getResources().getString(R.string.msg_03));
			startActivity(intent);
			break;
		}
	}

	/**
	 * Sends the current page from messageAdapter with request code 1; parseMessageList raises that
	 * page after each successful reply.
	 */
	public void loadDatas() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", Utils.get_user_id(getActivity()));
		params.put("page", messageAdapter.getPage());
		JsonTask task = new JsonTask(getActivity(),
				Utils.get_url_root(getActivity()) + ApiSite.half_message_list,
				new MessageLoadCallback(this), 1);
		task.asyncJson(params, true);
	}

	/**
	 * Static entry point that takes the fragment explicitly and forwards to the private parser.
	 */
	public static void onMessagesLoaded(MessageFragment fragment,
			String jsonString) {
		fragment.parseMessageList(jsonString);
	}

	/**
	 * The whole string is parsed here and again by each jsonToList call; any exception is logged
	 * and swallowed, so the refresh spinner below is stopped in every case.
	 */
	private void parseMessageList(String jsonStr) {

		try {
			JSONObject json = new JSONObject(jsonStr);
			// A missing "result" key throws and is caught; any value other than "1" removes the
			// footer and leaves the data unchanged.
			if (json.getString("result").equals("1")) {
				// 未读消息
				unreadList = jsonToList(MessageRes.class, jsonStr,
						"message_unread_list");
				unreadCount = unreadList.size();
				// 已读消息
				readList = jsonToList(MessageRes.class, jsonStr,
						"message_read_list");
				// list
				List<MessageRes> list = new ArrayList<MessageRes>();
				list.addAll(unreadList);
				list.addAll(readList);
				// Page 1 replaces the rows, even when empty. For example, 2 unread plus 3 read gives
				// 5 rows and an unread size of 2, and the next request asks for page 2.
				if (messageAdapter.getPage() == 1) {
					messageAdapter.setDatas(list);
					messageAdapter.setUn_read_size(unreadCount);
				} else {
					messageAdapter.getDatas().addAll(list);
				}
				messageAdapter.setPage(messageAdapter.getPage() + 1);
				// If "isnext" is missing, the exception skips notifyDataSetChanged even though the
				// rows and page have already changed.
				if (json.getString("isnext").equals("1")) {
					listView.showFootView();
				} else {
					listView.removeFootView();
				}
				messageAdapter.notifyDataSetChanged();
			} else {
				listView.removeFootView();
			}
		} catch (Exception e) {
			Log4Trace.show(e);
		}

		refreshLayout.setRefreshing(false);
	}

	/**
	 * Returns an empty list when the named array is missing or empty; an element that is not a
	 * JSON object is logged and skipped, so the result can be shorter than the array.
	 */
	protected synchronized <T> List<T> jsonToList(Class<T> cls, String json,
			String jsonArrayName) throws JSONException {
		JSONObject jObject = new JSONObject(json);
		JSONArray jsonArray = jObject.optJSONArray(jsonArrayName);
		List<T> list = new ArrayList<T>();
		if (jsonArray == null || jsonArray.length() == 0)
			return list;
		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				list.add(new Gson().fromJson(jsonArray.getJSONObject(i)
						.toString(), cls));
			} catch (JSONException e) {
				Log4Trace.show(e);
			}
		}
		return list;
	}

	/**
	 * Can run before onCreateView: the conversations list exists from construction, and the null
	 * check skips notifying when no adapter is set yet.
	 */
	public void refresh() {
		// 刷新会话列表
		conversations.clear();
		conversations.addAll(getConversations());
		if (historyAdapter != null) {
			historyAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Keeps only conversations with at least one message not flagged anonymous, then orders them
	 * with ConversationComparator.
	 */
	private List<EMConversation> getConversations() {
		// 获取所有会话
		Hashtable<String, EMConversation> conversations = EMChatManager
				.getInstance().getAllConversations();
		List<EMConversation> conversationList = new ArrayList<EMConversation>();
		for (EMConversation e : conversations.values()) {
			if (e.getAllMessages().size() != 0 && hasVisibleMessages(e)) {
				conversationList.add(e);
			}
		}
		sortConversations(conversationList);
		return conversationList;
	}

	private void sortConversations(List<EMConversation> list) {
		Collections.sort(list, new ConversationComparator(this));
	}

	/**
	 * Counts messages whose "anonymous" attribute is not "1"; a missing attribute defaults to ""
	 * and counts. For example, three messages with two flagged give 1, so the conversation is
	 * kept.
	 */
	boolean hasVisibleMessages(EMConversation e) {
		int msgCount = 0;
		for (EMMessage msg : e.getAllMessages()) {
			if (!msg.getStringAttribute("anonymous", "").equals("1")) {
				msgCount++;
			}
		}
		return msgCount>0?true:false;
	}
}
