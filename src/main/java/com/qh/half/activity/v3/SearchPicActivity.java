/*
 * Searches pictures by keyword and shows the results in an auto-loading grid that stays hidden
 * behind a placeholder image until the first successful response. A search click stores the
 * trimmed keyword, resets the adapter's page to 1 and calls loadDatas. Later calls to loadDatas
 * reuse that stored keyword and the current page. The handler replaces or appends data and
 * advances the page. Finishing the screen always opens the camera activity.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.GridViewWithAutoLoad;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.adapter.SearchPicAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.SearchPicFootViewListener;
import unnamed.SearchPicJsonCallback;
import unnamed.SearchPicListTypeToken;

public class SearchPicActivity extends Activity implements View.OnClickListener {
	public Context context = this;
	GridViewWithAutoLoad gridView;
	SearchPicAdapter adapter;
	EditText keywordEdit;
	ImageView picImage;
	
	String keyword = "";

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
		setContentView(R.layout.activity_search_pic);
		gridView = (GridViewWithAutoLoad) this.findViewById(R.id.gridView);
		keywordEdit = (EditText) this.findViewById(R.id.edit_key);
		picImage = (ImageView) this.findViewById(R.id.img_search_pic);
		Utils.loadBigLocResImg(context, picImage, 300, "bg_search_1.png", "/sdcard/yiban/images/sf5gj7x13j4s4hd5fgh8a45fgn");
		// The grid stays hidden until a response with result "1" arrives.
		gridView.setVisibility(View.GONE);
		adapter = new SearchPicAdapter(context, new ArrayList<>());
		gridView.setAdapter(adapter);
		Utils.setFastDeal(gridView, adapter);
		gridView.setFootViewListener(new SearchPicFootViewListener(
				SearchPicActivity.this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			SM.goneKeyboard(keywordEdit);
			finish();
			break;
		case R.id.img_search:
			keyword = String.valueOf(keywordEdit.getText()).trim();
			// An empty keyword is ignored silently, and no request is made.
			if (keyword != null && !keyword.equals("")) {
				adapter.setPage(1);
				loadDatas();
				SM.goneKeyboard(keywordEdit);
			}
			break;

		default:
			break;
		}
	}

	public void loadDatas() {
		// Reads the keyword field and the adapter's page at call time, so a later load continues
		// the last submitted search even if the edit box has changed since.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("kw", keyword);
		params.put("page", adapter.getPage());
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.pick,
				new SearchPicJsonCallback(SearchPicActivity.this),
				1, "正在搜索...").asyncJson(params, true);
	}

	/**
	 * Static bridge that forwards a response to the private handler.
	 */
	public static void onSearchResult(SearchPicActivity activity, String jsonString, boolean isRefresh) {
		activity.handleSearchResult(jsonString, isRefresh);
	}
	
	@SuppressWarnings("unchecked")
	private void handleSearchResult(String jsonString, boolean isRefresh) {
		try {
			JSONObject data = new JSONObject(jsonString);
			// Any result other than "1" leaves the placeholder, grid and page as they are.
			if (data.getString("result").equals("1")) {
				this.picImage.setVisibility(View.GONE);
				gridView.setVisibility(View.VISIBLE);
				ArrayList pages = (ArrayList) new Gson()
						.fromJson(data.getString("data"),
								new SearchPicListTypeToken(
										SearchPicActivity.this).getType());
				// An empty page shows "no more" and keeps both the page counter and the footer as
				// they were; on page 1 it also empties the grid.
				if (pages.size() <= 0) {
					if (adapter.getPage() == 1) {
						adapter.setDatas(pages);
						adapter.notifyDataSetChanged();
					}
					SM.toast(context, getResources().getString(R.string.no_more));
				} else {
					// Worked example: page 1 returns 6 items, which replace the grid, and the page
					// becomes 2; if page 2 then comes back empty, the "no more" toast shows and
					// the page stays 2.
					if (adapter.getPage() == 1 && pages.size() > 0) {
						adapter.setDatas(pages);
					} else {
						adapter.getDatas().addAll(pages);
					}

					// 每次显示下一页
					adapter.setPage(adapter.getPage() + 1);
					// The footer is shown after every non-empty page whatever the server says, so
					// the end is only detected when an empty page arrives.
					gridView.showFootView();
					adapter.notifyDataSetChanged();
				}
			}
		} catch (Exception ex) {
			// Any parse or field error is only logged and the grid is left unchanged.
			Log4Trace.show(ex);
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		((Activity) context)
				.startActivity(new Intent(context, Camera2Activity.class));
	}

}
