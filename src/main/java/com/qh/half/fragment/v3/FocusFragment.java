/*
 * Shows a paged list of photo entries fetched from the followed-users endpoint, with
 * pull-to-refresh, a load-more footer and a popup for picking the scope. onCreateView wires the
 * views, creates an empty HalfListAdapter, hands this fragment to each helper listener and calls
 * loadDatas once. loadDatas sends the adapter's current page number, and parseJsonFor is the
 * static entry that feeds a response string to parseJson. The adapter's page counter is the shared
 * state: parseJson replaces the data on page 1, appends on later pages and then advances the
 * counter, so each further loadDatas asks for the next page. A broadcast receiver for
 * "update_listview" is registered in onCreateView and unregistered in onDestroy.
 */
package com.qh.half.fragment.v3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.activity.HalfFriendsActivity;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.FocusRefreshListener;
import unnamed.FocusOnlyLeftClickListener;
import unnamed.FocusLoadMoreCallback;
import unnamed.FocusScrollStopListener;
import unnamed.FocusPhotoUpdateReceiver;
import unnamed.FocusJsonCallback;
import unnamed.FocusPhotoListType;
import unnamed.FocusScrollToTopRunnable;
import unnamed.FocusAllClickListener;
import unnamed.FocusOnlyRightClickListener;

public class FocusFragment extends Fragment implements View.OnClickListener {
	//布局
	RelativeLayout noFocusLayout;//没有关注
	public ListViewWithAutoLoad listView;
	public HalfListAdapter adapter;
	public HalfSwipeRefreshLayout swipeRefresh;
	
	//广播
	BroadcastReceiver updateReceiver;
	
	//右上角按钮
	LinearLayout selectDirLayout;
	ImageView topLeftImage;
	public PopupWindow popupWindow;
	
	/*
	 * 接口地址
	 */
	public String friendsUrlPath = ApiSite.half_home_friends;//关注接口
	
	
	@Override
	public void onResume() {
		super.onResume();
		// The page start here and the page end in onPause bracket each visible period of this
		// fragment in the analytics page report, keyed by the simple class name.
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
		
		// The stored "push_type_8" flag is cleared and an unread broadcast is sent, so opening
		// this screen acts on that pending push state only once after it was set.
		if(SM.spLoadBoolean(getActivity(), "push_type_8")){
			SM.spSaveBoolean(getActivity(), "push_type_8", false);
			Utils.sendBroadcast_unread(getActivity());
		}
		
		View view=inflater.inflate(R.layout.fragment_focus, container, false);
		
		noFocusLayout=(RelativeLayout)view.findViewById(R.id.layout_nofocus);
		
		swipeRefresh=(HalfSwipeRefreshLayout)view.findViewById(R.id.halfSwipeRefreshLayout);
		listView=(ListViewWithAutoLoad)view.findViewById(R.id.listViewWithAutoLoad);
		
		topLeftImage=(ImageView)view.findViewById(R.id.img_top_left);
		selectDirLayout=(LinearLayout)view.findViewById(R.id.layout_select_dir);
		
		topLeftImage.setOnClickListener(this);
		selectDirLayout.setOnClickListener(this);
		
		// Both the list and the empty-state layout start hidden; the first parsed response decides
		// which one shows.
		listView.setVisibility(View.GONE);
		noFocusLayout.setVisibility(View.GONE);
		
		// The adapter starts empty; its page counter, not a field here, decides which page
		// loadDatas asks for.
		adapter=new HalfListAdapter(getActivity(), new ArrayList<LeftPhoto>());
		
		//下拉刷新监听
		swipeRefresh.setOnRefreshListener(new FocusRefreshListener(this));
		//在底部添加加载更多的View;展示的时候，调用listView.showFootView();
		listView.setFootViewListener(new FocusLoadMoreCallback(this));
		//列表滑动停止时
		listView.setScrollStopListener(new FocusScrollStopListener(this));
		
		//设置适配器
		listView.setAdapter(adapter);
		
		loadDatas();
		
		//注册一个广播用来更新列表
		if(updateReceiver!=null){
			// When the view is rebuilt on the same fragment instance, the previous receiver is
			// unregistered first, so only one receiver stays registered.
			getActivity().unregisterReceiver(updateReceiver);
		}
		// The receiver gets this fragment and is matched only to the "update_listview" action.
		updateReceiver=new FocusPhotoUpdateReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("update_listview");
		getActivity().registerReceiver(updateReceiver, intentFilter);
		
		return view;
	}
	
	@Override
	public void onDestroy() {
		
		getActivity().unregisterReceiver(updateReceiver);
		
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left://查看好友
			startActivity(new Intent(getActivity(), HalfFriendsActivity.class));
			break;
		case R.id.layout_select_dir://选择范围
			choosePic(getActivity(), selectDirLayout);
			break;
		default:
			break;
		}
	}
	
	/*
	 * 请求网络数据
	 */
	public void loadDatas(){
		// The request carries a fixed pass key, the current user id and the adapter's page; page 1
		// replaces the list and a page n>1 is appended (see parseJson).
		HashMap<String, Object> maps=new HashMap<String, Object>();
		maps.put("pass_key", ApiSite.pass_key);
		maps.put("userid", Utils.get_user_id(getActivity()));
		maps.put("page", adapter.getPage());
		
		new JsonTask(getActivity(), Utils.get_url_root(getActivity())+friendsUrlPath, new FocusJsonCallback(this), 1).asyncJson(maps, true);
	}
	
	/*
	 * 解析数据
	 */
	public static void parseJsonFor(FocusFragment me,String json){
		// Lets code that holds a fragment reference run the private parser.
		me.parseJson(json);
	}
	
	private void parseJson(String data) {
		try {
			JSONObject jsonObject=new JSONObject(data);
			// Any result other than "1" takes the empty-state branch; a missing key or invalid
			// JSON throws, is logged by the catch, and leaves the list as it was.
			if(jsonObject.getString("result").equals("1")){
				
				// Gson turns the "left_photo" array into LeftPhoto objects, using the type
				// supplied by FocusPhotoListType.
				ArrayList<LeftPhoto> listData=new Gson().fromJson(jsonObject.getString("left_photo"), new FocusPhotoListType(this).getType());
				
				listView.setVisibility(View.VISIBLE);
				noFocusLayout.setVisibility(View.GONE);
				
				// Page 1 replaces the list, as a refresh does, even when empty. Later pages are
				// appended. The scroll-to-top is posted, so it runs after setDatas and the notify
				// below have been applied.
				if(adapter.getPage()==1){
					//放到队列末尾执行
					Handler handler = new Handler();
			        handler.post(new FocusScrollToTopRunnable(this));
					
					adapter.setDatas(listData);
				}else{
					adapter.getDatas().addAll(listData);
				}
				// The counter advances after every successful page, including an empty one. For
				// example, after page 1 loads, the next loadDatas sends page 2.
				adapter.setPage(adapter.getPage()+1);
				// An "isnext" value of "1" shows the load-more footer; any other value hides the
				// footer and turns off the bottom check, so no further page is requested.
				if(jsonObject.getString("isnext").equals("1")){
					listView.showFootView();
				}else{
					listView.getView_footer().setVisibility(View.INVISIBLE);
					listView.setCheckBottom(false);
				}
				adapter.notifyDataSetChanged();
				
			}else{
				
				// On a non-"1" result the empty-state layout shows and the footer stops. On page 1
				// the adapter is also emptied; on later pages the rows already loaded stay, and
				// the page counter does not advance.
				noFocusLayout.setVisibility(View.VISIBLE);
				
				listView.getView_footer().setVisibility(View.INVISIBLE);
				listView.setCheckBottom(false);
				
				if(adapter.getPage()==1){
					adapter.setDatas(new ArrayList<LeftPhoto>());
					adapter.notifyDataSetChanged();
				}
			}
			
			
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
		
		// This call sits outside the try, so the refresh spinner stops after a success, a failure
		// result or a caught exception alike.
		swipeRefresh.setRefreshing(false);
	}
	
	/*
	 * 弹出pop选择范围
	 */
	public void choosePic(Activity context,View choose_dir){
		// Builds a three-option popup anchored under the given view, and each option's listener
		// gets this fragment. The popup is stored in the public popupWindow field, replacing any
		// earlier one.
		View view=LayoutInflater.from(context).inflate(R.layout.view_choose_pic, null);
		
		TextView txt_01=(TextView)view.findViewById(R.id.txt_01);
		TextView txt_02=(TextView)view.findViewById(R.id.txt_02);
		TextView txt_03=(TextView)view.findViewById(R.id.txt_03);
		
		txt_01.setText(getResources().getString(R.string.txt_pop_01));
		txt_02.setText(getResources().getString(R.string.txt_pop_02));
		txt_03.setText(getResources().getString(R.string.txt_pop_03));
		
		txt_01.setOnClickListener(new FocusAllClickListener(this));
		txt_02.setOnClickListener(new FocusOnlyRightClickListener(this));
		txt_03.setOnClickListener(new FocusOnlyLeftClickListener(this));
		
		popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 必须指定一个背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		//设置点击下popupWindow其他区域隐藏
		popupWindow.setOutsideTouchable(true);
		// With zero offsets, the popup's top-left corner sits directly under the anchor's
		// bottom-left corner.
		popupWindow.showAsDropDown(choose_dir, 0, 0);
	}
}
