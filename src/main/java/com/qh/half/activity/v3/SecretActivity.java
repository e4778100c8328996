/*
 * Shows a paged list of users fetched from the server, filtered by `sex` and ordered by `orderBy`,
 * under a header built from the same response. Each request goes through `JsonTask` with a
 * callback object that holds this activity. The parser is reached through `processResult`. The
 * parser works in two modes. For page 1 it rebuilds the header and replaces the rows; for later
 * pages it appends rows. Either way it then advances the page counter that lives in the adapter.
 * `onResume` and the filter/sort buttons reset that counter to 1 before the next load, so the
 * order of `setPage` and the load call matters. Three dialogs are built here: first-visit help,
 * apply to a listed user, and filter/sort. Their buttons get listener objects that receive this
 * activity and, in some cases, the dialog's views.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.SecretAdapter;
import com.qh.half.model.SecretBeauData;
import com.qh.half.model.SecretHeadData;
import com.qh.half.model.SecretListData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.SecretApplyDialogListener;
import unnamed.SecretBeauFirstClickListener;
import unnamed.SecretBeauSecondClickListener;
import unnamed.SecretBeauThirdClickListener;
import unnamed.SecretApplyJsonCallback;
import unnamed.SecretApplyClickListener;
import unnamed.SecretJoinTipClickListener;
import unnamed.SecretTipSwitchClickListener;
import unnamed.SecretLocationTipClickListener;
import unnamed.SecretFirstInDismissListener;
import unnamed.SecretFilterAllClickListener;
import unnamed.SecretRefreshListener;
import unnamed.SecretFilterOneClickListener;
import unnamed.SecretFilterTwoClickListener;
import unnamed.SecretDialogDismissClickListener;
import unnamed.SecretSortAllClickListener;
import unnamed.SecretSortOneClickListener;
import unnamed.SecretSortTwoClickListener;
import unnamed.SecretTypeThreeClickListener;
import unnamed.SecretTypeFourClickListener;
import unnamed.SecretTypeFiveClickListener;
import unnamed.SecretDialogDismissListener;
import unnamed.SecretFootViewLoadListener;
import unnamed.SecretScrollAlphaListener;
import unnamed.SecretPrimaryJsonCallback;
import unnamed.SecretSecondaryJsonCallback;
import unnamed.SecretHeadDataToken;
import unnamed.SecretBeauDataListToken;
import unnamed.SecretListDataListToken;

/**
 * 神秘盒子
 */
public class SecretActivity extends Activity implements View.OnClickListener {

	/**
	 * Refers to the activity itself; passed wherever the Android APIs and helpers below need a
	 * `Context`.
	 */
	public Context context = this;
	/**
	 * Reused by each navigation branch of `onClick`, so it only holds the most recently built
	 * intent.
	 */
	public Intent intent;
	/**
	 * This is set to the newest instance in onCreate and cleared when that instance is destroyed.
	 */
	public static SecretActivity secret_instance = null;

	/**
	 * Its refresh indicator is turned off at the end of every `parseResult` call, whether parsing
	 * succeeded, the server refused, or an exception was caught.
	 */
	public HalfSwipeRefreshLayout refreshLayout;
	/**
	 * Holds the rows and the current page number; `adapter.getPage()` is read for the `page`
	 * request parameter and to decide between replacing and appending.
	 */
	public SecretAdapter adapter;
	public static int defaultPage = 1;
	/**
	 * Kept as a field so `parseResult` can dismiss it after a successful load that was started
	 * from the filter or sort dialog.
	 */
	public Dialog screenDialog;
	Dialog applyDialog;

	TextView titleText, newsText;
	RoundImageView headImage;
	/**
	 * Public and hidden when the apply dialog is built, so code outside this class can reach it
	 * after the dialog is shown.
	 */
	public RoundImageView headGreenImage;
	/**
	 * Assigned in `dialogSecretApply` and kept public so they stay reachable from other code after
	 * the dialog is built; the four label views are not used within this class.
	 */
	public TextView coupleText, impressionText, creativeText, velocityText, fulfillText, impressionLabel, creativeLabel,
			velocityLabel, fulfillLabel;

	/**
	 * Starts as an empty object and is replaced only when page 1 parses successfully; later pages
	 * reuse the header data and beauties from the last page-1 response.
	 */
	SecretHeadData headData = new SecretHeadData();
	ArrayList<SecretBeauData> beauties = new ArrayList<SecretBeauData>();
	/**
	 * The header currently attached to the list, so `initHeadView` can remove exactly this view
	 * before adding a new one.
	 */
	View headView;
	/**
	 * Rebuilt from scratch on every request, so no parameter from an earlier call leaks into the
	 * next.
	 */
	HashMap<String, Object> params;

	/**
	 * Both default to `"0"` and are sent as the `sex` and `orderby` request parameters; `title`
	 * comes from the launching intent and is passed on to the apply-list screen.
	 */
	public String sex = "0", orderBy = "0", title = "";
	public RelativeLayout alphaLayout;
	ListViewWithAutoLoad listView;
	public SharedPreferences prefs;
	/**
	 * Mirrors the `isFirstIn` preference read in `initShowHelpDialog`; a missing preference counts
	 * as true, so the help dialog shows.
	 */
	private boolean firstIn = true;

	/**
	 * Ends the analytics page and session opened in `onResume`, keyed by the class's simple name.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(context);
	}

	/**
	 * Clears the static reference only if it still points at this instance, so destroying an older
	 * instance cannot null out a newer one.
	 */
	@Override
	protected void onDestroy() {
		if (secret_instance == this) {
			secret_instance = null;
		}
		super.onDestroy();
	}

	/**
	 * False until the first `onResume`; that first resume follows `onCreate`, which has already
	 * started the initial load, so it must not load again.
	 */
	boolean resumed = false;

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(context);

		// On every later resume, resets to page 1 so `parseResult` takes its replace path and
		// rebuilds the header, rather than appending a duplicate page.
		if (resumed) {
			adapter.setPage(1);
			loadDatas();
		}
		resumed = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secret);
		// Publishes this instance through the static field.
		secret_instance = SecretActivity.this;
		title = getIntent().getStringExtra("title");
		// Stores false under two push-related keys each time this screen is created.
		SM.spSaveBoolean(context, "push_type_31_and_32", false);
		SM.spSaveBoolean(context, "push_type_33", false);
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		alphaLayout = (RelativeLayout) findViewById(R.id.layout_alpha);
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText(title);

		// Starts with an empty row list.
		adapter = new SecretAdapter(context, new ArrayList<SecretListData>());
		adapter.setShowApplyDialogListener(new SecretApplyDialogListener(this));
		refreshLayout.setOnRefreshListener(new SecretRefreshListener(this));
		listView.setFootViewListener(new SecretFootViewLoadListener(this));
		listView.setAdapter(adapter);

		// Order matters: the adapter must be set before `FirstloadDatas` reads `adapter.getPage()`
		// for the request.
		FirstloadDatas();
		initShowHelpDialog();

		listView.setScrollFirstViewListener(new SecretScrollAlphaListener(this));

		// `View.setAlpha` exists only from API 11, so on API 10 and below the overlay is hidden;
		// on newer devices it starts fully transparent.
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			alphaLayout.setVisibility(View.GONE);
		} else {
			alphaLayout.setAlpha(0);
		}
	}

	// 首次进入是否需要初始化提示dialog
	public void initShowHelpDialog() {
		// Reads the flag from the `"haif"` preferences file; this method only reads it and never
		// writes it.
		prefs = getSharedPreferences("haif", MODE_PRIVATE);
		firstIn = prefs.getBoolean("isFirstIn", true);
		if (firstIn) {
			dialogSecretHelp(context);
		}
	}

	// 首次进入请求数据
	public void FirstloadDatas() {
		// Builds the list request from the user id, the adapter's current page, the stored
		// longitude and latitude as strings, and the current sex filter and sort order.
		params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("page", adapter.getPage());
		params.put("longitude", String.valueOf(Utils.get_user_longitude(context)));
		params.put("latitude", String.valueOf(Utils.get_user_latitude(context)));
		params.put("sex", sex);
		params.put("orderby", orderBy);

		// Uses the primary callback and passes `true` as the last constructor argument;
		// `loadDatas` sends the same request with the secondary callback and `false`.
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_beau_home, new SecretPrimaryJsonCallback(this),
				1, true).asyncJson(params, true);
	}

	/**
	 * 筛选条件再次加载数据
	 */
	public void loadDatas() {
		// Same parameters as `FirstloadDatas`; callers choose the page by calling
		// `adapter.setPage` beforehand.
		params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("page", adapter.getPage());
		params.put("longitude", String.valueOf(Utils.get_user_longitude(context)));
		params.put("latitude", String.valueOf(Utils.get_user_latitude(context)));
		params.put("sex", sex);
		params.put("orderby", orderBy);

		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_beau_home,
				new SecretSecondaryJsonCallback(this), 1, false).asyncJson(params, true);
	}

	/**
	 * Static entry point that lets code outside this class hand a response body to the private
	 * parser for a given activity.
	 */
	public static void processResult(SecretActivity secret, String result) {
		secret.parseResult(result);
	}

	private void parseResult(String str) {
		// Any failure in this block, such as malformed JSON, a missing key or a null field, is
		// logged and skips the remaining steps. The refresh indicator is still stopped after the
		// catch.
		try {
			JSONObject jo = new JSONObject(str);
			String result = jo.getString("result");
			// Only `result` `"1"` counts as success; any other value just removes the load-more
			// footer and leaves the rows as they were.
			if (result.equals("1")) {
				if (adapter.getPage() == 1) {
					String head_list = jo.getJSONObject("data").getString("head");
					// Gson needs a type token to deserialize generic targets; the three token
					// classes supply the types for the header object and the two lists.
					headData = new Gson().fromJson(head_list, new SecretHeadDataToken(this).getType());
					String beaus = jo.getJSONObject("data").getString("beau");
					beauties = new Gson().fromJson(beaus, new SecretBeauDataListToken(this).getType());
				}
				String list = jo.getJSONObject("data").getString("list");
				ArrayList<SecretListData> datas = new Gson().fromJson(list, new SecretListDataListToken(this).getType());
				// Page 1 rebuilds the header and replaces the rows, even when it brings no rows.
				// Later pages append.
				if (adapter.getPage() == 1) {
					initHeadView(headData, beauties);
					adapter.setDatas(datas);
				} else {
					adapter.getDatas().addAll(datas);
				}
				// The page is advanced after every successful parse. For example, a page-1
				// response with `isnext` `"1"` replaces the rows, sets the page to 2 and shows the
				// footer; the next successful load sends page 2, appends its rows and sets the
				// page to 3.
				adapter.setPage(adapter.getPage() + 1);

				// The footer is the load-more trigger. It is shown only while the server reports
				// `isnext` `"1"`; any other value removes it, so no further page is requested from
				// the footer.
				if (jo.getJSONObject("data").getString("isnext").equals("1")) {
					listView.showFootView();
				} else {
					listView.removeFootView();
				}
				// Closes the filter or sort dialog only after new data has arrived, so it stays
				// open if the load fails.
				if (screenDialog != null && screenDialog.isShowing()) {
					screenDialog.dismiss();
				}
				adapter.notifyDataSetChanged();
			} else {
				listView.removeFootView();
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
		refreshLayout.setRefreshing(false);
	}

	/**
	 * Rebuilds the list header from the header data and the first three entries of `beauties`.
	 * Each call inflates a fresh layout and replaces the previous header.
	 */
	public void initHeadView(SecretHeadData headData, final ArrayList<SecretBeauData> beauties) {
		// Removes the previously stored `headView`. The count check keeps the first call, when
		// `headView` is still null, from attempting a removal.
		if (listView.getHeaderViewsCount() > 0) {
			listView.removeHeaderView(headView);
		}
		headView = LayoutInflater.from(context).inflate(R.layout.view_secret_head, null, false);
		RoundImageView headImg = (RoundImageView) headView.findViewById(R.id.img_secret_person_head);
		TextView name = (TextView) headView.findViewById(R.id.txt_secret_person_name);
		newsText = (TextView) headView.findViewById(R.id.txt_secret_person_news);
		ImageView img_secret_news = (ImageView) headView.findViewById(R.id.img_secret_news);
		ImageView img_secret_person_sex = (ImageView) headView.findViewById(R.id.img_secret_person_sex);
		ImageView img_exit = (ImageView) headView.findViewById(R.id.img_secret_exit);
		TextView impression = (TextView) headView.findViewById(R.id.txt_secret_evaluate_impression);
		TextView creative = (TextView) headView.findViewById(R.id.txt_secret_evaluate_creative);
		TextView velocity = (TextView) headView.findViewById(R.id.txt_secret_evaluate_velocity);
		TextView fulfill = (TextView) headView.findViewById(R.id.txt_secret_evaluate_fulfill);
		RoundImageView headImg1 = (RoundImageView) headView.findViewById(R.id.img_secret_lovers_head1);
		TextView name1 = (TextView) headView.findViewById(R.id.txt_secret_lovers_name1);
		TextView address1 = (TextView) headView.findViewById(R.id.txt_secret_lovers_address1);
		ImageView sex1 = (ImageView) headView.findViewById(R.id.img_secret_lovers_sex1);
		ImageView unready_chat_1 = (ImageView) headView.findViewById(R.id.img_unread1);
		RoundImageView headImg2 = (RoundImageView) headView.findViewById(R.id.img_secret_lovers_head2);
		TextView name2 = (TextView) headView.findViewById(R.id.txt_secret_lovers_name2);
		TextView address2 = (TextView) headView.findViewById(R.id.txt_secret_lovers_address2);
		ImageView img_secret_lovers_lock2 = (ImageView) headView.findViewById(R.id.img_secret_lovers_lock2);
		ImageView sex2 = (ImageView) headView.findViewById(R.id.img_secret_lovers_sex2);
		ImageView unready_chat_3 = (ImageView) headView.findViewById(R.id.img_unread2);
		RoundImageView headImg3 = (RoundImageView) headView.findViewById(R.id.img_secret_lovers_head3);
		TextView name3 = (TextView) headView.findViewById(R.id.txt_secret_lovers_name3);
		TextView address3 = (TextView) headView.findViewById(R.id.txt_secret_lovers_address3);
		ImageView img_secret_lovers_lock3 = (ImageView) headView.findViewById(R.id.img_secret_lovers_lock3);
		ImageView sex3 = (ImageView) headView.findViewById(R.id.img_secret_lovers_sex3);
		ImageView unready_chat_2 = (ImageView) headView.findViewById(R.id.img_unread3);
		TextView txt_secret_screen = (TextView) headView.findViewById(R.id.txt_secret_screen);
		TextView txt_secret_sort = (TextView) headView.findViewById(R.id.txt_secret_sort);

		// An unread badge shows for a slot only when the list has an entry at that index, the push
		// flag is set, and the stored user id equals that entry's id. The badge for index 1 is the
		// view `img_unread2`, held in `unready_chat_3`, and the badge for index 2 is
		// `img_unread3`, held in `unready_chat_2`.
		if (beauties.size() > 0 && SM.spLoadBoolean(context, "push_type_chat_no_name") && SM.spLoadString(context, "push_type_chat_no_name_userid")
				.equals(beauties.get(0).getUser_id())) {
			unready_chat_1.setVisibility(View.VISIBLE);
		} else {
			unready_chat_1.setVisibility(View.GONE);
		}
		if (beauties.size() > 1 && SM.spLoadBoolean(context, "push_type_chat_no_name") && SM.spLoadString(context, "push_type_chat_no_name_userid")
				.equals(beauties.get(1).getUser_id())) {
			unready_chat_3.setVisibility(View.VISIBLE);
		} else {
			unready_chat_3.setVisibility(View.GONE);
		}
		if (beauties.size() > 2 && SM.spLoadBoolean(context, "push_type_chat_no_name") && SM.spLoadString(context, "push_type_chat_no_name_userid")
				.equals(beauties.get(2).getUser_id())) {
			unready_chat_2.setVisibility(View.VISIBLE);
		} else {
			unready_chat_2.setVisibility(View.GONE);
		}

		img_exit.setOnClickListener(this);
		headImg1.setOnClickListener(new SecretBeauFirstClickListener(this, beauties));
		headImg2.setOnClickListener(new SecretBeauSecondClickListener(this, beauties));
		headImg3.setOnClickListener(new SecretBeauThirdClickListener(this, beauties));
		txt_secret_screen.setOnClickListener(this);
		txt_secret_sort.setOnClickListener(this);
		img_secret_news.setOnClickListener(this);

		// All three slot images start disabled; each is re-enabled below only after its slot is
		// filled from `beauties`.
		headImg1.setEnabled(false);
		headImg1.setClickable(false);
		headImg2.setEnabled(false);
		headImg2.setClickable(false);
		headImg3.setEnabled(false);
		headImg3.setClickable(false);

		headImg.setBorderColor(Color.WHITE);
		headImg.setBorderWidth(4);
		ImageLoadUtil.show(context, headData.getHead(), headImg);
		// Saves the header's image URL under `"user_head_anonymous"` for use outside this method.
		SM.spSaveString(context, "user_head_anonymous", headData.getHead());
		name.setText(headData.getJoin_name());
		// Sex `"0"` picks the `sex_0` drawable; any other value picks `sex_1`. The three slots
		// below follow the same rule.
		if (headData.getSex().equals("0")) {
			img_secret_person_sex.setImageResource(R.drawable.sex_0);
		} else {
			img_secret_person_sex.setImageResource(R.drawable.sex_1);
		}
		// A non-`"0"` count is shown as text; `"0"` hides the count entirely.
		if (!headData.getNew_apply().equals("0")) {
			newsText.setText(headData.getNew_apply());
		} else {
			newsText.setVisibility(View.GONE);
		}

		impression.setText(headData.getImpression());
		creative.setText(headData.getCreative());
		velocity.setText(headData.getVelocity());
		fulfill.setText(headData.getFulfill());

		// `beau_time` `"1"` unlocks slot 2, and `"2"` unlocks slots 2 and 3; any other value
		// leaves both locks visible. The unlock text set here is overwritten by the slot's name if
		// that slot has an entry below.
		if (headData.getBeau_time().equals("1")) {
			img_secret_lovers_lock2.setVisibility(View.GONE);
			name2.setText("已解锁");
		}
		if (headData.getBeau_time().equals("2")) {
			img_secret_lovers_lock2.setVisibility(View.GONE);
			img_secret_lovers_lock3.setVisibility(View.GONE);
			name2.setText("已解锁");
			name3.setText("已解锁");
		}

		if (beauties != null && beauties.size() > 0) {
			if (beauties.get(0) != null) {
				headImg1.setBorderColor(Color.WHITE);
				headImg1.setBorderWidth(4);
				ImageLoadUtil.show(context, beauties.get(0).getHead(), headImg1);
				name1.setText(beauties.get(0).getName());
				address1.setText(beauties.get(0).getDistance());
				if (beauties.get(0).getSex().equals("0")) {
					sex1.setImageResource(R.drawable.sex_0);
				} else {
					sex1.setImageResource(R.drawable.sex_1);
				}
				headImg1.setEnabled(true);
				headImg1.setClickable(true);
			}

			if (beauties.size() > 1 && beauties.get(1) != null) {
				headImg2.setBorderColor(Color.WHITE);
				headImg2.setBorderWidth(4);
				ImageLoadUtil.show(context, beauties.get(1).getHead(), headImg2);
				name2.setText(beauties.get(1).getName());
				address2.setText(beauties.get(1).getDistance());
				if (beauties.get(1).getSex().equals("0")) {
					sex2.setImageResource(R.drawable.sex_0);
				} else {
					sex2.setImageResource(R.drawable.sex_1);
				}
				headImg2.setEnabled(true);
				headImg2.setClickable(true);
			}

			if (beauties.size() > 2 && beauties.get(2) != null) {
				headImg3.setBorderColor(Color.WHITE);
				headImg3.setBorderWidth(4);
				ImageLoadUtil.show(context, beauties.get(2).getHead(), headImg3);
				name3.setText(beauties.get(2).getName());
				address3.setText(beauties.get(2).getDistance());
				if (beauties.get(2).getSex().equals("0")) {
					sex3.setImageResource(R.drawable.sex_0);
				} else {
					sex3.setImageResource(R.drawable.sex_1);
				}
			}
			headImg3.setEnabled(true);
			headImg3.setClickable(true);
		}
		// The header is added only after all its views are filled and its listeners are attached.
		listView.addHeaderView(headView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_secret_exit:
				// The `state` extra is `"0"` when the header has no entries and `"1"` otherwise.
				intent = new Intent(context, SetPersonSecretActivity.class);
				intent.putExtra("name", headData.getJoin_name());
				intent.putExtra("head_url", headData.getHead());
				if (beauties == null || beauties.size() == 0) {
					intent.putExtra("state", "0");
				} else {
					intent.putExtra("state", "1");
				}
				startActivity(intent);
				break;
			case R.id.img_secret_news:
				intent = new Intent(context, ApplyListSecretActivity.class);
				intent.putExtra("title", title);
				startActivity(intent);
				// Hides the new-applications count as soon as the list screen is opened.
				newsText.setVisibility(View.GONE);
				break;
			case R.id.txt_secret_screen:
				// The page is reset before the dialog opens, so whichever load follows a choice
				// requests page 1 and takes the replace path in `parseResult`.
				adapter.setPage(1);
				dialogScreen(1);
				break;
			case R.id.txt_secret_sort:
				adapter.setPage(1);
				dialogScreen(2);
				break;
			case R.id.img_top_left:
				finish();
				break;
		}
	}

	/**
	 * 申请数据加载
	 */
	public void loadDataApply(final SecretListData listData) {
		// Builds an apply request to the chosen row's user, with `act` set to `"add"`; the
		// callback receives both this activity and that row.
		params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("to_user_id", listData.getUser_id());
		params.put("act", "add");

		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_beau_apply_action, new SecretApplyJsonCallback(this, listData), 1, "正在申请")
				.asyncJson(params, true);
	}

	// 申请对话框
	public void dialogSecretApply(Context context, final SecretListData listData) {
		// The dialog is stored in `applyDialog`, and the views that may change after it is shown
		// are stored in fields. Together these keep the dialog reachable once this method returns.
		applyDialog = new Dialog(context);
		applyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = applyDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable());

		View dimss_view = LayoutInflater.from(context).inflate(R.layout.view_dialog_secret_apply, null);
		headImage = (RoundImageView) dimss_view.findViewById(R.id.img_secret_head);
		headGreenImage = (RoundImageView) dimss_view.findViewById(R.id.img_secret_head_green);
		TextView name = (TextView) dimss_view.findViewById(R.id.txt_secret_name);
		coupleText = (TextView) dimss_view.findViewById(R.id.txt_secret_couple);
		impressionText = (TextView) dimss_view.findViewById(R.id.txt_secret_impression);
		creativeText = (TextView) dimss_view.findViewById(R.id.txt_secret_creative);
		velocityText = (TextView) dimss_view.findViewById(R.id.txt_secret_velocity);
		fulfillText = (TextView) dimss_view.findViewById(R.id.txt_secret_fulfill);
		impressionLabel = (TextView) dimss_view.findViewById(R.id.txt_secret_impression_txt);
		creativeLabel = (TextView) dimss_view.findViewById(R.id.txt_secret_creative_txt);
		velocityLabel = (TextView) dimss_view.findViewById(R.id.txt_secret_velocity_txt);
		fulfillLabel = (TextView) dimss_view.findViewById(R.id.txt_secret_fulfill_txt);

		headImage.setBorderWidth(4);
		headImage.setBorderColor(Color.WHITE);
		headGreenImage.setBorderWidth(4);
		headGreenImage.setBorderColor(Color.WHITE);
		// The second image starts hidden; this method never makes it visible.
		headGreenImage.setVisibility(View.GONE);
		// Loads the row's image into the plain image view, passing 88 as an extra argument.
		ImageLoadUtil.show(context, listData.getHead(), headImage, 88);
		name.setText(listData.getJoin_name());
		impressionText.setText(listData.getImpression());
		creativeText.setText(listData.getCreative());
		velocityText.setText(listData.getVelocity());
		fulfillText.setText(listData.getFulfill());
		// Only the couple text starts the apply action; its listener receives this activity and
		// the row.
		coupleText.setOnClickListener(new SecretApplyClickListener(this, listData));
		window.setContentView(dimss_view);
		dimss_view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in));
		applyDialog.setCancelable(true);
		// On API 14 and above, looks up the platform title divider by resource name and makes it
		// transparent. `getIdentifier` returns 0 when the name is unknown, and the null check
		// skips the recolor when the view is missing. Any exception is logged, and the dialog is
		// shown regardless.
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			try {
				int dividerId = context.getResources()
						.getIdentifier("android:id/titleDivider", null, null);
				View divider = applyDialog.findViewById(dividerId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		applyDialog.show();
	}

	// 首次进入提示对话框
	public void dialogSecretHelp(Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside do not close the help dialog, but `setCancelable(true)` below still lets
		// the back key close it.
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable());
		View dimss_view = LayoutInflater.from(context).inflate(R.layout.view_dialog_secret_help, null);
		TextView title = (TextView) dimss_view.findViewById(R.id.txt_secret_help_title);
		ImageView icon_pic = (ImageView) dimss_view.findViewById(R.id.img_secret_help_pic);
		TextView content = (TextView) dimss_view.findViewById(R.id.txt_secret_help_content);
		ImageView lock = (ImageView) dimss_view.findViewById(R.id.img_secret_help_icon);
		RelativeLayout layout_root = (RelativeLayout) dimss_view.findViewById(R.id.layout_root);
		ViewGroup.LayoutParams para = layout_root.getLayoutParams();
		// The content height is the screen height divided by 2.5, truncated; for example, a
		// 1920-pixel-tall screen gives 768.
		para.height = (int) (SM.getScreenHeight((Activity) context) / 2.5);
		layout_root.setLayoutParams(para);

		final TextView joinDown = (TextView) dimss_view.findViewById(R.id.txt_secret_help_down);
		final TextView impressionUp = (TextView) dimss_view.findViewById(R.id.txt_secret_help_up);
		final TextView locationDown = (TextView) dimss_view.findViewById(R.id.txt_secret_help_down2);
		final View view_line = dimss_view.findViewById(R.id.view_help_line);
		final TextView helpKnow = (TextView) dimss_view.findViewById(R.id.txt_secret_help_kown);
		// Only the first tip's advance button and the lock icon start visible; the other buttons,
		// the line and the final acknowledge button start hidden.
		impressionUp.setVisibility(View.GONE);
		locationDown.setVisibility(View.GONE);
		view_line.setVisibility(View.GONE);
		helpKnow.setVisibility(View.GONE);
		joinDown.setVisibility(View.VISIBLE);
		lock.setVisibility(View.VISIBLE);

		title.setText("欢迎使用 " + this.title);
		icon_pic.setImageResource(R.drawable.icon_secret_tip_pic1);
		content.setText("在这里，你可以和其他朋友\n一起完成任务提高默契值;\n最重要的是，此过程中是匿名的");
		lock.setImageResource(R.drawable.icon_secret_icon1);

		// Each step's listener gets the shared title, picture, content and icon views, along with
		// the buttons it needs, so one dialog instance can switch between tips. Only the
		// acknowledge button's listener gets the dialog itself.
		joinDown.setOnClickListener(new SecretJoinTipClickListener(this, joinDown, view_line, impressionUp, locationDown, title, icon_pic, content, lock));
		impressionUp.setOnClickListener(
				new SecretTipSwitchClickListener(this, joinDown, impressionUp, locationDown, view_line, title, icon_pic, content, lock, helpKnow));
		locationDown.setOnClickListener(new SecretLocationTipClickListener(this, locationDown, helpKnow, title, icon_pic, content, lock));
		helpKnow.setOnClickListener(new SecretFirstInDismissListener(this, dialog));

		window.setContentView(dimss_view);
		dimss_view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			try {
				int dividerId = context.getResources()
						.getIdentifier("android:id/titleDivider", null, null);
				View divider = dialog.findViewById(dividerId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		dialog.show();
	}

	/**
	 * 筛选或排序dialog
	 *
	 * @param type 1为男女筛选,2为条件排序
	 */
	public void dialogScreen(int type) {
		// Unlike the other two dialogs, this one does not request `FEATURE_NO_TITLE`, and it is
		// anchored to the bottom of the window.
		screenDialog = new Dialog(context);
		Window window = screenDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable());
		View dimss_view = null;
		// Type 1 inflates the sex-filter layout with three choices; any other value inflates the
		// sort layout with six choices. Each choice gets its own listener holding this activity.
		if (type == 1) {
			dimss_view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_secret_sex, null);
			TextView txt_sex_title = (TextView) dimss_view.findViewById(R.id.txt_sex_title);
			TextView txt_all = (TextView) dimss_view.findViewById(R.id.txt_all);
			TextView txt_boy = (TextView) dimss_view.findViewById(R.id.txt_boy);
			TextView txt_girl = (TextView) dimss_view.findViewById(R.id.txt_girl);
			TextView txt_cancel = (TextView) dimss_view.findViewById(R.id.txt_cancel);
			txt_all.setOnClickListener(new SecretFilterAllClickListener(this));
			txt_boy.setOnClickListener(new SecretFilterOneClickListener(this));
			txt_girl.setOnClickListener(new SecretFilterTwoClickListener(this));
			txt_cancel.setOnClickListener(new SecretDialogDismissClickListener(this));
		} else {
			dimss_view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_secret_orderby, null);
			TextView txt_distance_title = (TextView) dimss_view.findViewById(R.id.txt_distance_title);
			TextView txt_distance = (TextView) dimss_view.findViewById(R.id.txt_distance);
			TextView txt_time = (TextView) dimss_view.findViewById(R.id.txt_time);
			TextView txt_impression = (TextView) dimss_view.findViewById(R.id.txt_impression);
			TextView txt_creative = (TextView) dimss_view.findViewById(R.id.txt_creative);
			TextView txt_velocity = (TextView) dimss_view.findViewById(R.id.txt_velocity);
			TextView txt_fulfill = (TextView) dimss_view.findViewById(R.id.txt_fulfill);
			TextView txt_cancel = (TextView) dimss_view.findViewById(R.id.txt_cancel);
			txt_distance.setOnClickListener(new SecretSortAllClickListener(this));
			txt_time.setOnClickListener(new SecretSortOneClickListener(this));
			txt_impression.setOnClickListener(new SecretSortTwoClickListener(this));
			txt_creative.setOnClickListener(new SecretTypeThreeClickListener(this));
			txt_velocity.setOnClickListener(new SecretTypeFourClickListener(this));
			txt_fulfill.setOnClickListener(new SecretTypeFiveClickListener(this));
			txt_cancel.setOnClickListener(new SecretDialogDismissListener(this));
		}
		// The content view is installed after the layout is chosen and wired, so both branches
		// share the animation, cancel and divider handling below.
		window.setContentView(dimss_view);
		dimss_view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in));
		screenDialog.setCancelable(true);
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			try {
				int dividerId = context.getResources()
						.getIdentifier("android:id/titleDivider", null, null);
				View divider = screenDialog.findViewById(dividerId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		// The new dialog replaces the field's previous reference before it is shown, so
		// `parseResult` only ever dismisses the most recent one.
		screenDialog.show();
	}
}
