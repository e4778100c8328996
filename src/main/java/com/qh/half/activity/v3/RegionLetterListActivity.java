/*
 * Lists the cities of every province from AreaWheel's region data, sorted by pinyin under a letter
 * side bar and narrowed by the search box. onCreate finds the views, installs the search watcher,
 * side-bar and item-click listeners, loads the region data once and then shows the unfiltered
 * list. The static accessors give code outside the class the current adapter, the model list and
 * the filter. Each filter run refills one shared model list, sorts it and sets a new SortAdapter
 * on the list view. onResume and onPause open and close the analytics page under the same name.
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
import com.qh.half.utils.AreaWheel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.RegionItemClickListener;
import unnamed.RegionSearchWatcher;
import unnamed.RegionLetterSideBarListener;

/**
 * 带字母索引表的地区列表页面
 */
public class RegionLetterListActivity extends Activity implements View.OnClickListener {

	/**
	 * The activity itself, used as the Context for loading region data and for building each
	 * adapter.
	 */
	public Context context = this;

	private TextView sideBarTextView;// 字母表对应的文字说明
	EditText searchEditText;// 搜索输入框
	public ListView listView;// 地区列表
	private SideBar sidebar;// 字母表

	ArrayList<WheelData> dataList; // 原始数据
	private SortAdapter adapter;
    private CharacterParser characterParser;
    /**
     * Always the same list object: filterList empties and refills it, so a holder of the list from
     * getSortModels sees each new result.
     */
    private ArrayList<SortModel> SourceDateList = new ArrayList<SortModel>();
 
    /** 根据拼音来排列ListView里面的数据类 */
    private PinyinComparator pinyinComparator;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("地方标签-城市选择页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("地方标签-城市选择页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_letter_with_region_list);
		searchEditText = (EditText) findViewById(R.id.edit_search_key);
		listView = (ListView) findViewById(R.id.listView);
		sidebar = (SideBar) findViewById(R.id.sidebar);
		sideBarTextView = (TextView) findViewById(R.id.textview_sidebar);
		
		searchEditText.addTextChangedListener(new RegionSearchWatcher(this));
		
		characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sidebar.setTextView(sideBarTextView);
        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new RegionLetterSideBarListener(this));
        listView.setOnItemClickListener(new RegionItemClickListener(this));
		
		// Must be loaded before filterList runs, because filterList walks each province and its
		// getSub() cities.
		dataList = AreaWheel.getRegionDatas(context);
		
        // An empty filter keeps every city, so the screen opens with the full sorted list.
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
	
	public static SortAdapter getSortAdapter(RegionLetterListActivity activity) {
		return activity.adapter;
	}
	
	public static ArrayList getSortModels(RegionLetterListActivity activity) {
		return activity.SourceDateList;
	}
	
	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 */
	public static void filterList(RegionLetterListActivity activity, String filterStr) {
		activity.filterList(filterStr);
	}
	
	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 */
	private void filterList(String filterStr) {
		// Removing the list from itself empties it while keeping the same object that
		// getSortModels hands out.
		SourceDateList.removeAll(SourceDateList);

		//先循环所有的省/直辖市
		for (WheelData province : dataList) {
			//再循环所有的市
			for (WheelData city : province.getSub()) {
				// A city is skipped only when a filter is set and its name does not contain it.
				// For example, filter "州" keeps any name containing 州 and drops the rest.
				if ((city.getName().indexOf(filterStr) == -1)
						&& !filterStr.equals("")) {
					continue;
				}
				SortModel sortModel = new SortModel();
				sortModel.setId(city.getId());
				sortModel.setName(city.getName());
				// 汉字转换成拼音
				String pinyin = characterParser.getSelling(city.getName());
				// The sort letter is the first pinyin character, upper-cased. For example, pinyin
				// "beijing" gives "B".
				String sortString = pinyin.substring(0, 1).toUpperCase();
				// 正则表达式，判断首字母是否是英文字母
				if (sortString.matches("[A-Z]")) {
					sortModel.setSortLetters(sortString.toUpperCase());
				} else {
					sortModel.setSortLetters("#");
				}
				SourceDateList.add(sortModel);
			}
		}

		// Sorting happens after all matches are collected. Setting a new adapter redraws the list
		// from the top.
		Collections.sort(SourceDateList, pinyinComparator);
		adapter = new SortAdapter(context, SourceDateList);
		listView.setAdapter(adapter);
	}
}
