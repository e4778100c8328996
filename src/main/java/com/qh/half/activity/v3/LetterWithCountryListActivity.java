/*
 * Lists countries with a letter index bar and a search box. onCreate reads the country data from
 * the launching intent's "datas" extra. filterList then rebuilds the SortModel list from that
 * data. It tags each entry with the first letter of its pinyin or "#", sorts the list and installs
 * a fresh adapter. The search watcher, side bar and item click listener are all given this
 * activity. The static methods expose the current adapter, the model list and filtering to callers
 * outside the class.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gzmob.sortlistview.CharacterParser;
import com.gzmob.sortlistview.PinyinComparator;
import com.gzmob.sortlistview.SideBar;
import com.gzmob.sortlistview.SortAdapter;
import com.gzmob.sortlistview.SortModel;
import com.qh.half.R;
import com.qh.half.model.WheelData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.CountryItemClickListener;
import unnamed.CountrySearchWatcher;
import unnamed.CountrySideBarListener;

/**
 * 带字母索引表的国家列表页面
 */
public class LetterWithCountryListActivity extends Activity implements View.OnClickListener {

	public Context context = this;

	private TextView sideBarTextView;// 字母表对应的文字说明
	EditText searchEditText;// 搜索输入框
	public ListView countryListView;// 国家列表
	private SideBar sidebar;// 字母表

	ArrayList<WheelData> dataList; // 原始数据
	private SortAdapter adapter;
    private CharacterParser characterParser;
    private ArrayList<SortModel> SourceDateList = new ArrayList<SortModel>();
 
    /** 根据拼音来排列ListView里面的数据类 */
    private PinyinComparator pinyinComparator;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("手机注册-国家区号页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("手机注册-国家区号页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_letter_with_country_list);
		searchEditText = (EditText) findViewById(R.id.edit_search_key);
		countryListView = (ListView) findViewById(R.id.listView);
		sidebar = (SideBar) findViewById(R.id.sidebar);
		sideBarTextView = (TextView) findViewById(R.id.textview_sidebar);
		
		searchEditText.addTextChangedListener(new CountrySearchWatcher(this));
		
		characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sidebar.setTextView(sideBarTextView);
        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new CountrySideBarListener(this));
        countryListView.setOnItemClickListener(new CountryItemClickListener(this));
		
		// dataList must be assigned before the first filterList call, because filterList iterates
		// over it.
		dataList = (ArrayList<WheelData>) getIntent().getSerializableExtra("datas");
		
        // An empty filter matches every entry, so the full country list is shown at first.
        filterList("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:// 关闭
			finish();
			break;
		}
	}
	
	/**
	 * Returns the adapter from the latest filterList call. Each filter replaces the adapter, so a
	 * caller holding an older one sees stale data.
	 */
	public static SortAdapter getSortAdapter(LetterWithCountryListActivity activity) {
		return activity.adapter;
	}
	
	public static ArrayList getSortModels(LetterWithCountryListActivity activity) {
		return activity.SourceDateList;
	}
	
	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 */
	public static void filterList(LetterWithCountryListActivity activity, String filterStr) {
		activity.filterList(filterStr);
	}
	
	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 */
	private void filterList(String filterStr) {
		// Clears the list in place, so the object returned by getSortModels stays the one being
		// refilled.
		SourceDateList.removeAll(SourceDateList);

		for (WheelData data : dataList) {
			// An entry is skipped only when the filter is non-empty and does not appear in the
			// name. For example, "an" keeps "Japan" and drops "Chile". indexOf is case-sensitive,
			// so "AN" drops "Japan".
			if ((data.getName().indexOf(filterStr) == -1)
					&& !filterStr.equals("")) {
				continue;
			}
			SortModel sortModel = new SortModel();
			sortModel.setId(data.getId());
			sortModel.setName(data.getName());
			// 汉字转换成拼音
			String pinyin = characterParser.getSelling(data.getName());
			// The first character of the pinyin, upper-cased, becomes the candidate index letter.
			String sortString = pinyin.substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
			SourceDateList.add(sortModel);
		}

		// The list is sorted before the new adapter is built, so section letters appear in order.
		// setAdapter then replaces the previous adapter outright.
		Collections.sort(SourceDateList, pinyinComparator);
		adapter = new SortAdapter(context, SourceDateList);
		countryListView.setAdapter(adapter);
	}
}
