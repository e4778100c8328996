/*
 * Shows one theme's reward activity as a header above a paged photo list, filled from the
 * half_theme_detail endpoint. onCreate reads the theme_id extra, wires the refresh and load-more
 * listeners, and makes the first request. loadDatas sends the adapter's current page, and the
 * response string reaches bindDetail through the static onDetailLoaded. Page 1 rebuilds the header
 * and replaces the rows, later pages append, and each successful response moves the adapter's page
 * forward by one. The take-photo and share handlers read values that bindDetail stored in
 * detailJson and in the header's views.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.SM;
import android.plus.ScreenShot;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.share.UMShare;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThemeRewardsDataCallback;
import unnamed.ThemeRewardsListType;
import unnamed.ThemeRewardsLoadMoreListener;
import unnamed.ThemeRewardsRefreshListener;

public class ThemeRewardsActivity extends Activity implements
		View.OnClickListener {
	Context context = this;
	public HalfSwipeRefreshLayout refreshLayout;
	ListViewWithAutoLoad listView;
	public HalfListAdapter adapter;
	View headerView;
	ImageView bgImage;
	TextView titleView;
	TextView contentView;
	Button takePhotoButton;
	/**
	 * Taken from the theme_id extra and sent with every page request; it is also used in the share
	 * link and as the take-photo fallback.
	 */
	String themeId = "";

	// 友盟统计
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName()); // 保证 onPageEnd 在onPause
																// 之前调用
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rewards_theme);

		themeId = getIntent().getStringExtra("theme_id");
		
		refreshLayout =  (HalfSwipeRefreshLayout) this.findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) this.findViewById(R.id.listViewWithAutoLoad);
		titleView = (TextView) this.findViewById(R.id.txt_top_title);
		takePhotoButton = (Button) this.findViewById(R.id.btn_take_photo);
		takePhotoButton.setOnClickListener(this);
		takePhotoButton.setVisibility(View.GONE);//先隐藏，服务端数据加载后再显示

		// The adapter starts empty and holds the page counter that loadDatas sends and bindDetail
		// advances.
		adapter = new HalfListAdapter(context, new ArrayList<LeftPhoto>());

		refreshLayout.setOnRefreshListener(new ThemeRewardsRefreshListener(this));
		listView.setFootViewListener(new ThemeRewardsLoadMoreListener(this));
		listView.setAdapter(adapter);

		loadDatas();

	}

	/**
	 * Builds the request for the adapter's current page. Calling it again before a response
	 * arrives sends the same page number, because the page only advances in bindDetail.
	 */
	public void loadDatas() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("page", adapter.getPage());
		params.put("theme_id", themeId);

		new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.half_theme_detail, new ThemeRewardsDataCallback(
				this), 1, false)
				.asyncJson(params, true);

	}

	/**
	 * Static entry that forwards a raw response string to the private bindDetail of the given
	 * activity.
	 */
	public static void onDetailLoaded(ThemeRewardsActivity p,
			String strDetailJson) {
		p.bindDetail(strDetailJson);
	}

	/**
	 * Last parsed response, kept so onClick can read theme_id when the take-photo button is
	 * pressed.
	 */
	JSONObject detailJson;

	/**
	 * A missing key makes getString throw a JSONException, which is logged. The refresh indicator
	 * is stopped after both success and that failure. A result other than "1" only removes the
	 * footer and leaves the rows as they were.
	 */
	private void bindDetail(String strDetailJson) {
		System.err.println("str_json:" + strDetailJson);
		try {
			detailJson = new JSONObject(strDetailJson);
			String result = detailJson.getString("result");
			if (result.equals("1")) {// 加载成功

				if (adapter.getPage() == 1) {
					// Removes the previous header before inflating a new one, so a reload of page
					// 1 does not stack a second header above the list.
					if (listView.getHeaderViewsCount() > 0) {
						listView.removeHeaderView(headerView);
					}
					headerView = LayoutInflater.from(context).inflate(
							R.layout.view_rewards_theme, null);

					bgImage = (ImageView) headerView
							.findViewById(R.id.img_rewards_bg);
					ImageView rewardsImage = (ImageView) headerView
							.findViewById(R.id.img_rewards);
					LinearLayout roundLayout = (LinearLayout) headerView
							.findViewById(R.id.layout_round);
					TextView titleSubView = (TextView) headerView
							.findViewById(R.id.txt_rewards_theme);
					TextView rewardsPhotoNumView = (TextView) headerView
							.findViewById(R.id.txt_rewards_photo_num);
					TextView rewardsStateView = (TextView) headerView
							.findViewById(R.id.txt_rewards_state);
					View lineView = (View) headerView.findViewById(R.id.view_line);
					contentView = (TextView) headerView
							.findViewById(R.id.txt_rewards_content);

					// 设置背景图片高度
					ViewGroup.LayoutParams layoutParams = bgImage
							.getLayoutParams();
					// For a screen width of 1080 the height is 432. The same LayoutParams object
					// is then given to the reward overlay and the round layout, so all three get
					// this height.
					layoutParams.height = (int) (SM.getScreenWidth(this) / 2.5);
					bgImage.setLayoutParams(layoutParams);
					bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
					ImageLoadUtil.show(context,
							detailJson.getString("activities_photo"), bgImage);

					rewardsImage.setLayoutParams(layoutParams);
					roundLayout.setLayoutParams(layoutParams);

					titleView.setText(detailJson.getString("name"));
					titleSubView.setText(detailJson.getString("name"));

					rewardsPhotoNumView.setText(detailJson
							.getString("photo_num") + " 人参与中");

					// Colours below are ARGB, so the 0xBA alpha draws them semi-transparent. A
					// state other than "0", "1" or "2" leaves the overlay, text colours and state
					// text as the layout defines them.
					String activeState = detailJson.getString("active_state");

					// 活动已结束
					if(activeState.equals("0")){
						
						rewardsImage.setBackgroundColor(0xBA000000);
						titleSubView.setTextColor(0xBAFFFFFF);
						rewardsPhotoNumView.setTextColor(0xBAFFFFFF);
						rewardsStateView.setTextColor(0xBAFFFFFF);
						lineView.setBackgroundColor(0xBAFFFFFF);
						rewardsStateView.setText("已结束");
					}
					// 活动正在进行中
					else if (activeState.equals("1")) {
						rewardsImage.setBackgroundColor(0xBA444444);
						rewardsStateView.setText("火热进行中");
					}
					// 活动未开始
					else if (activeState.equals("2")) {
						rewardsImage.setBackgroundColor(0xBA000000);
						titleSubView.setTextColor(0xBAFFFFFF);
						rewardsPhotoNumView.setTextColor(0xBAFFFFFF);
						rewardsStateView.setTextColor(0xBAFFFFFF);
						lineView.setBackgroundColor(0xBAFFFFFF);
						rewardsStateView.setText("未开始");
					}
					contentView.setText(detailJson
							.getString("activities_text"));

					// Re-evaluated on every page-1 response, so the button shows only while the
					// latest is_photo is "1".
					if (detailJson.getString("is_photo").equals("1")) {
						takePhotoButton.setVisibility(View.VISIBLE);
					} else {
						takePhotoButton.setVisibility(View.GONE);
					}

					listView.addHeaderView(headerView);

				}

				// left_photo holds a JSON array string, which Gson turns into LeftPhoto rows using
				// the type supplied by ThemeRewardsListType.
				ArrayList<LeftPhoto> lists = new Gson().fromJson(
						detailJson.getString("left_photo"),
						new ThemeRewardsListType(this).getType());

				// Page 1 replaces the rows, even when empty. Later pages are added to the current
				// rows.
				if (adapter.getPage() == 1) {
					adapter.setDatas(lists);
				} else {
					adapter.getDatas().addAll(lists);
				}
				// After page 1 is bound the page becomes 2, so the next loadDatas asks for page 2.
				adapter.setPage(adapter.getPage() + 1);

				// An isnext of "1" shows the load-more footer, and any other value removes it.
				if (detailJson.getString("isnext").equals("1")) {
					listView.showFootView();
				} else {
					listView.removeFootView();
				}
				adapter.notifyDataSetChanged();

			} else {
				listView.removeFootView();
			}

		} catch (JSONException e) {
			String eInfos = Log4Trace.getExceptionAllInformation(e);
			Log4Trace.show(eInfos);
		}

		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		case R.id.btn_take_photo:
			// takePhoto receives the theme id wrapped in a one-element array.
			String[] themeIds = new String[1];
			try {
				// If theme_id is missing, the theme id this screen was opened with is used instead.
				themeIds[0] = detailJson.getString("theme_id");
			} catch (JSONException e) {
				e.printStackTrace();
				themeIds[0] = themeId;
			}
			Utils.takePhoto(context, 4, null, themeIds);
			break;
		case R.id.txt_rewards_tell:
			// Title and text come from the header views as last bound. Blank values fall back to
			// the default share strings.
			String title = titleView.getText().toString().trim();
			String txt = contentView.getText().toString().trim();
			String url = ApiSite.theme_shape + themeId;
			if (title == null || title.equals(""))
				title = getResources().getString(R.string.share_title);
			if (txt == null || txt.equals(""))
				txt = getResources().getString(R.string.share_info);

			try {
				// Shares a screenshot of the header background. If capturing or sharing throws,
				// the share is sent again without an image.
				Bitmap shareBitmap = new ScreenShot().takeViewShot(bgImage);
				UMShare.show(context, title, txt, url, new UMImage(context,
						shareBitmap));
			} catch (Exception ex) {
				ex.printStackTrace();
				UMShare.show(context, title, txt, url, null);
			}
			break;
		default:
			break;
		}

	}

}
