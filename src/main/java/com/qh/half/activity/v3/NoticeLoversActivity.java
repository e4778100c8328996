/*
 * Shows a ranking: a paged list from the half_lovers_notice endpoint, under a header pager with a
 * row of page dots. loadDatas posts the adapter's current page, and the reply reaches bindData
 * through parseResponse. On page 1, bindData rebuilds the header and replaces the list; on later
 * pages it appends. The adapter's page counter decides between replacing and appending.
 * selectedDot is public, and drawDots highlights that index, so code that changes it must call
 * updateDots to redraw.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.CommonViewPagerAdapter;
import com.qh.half.adapter.NoticeLoversAdapter;
import com.qh.half.model.NoticeLoversData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.NoticeLoversFootListener;
import unnamed.NoticeLoversJsonCallback;
import unnamed.NoticeLoversListTypeToken;
import unnamed.NoticeLoversPageListener;
import unnamed.NoticeLoversRefreshListener;
import unnamed.NoticeLoversTypeToken;

/**
 * 情侣榜单：头部是本周前几名情侣的翻页，下面是按热恋指数排的分页列表
 */
public class NoticeLoversActivity extends Activity implements View.OnClickListener {

	Context context = this;

	public HalfSwipeRefreshLayout refreshLayout;
	ListViewWithAutoLoad listView;
	public NoticeLoversAdapter adapter;

	/**
	 * 头部翻页的数据
	 */
	public ArrayList<NoticeLoversData> headData = new ArrayList<NoticeLoversData>();

	/**
	 * 当前选中的点
	 */
	public int selectedDot = 0;

	View headView;
	ViewPager headPager;
	LinearLayout dotLayout;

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
		setContentView(R.layout.activity_lovers_notice);
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);

		headView = LayoutInflater.from(context).inflate(R.layout.view_lovers_notice_head, null);
		headPager = (ViewPager) headView.findViewById(R.id.viewpager_notice);
		dotLayout = (LinearLayout) headView.findViewById(R.id.layout_notice_dot);
		// Added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headView);

		adapter = new NoticeLoversAdapter(context, new ArrayList<NoticeLoversData>());
		refreshLayout.setOnRefreshListener(new NoticeLoversRefreshListener(this));
		listView.setFootViewListener(new NoticeLoversFootListener(this));
		listView.setAdapter(adapter);

		loadDatas();
	}

	/**
	 * Static bridge so that outside objects can trigger a load of the current page.
	 */
	public static void reloadData(NoticeLoversActivity activity) {
		activity.loadDatas();
	}

	/**
	 * 加载榜单（当前页）
	 */
	private void loadDatas() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("page", adapter.getPage());
		params.put("userid", Utils.get_user_id(context));
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_lovers_notice,
				new NoticeLoversJsonCallback(this), 1, false).asyncJson(params, true);
	}

	public static void parseResponse(NoticeLoversActivity activity, String json) {
		activity.bindData(json);
	}

	private void bindData(String jsonStr) {
		try {
			JSONObject json = new JSONObject(jsonStr);
			// A missing result key throws into the catch; the refresh spinner still stops at the
			// end.
			if (json.getString("result").equals("1")) {
				Gson gson = new Gson();
				// list, head and isnext are all read from the data object.
				ArrayList<NoticeLoversData> list = gson.fromJson(json.getJSONObject("data").getString("list"),
						new NoticeLoversListTypeToken(this).getType());
				// 第一页时重建头部，前几名用颜色标出
				if (adapter.getPage() == 1) {
					headData = gson.fromJson(json.getJSONObject("data").getString("head"),
							new NoticeLoversTypeToken(this).getType());
					bindHead();
					// Every row of page 1 is flagged, not only the first few. Appended pages are
					// never flagged.
					for (NoticeLoversData data : list) {
						data.show_Color = true;
					}
					adapter.setDatas(list);
				} else {
					adapter.getDatas().addAll(list);
				}
				// Advances only after a successful reply.
				adapter.setPage(adapter.getPage() + 1);
				if (json.getJSONObject("data").getString("isnext").equals("1")) {
					listView.showFootView();
				} else {
					listView.removeFootView();
				}
				adapter.notifyDataSetChanged();
			} else {
				// Any other result only hides the footer and keeps the current rows.
				listView.removeFootView();
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
		// Runs in every case, so the refresh spinner always stops.
		refreshLayout.setRefreshing(false);
	}

	/**
	 * 头部翻页：每页一对情侣和热恋指数
	 */
	private void bindHead() {
		ArrayList<View> pageViews = new ArrayList<View>();
		for (NoticeLoversData data : headData) {
			View view = LayoutInflater.from(context).inflate(R.layout.view_lovers_notice_item, null);
			((TextView) view.findViewById(R.id.txt_notice_head_name)).setText(data.getLovers());
			((TextView) view.findViewById(R.id.txt_notice_head_index)).setText("热恋指数  " + data.getLove_index());
			pageViews.add(view);
		}
		// A new pager adapter is built on each rebuild from freshly inflated pages.
		headPager.setAdapter(new CommonViewPagerAdapter(pageViews));
		headPager.setCurrentItem(0);
		// Matches setCurrentItem(0), so the first dot is highlighted after a rebuild.
		selectedDot = 0;
		// A new listener is set on each rebuild with the current headData list.
		headPager.setOnPageChangeListener(new NoticeLoversPageListener(this, headData));
		drawDots(headData);
	}

	public static void updateDots(NoticeLoversActivity activity, ArrayList list) {
		activity.drawDots(list);
	}

	/**
	 * 绘制页面的点
	 */
	private void drawDots(ArrayList list) {
		// Clearing first stops redraws from stacking dots. For example, 3 entries with selectedDot
		// 1 give dot, dot_on, dot.
		dotLayout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			ImageView imageView = new ImageView(context);
			// A 6-pixel right padding spaces the dots apart.
			imageView.setPadding(0, 0, 6, 0);
			if (selectedDot == i) {
				imageView.setImageResource(R.drawable.dot_on);
			} else {
				imageView.setImageResource(R.drawable.dot);
			}
			dotLayout.addView(imageView);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		}
	}
}
