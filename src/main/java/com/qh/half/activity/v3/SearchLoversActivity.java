/*
 * Runs a keyword search for users, shows the paged results in an auto-loading list and, above
 * them, a header row for the first pending lover application, whose buttons send an ignore, agree
 * or cancel request. Each request method builds the shared params map and starts a JsonTask;
 * responses come back through the static onSearchResult and onActionResult bridges into the
 * private handlers. The adapter's page counter drives paging: a search click resets it to 1, and
 * each successful search response advances it. The header view is kept in a field, and its tag
 * holds the other user's lovers id for the action requests.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.SearchLoverAdapter;
import com.qh.half.model.LoversData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.SearchLoversActionJsonCallback;
import unnamed.SearchLoversFootViewListener;
import unnamed.SearchLoversHeadViewListener;
import unnamed.SearchLoversKeywordJsonCallback;
import unnamed.SearchLoversListTypeToken;
import unnamed.SearchLoversPageTypeToken;
import unnamed.SearchLoversRefreshListener;
import unnamed.SearchLoversReloadJsonCallback;

public class SearchLoversActivity extends Activity implements View.OnClickListener {
	/**
	 * Refers to the activity itself and is used wherever a Context is needed.
	 */
	Context context = this;
	/**
	 * Shared by every request builder, and each one replaces it with a fresh map, so it only holds
	 * the most recent request's parameters.
	 */
	HashMap<String, Object> params;
	/**
	 * Re-read from the edit box on every load; the search handler uses it to decide whether an
	 * empty result deserves a toast.
	 */
	String keyword = "";
	public HalfSwipeRefreshLayout refreshLayout;
	public ListViewWithAutoLoad listView;
	public SearchLoverAdapter adapter;
	EditText keywordEdit;
	Dialog dialog;

	ArrayList<LoversData> loversList;
	ArrayList<LoversData> applyList;
	TextView searchButton;

	View headView;
	RoundImageView headImage;
	TextView nameText, idText, tohandText, cancelText, agreeText, cancelApplyText, applyText;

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
		setContentView(R.layout.activity_lovers_search);
		initView();
		// Must come after initView, because the adapter is only created there.
		adapter.setUpdateHeadViewListener(new SearchLoversHeadViewListener(SearchLoversActivity.this));
	}

	private void initView() {
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout_sf);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad_sf);
		keywordEdit = (EditText) findViewById(R.id.edit_search);
		searchButton = (TextView) findViewById(R.id.txt_serach);
		searchButton.setOnClickListener(this);
		adapter = new SearchLoverAdapter(context, new ArrayList<LoversData>());
		refreshLayout.setOnRefreshListener(new SearchLoversRefreshListener(SearchLoversActivity.this));
		listView.setFootViewListener(new SearchLoversFootViewListener(SearchLoversActivity.this));
		listView.setAdapter(adapter);
		// The first load takes its keyword from the edit box, so when that box is empty the
		// handler's empty-keyword rule keeps it from showing a toast.
		RefreshloadDatas();
	}

	/**
	 * 点击搜索
	 */
	public void SearchloadDatas() {
		// Sends the same parameters as RefreshloadDatas. Only the callback and the last JsonTask
		// argument differ: this one passes the keyword to its callback along with a progress
		// message.
		keyword = keywordEdit.getText().toString().trim();
		params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("page", adapter.getPage());
		params.put("search", keyword);
		params.put("userid", Utils.get_user_id(context));
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_lovers_search_user,
				new SearchLoversKeywordJsonCallback(SearchLoversActivity.this, keyword), 1, "正在查询")
				.asyncJson(params, true);
	}

	/**
	 * 刷新
	 */
	public void RefreshloadDatas() {
		keyword = keywordEdit.getText().toString().trim();
		params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("page", adapter.getPage());
		params.put("search", keyword);
		params.put("userid", Utils.get_user_id(context));
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_lovers_search_user,
				new SearchLoversReloadJsonCallback(SearchLoversActivity.this), 1, false).asyncJson(params, true);
	}

	/**
	 * Static bridge that forwards a response string to the private handler, so code outside the
	 * class can deliver search results.
	 */
	public static void onSearchResult(SearchLoversActivity activity, String jsonStr) {
		activity.handleSearchResult(jsonStr);
	}

	@SuppressWarnings("unchecked")
	private void handleSearchResult(String jsonStr) {
		try {
			JSONObject json = new JSONObject(jsonStr);
			// optString gives an empty string when "result" is missing, so a missing field falls
			// into the else branch and only stops the refresh spinner.
			if ("1".equals(json.optString("result"))) {
				// 加载到搜索成功
				if (adapter.getPage() == 1) {
					applyList = (ArrayList<LoversData>) new Gson().fromJson(json.getJSONObject("data").getString("apply"),
							new SearchLoversListTypeToken(SearchLoversActivity.this).getType());
					if (applyList.size() > 0) {
						addHeadView(applyList.get(0));
					} else if (listView.getHeaderViewsCount() > 0) {
						listView.removeHeaderView(headView);
					}
				}
				loversList = (ArrayList<LoversData>) new Gson().fromJson(json.getJSONObject("data").getString("list"),
						new SearchLoversPageTypeToken(SearchLoversActivity.this).getType());
				// An empty page 1 clears the list; a later empty page leaves it as it is. The toast
				// is skipped for an empty keyword, so the initial keyword-less load stays silent.
				if (loversList != null && loversList.size() == 0) {
					if (adapter.getPage() == 1) {
						adapter.setDatas(loversList);
					}
					if (keyword != null && keyword.length() > 0) {
						SM.toast(context, "没有找到“" + keyword + "”相关结果");
					}
				} else {
					// Worked example: page 1 returns 3 items, so the first gets show_title, they
					// replace the adapter's data and the page becomes 2; page 2 returns 2 items,
					// which are appended, and the page becomes 3.
					if (adapter.getPage() == 1 && loversList.size() > 0) {
						loversList.get(0).setShow_title(true);
						adapter.setDatas(loversList);
					} else {
						adapter.getDatas().addAll(loversList);
					}
				}

				// Also runs after an empty later page, so the counter keeps moving forward.
				adapter.setPage(adapter.getPage() + 1);
				// The footer stays only while the server reports isnext "1"; any other value
				// removes it.
				if (json.getJSONObject("data").getString("isnext").equals("1")) {
					listView.showFootView();
				} else {
					listView.removeFootView();
				}
				adapter.notifyDataSetChanged();
			} else {
				refreshLayout.setRefreshing(false);
			}
		} catch (Exception ex) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(ex));
		}
		// Runs after success, failure and a caught exception alike, so the spinner never stays on.
		refreshLayout.setRefreshing(false);
	}

	public static void showHeadView(SearchLoversActivity activity, LoversData Item) {
		activity.addHeadView(Item);
	}

	private void addHeadView(LoversData Item) {
		// Removing the previous header first keeps at most one header added by this class in the
		// list.
		if (listView.getHeaderViewsCount() > 0) {
			listView.removeHeaderView(headView);
		}
		headView = LayoutInflater.from(context).inflate(R.layout.item_lovers_search_list, null);
		headImage = (RoundImageView) headView.findViewById(R.id.img_lovers_search_head);
		nameText = (TextView) headView.findViewById(R.id.txt_lovers_search_name);
		idText = (TextView) headView.findViewById(R.id.txt_lovers_search_id);
		TextView titleText = (TextView) headView.findViewById(R.id.txt_lovers_search_titile);
		ImageLoadUtil.show(context, Item.getHead(), headImage);
		nameText.setText(Item.getName());
		idText.setText("半号：" + Item.getAccount_num());
		tohandText = (TextView) headView.findViewById(R.id.txt_lovers_search_tohand);
		cancelText = (TextView) headView.findViewById(R.id.txt_lovers_search_cancel);
		cancelText.setOnClickListener(this);
		agreeText = (TextView) headView.findViewById(R.id.txt_lovers_search_agree);
		agreeText.setOnClickListener(this);
		cancelApplyText = (TextView) headView.findViewById(R.id.txt_lovers_search_cancelapply);
		cancelApplyText.setOnClickListener(this);
		applyText = (TextView) headView.findViewById(R.id.txt_lovers_search_apply);
		applyText.setOnClickListener(this);

		// The title part of the reused list-item layout is hidden in the header.
		titleText.setVisibility(View.GONE);
		// State "2" shows only the cancel-application button, and state "3" shows ignore and
		// agree; any other state leaves the layout's default visibility.
		if (Item.getApply_lovers_state().equals("2")) {
			tohandText.setVisibility(View.GONE);
			cancelText.setVisibility(View.GONE);
			agreeText.setVisibility(View.GONE);
			cancelApplyText.setVisibility(View.VISIBLE);
			applyText.setVisibility(View.GONE);
		} else if (Item.getApply_lovers_state().equals("3")) {
			tohandText.setVisibility(View.GONE);
			cancelText.setVisibility(View.VISIBLE);
			agreeText.setVisibility(View.VISIBLE);
			cancelApplyText.setVisibility(View.GONE);
			applyText.setVisibility(View.GONE);
		}
		// The tag carries the lovers id that the button handlers read back; String.valueOf turns a
		// null tag into the text "null".
		headView.setTag(Item.getLovers_id());
		listView.addHeaderView(headView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			SM.goneKeyboard(searchButton);
			finish();
			break;
		case R.id.txt_serach:
			// An empty keyword shows a prompt and returns without resetting the page.
			if (keywordEdit.getText().toString().trim() == null || keywordEdit.getText().toString().trim().length() <= 0) {
				SM.toast(context, "请输入一半号或用户名");
				return;
			} else {
				// Resetting to page 1 makes the handler replace the list instead of appending to
				// it.
				adapter.setPage(1);
				SearchloadDatas();
				SM.goneKeyboard(searchButton);
			}
			break;
		// Ignoring an application and cancelling one send identical "rm" requests; the two cases
		// differ only in which button was pressed.
		case R.id.txt_lovers_search_cancel:
			// 忽略
			params = new HashMap<String, Object>();
			params.put("pass_key", ApiSite.pass_key);
			params.put("user_id", Utils.get_user_id(context));
			params.put("lovers_id", String.valueOf(headView.getTag())); // 申请对方id
			params.put("act", "rm");
			requestAction(params, "rm");
			break;
		case R.id.txt_lovers_search_agree:
			// 同意
			params = new HashMap<String, Object>();
			params.put("pass_key", ApiSite.pass_key);
			params.put("user_id", Utils.get_user_id(context));
			params.put("lovers_id", String.valueOf(headView.getTag())); // 申请对方id
			params.put("act", "agree");
			requestAction(params, "agree");
			break;
		case R.id.txt_lovers_search_cancelapply:
			// 取消申请
			params = new HashMap<String, Object>();
			params.put("pass_key", ApiSite.pass_key);
			params.put("user_id", Utils.get_user_id(context));
			params.put("lovers_id", String.valueOf(headView.getTag())); // 申请对方id
			params.put("act", "rm");
			requestAction(params, "rm");
			break;
		default:
			break;
		}
	}

	private void requestAction(HashMap<String, Object> params, String type) {
		// The type string travels with the callback so it can be handed back to the result
		// handler.
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_lovers_action,
				new SearchLoversActionJsonCallback(SearchLoversActivity.this, type), 1)
				.asyncJson(params, true);
	}

	public static void onActionResult(SearchLoversActivity activity, String jsonStr, String type) {
		activity.handleActionResult(jsonStr, type);
	}

	/**
	 * 处理恋人操作结果
	 * 
	 * @param jsonStr
	 * @param type
	 */
	private void handleActionResult(String jsonStr, String type) {
		try {
			JSONObject json = new JSONObject(jsonStr);
			// Result "1" shows the server message and removes the header, "0" only shows the
			// message, and any other value shows nothing; a missing field throws and the exception
			// is logged.
			if (json.getString("result").equals("1")) {
				SM.toast(context, json.getString("msg"));
				listView.removeHeaderView(headView);
			}
			if (json.getString("result").equals("0")) {
				SM.toast(context, json.getString("msg"));
			}
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
		refreshLayout.setRefreshing(false);
	}

}
