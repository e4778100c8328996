/*
 * Builds the home screen from one theme request: a banner pager with dots, a grid, a list of topic
 * cards and a list of reward cards. onCreateView binds the views, hides the section titles and
 * "more" links, and calls loadDatas. parseJsonFor passes a response to parseJson, which reads four
 * sections of the "data" array by position: 0 for banners, 1 for the grid, 2 for topics and 3 for
 * rewards. parseJson clears the previous topic and reward views and their headers before
 * rebuilding, so a refresh never stacks cards, and currentPage is shared with renderBanner, which
 * marks the dot for that page.
 */
package com.qh.half.fragment.v3;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.MyGridView;
import android.plus.SM;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.activity.TabHostActivity;
import com.qh.half.activity.v3.BuildMarkWithCityActivity;
import com.qh.half.activity.v3.RewardsActivity;
import com.qh.half.adapter.IndexGridViewAdapter;
import com.qh.half.adapter.IndexViewPagerAdapter;
import com.qh.half.model.BuildMarkData;
import com.qh.half.model.IndexPhotoData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.InitHorizontalHalfView;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.HomeRefreshListener;
import unnamed.HomePageChangeListener;
import unnamed.HomeJsonCallback;
import unnamed.HomeIndexPhotoListType;
import unnamed.HomeIndexPhotoListTypeToken;
import unnamed.HomeBuildMarkListType;
import unnamed.BuildMarkClickListener;
import unnamed.IndexPhotoListToken;
import unnamed.IndexPhotoClickListener;

 public class HomeFragment extends Fragment implements View.OnClickListener {
	
	//SwipeRefleshLayout
	public HalfSwipeRefreshLayout swipeRefresh;
	
	//图片宽高
	float bannerAspectRatio=(float) 1.77;//宽高比16:9
	float secondAspectRatio=(float) 2.1;//宽高比21：10
	/**
	 * Reward image height is (screen width / bannerAspectRatio) / this value, so a 1080 px wide
	 * screen gives images of about 610 × 358 px.
	 */
	float rewardsAspectRatio=(float) 1.7;//宽高比17：10
	
	//第1个布局
	ViewPager bannerPager;//图片广告
	LinearLayout dotsLayout;//小圆点
	/**
	 * Index of the banner page whose dot is highlighted; renderBanner reads it when building the
	 * dots, and the page change listener is given this fragment.
	 */
	public int currentPage = 0;
	/**
	 * Replaced on each successful parse with section 0 of the response, and handed to the pager
	 * adapter.
	 */
	public ArrayList<IndexPhotoData> bannerList;
	
	//第2个布局
	MyGridView gridView;//网格
	LinearLayout topicsLayout;//创作的主题布局
	public IndexGridViewAdapter indexGridViewAdapter;
	
	//第3个布局
	LinearLayout rewardsLayout;//悬赏的布局
	
	//标题
	TextView line1Text;
	TextView line2Text;
	
	//更多_创作;更多_悬赏
	RelativeLayout rewardsMoreLayout;
	RelativeLayout buildMarkMoreLayout;
	
	/**
	 * Holds the last topic card inflated in parseJson; each loop pass overwrites it after the
	 * previous card has been added.
	 */
	View itemView;
	
	@Override
	public void onResume() {
		super.onResume();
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
		
		View view=inflater.inflate(R.layout.fragment_home_v3, container, false);
		swipeRefresh=(HalfSwipeRefreshLayout)view.findViewById(R.id.halfSwipeRefreshLayout);
		
		//第1个布局
		bannerPager=(ViewPager)view.findViewById(R.id.viewpager_index_banner);
		dotsLayout=(LinearLayout)view.findViewById(R.id.layout_viewgroud_01);
		
		//第2个布局
		gridView=(MyGridView)view.findViewById(R.id.gridview_02);
		topicsLayout=(LinearLayout)view.findViewById(R.id.layout_root_03);
		
		//第3个布局
		rewardsLayout=(LinearLayout)view.findViewById(R.id.layout_root_04);
		
		//更多_创作;更多_悬赏
		rewardsMoreLayout=(RelativeLayout)view.findViewById(R.id.layout_rewards_more);
		rewardsMoreLayout.setOnClickListener(this);
		buildMarkMoreLayout=(RelativeLayout)view.findViewById(R.id.layout_build_mark_more);
		buildMarkMoreLayout.setOnClickListener(this);
		
		//标题
		line1Text=(TextView)view.findViewById(R.id.txt_line_1);
		line2Text=(TextView)view.findViewById(R.id.txt_line_2);
		
		// Titles and "more" links stay hidden until a parsed section has at least one item.
		line1Text.setVisibility(View.GONE);
		line2Text.setVisibility(View.GONE);
		buildMarkMoreLayout.setVisibility(View.GONE);
		rewardsMoreLayout.setVisibility(View.GONE);
		
		//设置监听
		swipeRefresh.setOnRefreshListener(new HomeRefreshListener(this));
		
		loadDatas();
		
		//设置监听
		bannerPager.setOnPageChangeListener(new HomePageChangeListener(this));
		
		return view;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_build_mark_more:
			Intent buildMarkIntent=new Intent(getActivity(),BuildMarkWithCityActivity.class);
			// The topics screen receives the stored city id as "city_id"; this can be the
			// "no_value" marker when no city is set.
			buildMarkIntent.putExtra("city_id", Utils.get_user_city_id(getActivity()));
			startActivity(buildMarkIntent);
			break;
		case R.id.layout_rewards_more:
			Intent rewardsIntent=new Intent(getActivity(),RewardsActivity.class);
			startActivity(rewardsIntent);
			break;

		default:
			break;
		}
	}
	
	/*
	 * 隐藏Activity中层布局
	 */
	public void hideBlackLayer(){
		try {
			// Casts the host to TabHostActivity, so this works only when the fragment is hosted
			// there, and only Resources.NotFoundException from loading the animation is caught.
			// The layer is hidden and animated only while visible, so repeated calls change
			// nothing.
			if(((TabHostActivity)getActivity()).layout_black.getVisibility()==View.VISIBLE){
				((TabHostActivity)getActivity()).layout_black.setVisibility(View.GONE);
				((TabHostActivity)getActivity()).layout_black.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.gone));
			}
			
		} catch (Resources.NotFoundException e) {
			Log4Trace.show(e);
		}
	}
	
	/*
	 * 请求网络数据
	 */
	public void loadDatas(){
		HashMap<String, Object> maps=new HashMap<String, Object>();
		maps.put("pass_key", ApiSite.pass_key);
		
		//已设置城市时才传递
		if(!Utils.get_user_city_id(getActivity()).equals("no_value")){
			maps.put("city_id", Utils.get_user_city_id(getActivity()));
			maps.put("user_id", Utils.get_user_id(getActivity()));
		}
		
		new JsonTask(getActivity(), Utils.get_url_root(getActivity())+ApiSite.half_theme, new HomeJsonCallback(this), 1, false).asyncJson(maps, true);
	}
	
	/*
	 * 解析数据
	 */
	public static void parseJsonFor(HomeFragment me,String json){
		// Lets code that holds the fragment run the private parser.
		me.parseJson(json);
	}
	
	private void parseJson(String data) {
		
		try {
			JSONObject jsonObject=new JSONObject(data);
			// A result other than "1" leaves the screen as it was, and the spinner still stops
			// below.
			if(jsonObject.getString("result").equals("1")){
				
				//清除旧数据
				topicsLayout.removeAllViews();
				rewardsLayout.removeAllViews();
				line1Text.setVisibility(View.GONE);
				line2Text.setVisibility(View.GONE);
				buildMarkMoreLayout.setVisibility(View.GONE);
				rewardsMoreLayout.setVisibility(View.GONE);
				
				//轮播图
				bannerList=new Gson().fromJson(jsonObject.getJSONArray("data")
						.getJSONObject(0).getString("list"), new HomeIndexPhotoListType(this).getType());
				
				// Banner height comes from screen width and ratio. For example, 1080 px wide gives
				// 1080 / 1.77 ≈ 610.17, cast to 610 px.
				ViewGroup.LayoutParams lLayoutParams=bannerPager.getLayoutParams();//获得ViewPager布局属性
				float itemW=SM.getScreenWidth(getActivity());//item的宽度，应该为屏幕的宽度
				float itemH=itemW/bannerAspectRatio;//item的高度
				lLayoutParams.height=(int) itemH;//改变ViewPager的高度
				
				bannerPager.setLayoutParams(lLayoutParams);
				// The dots are built before the pager gets its new adapter; with 0 or 1 banners no
				// dots appear.
				renderBanner(bannerList);
				bannerPager.setAdapter(new IndexViewPagerAdapter(getActivity(),bannerList));
				
				//网格数据
				ArrayList<IndexPhotoData> secondList=new Gson()
					.fromJson(jsonObject.getJSONArray("data").getJSONObject(1).getString("list"), new HomeIndexPhotoListTypeToken(this).getType());
				
				// A new adapter over section 1 is created on each parse, replacing the previous
				// grid contents.
				indexGridViewAdapter= new IndexGridViewAdapter(getActivity(),secondList);
				
				gridView.setAdapter(indexGridViewAdapter);
				
				//创作的主题
				ArrayList<BuildMarkData> buildMarkList=new Gson()
					.fromJson(jsonObject.getJSONArray("data").getJSONObject(2).getString("list"), new HomeBuildMarkListType(this).getType());
				
				// A null or empty topic section leaves the topic header and its "more" link
				// hidden.
				if(buildMarkList!=null&&buildMarkList.size()>0){
					line1Text.setVisibility(View.VISIBLE);
					buildMarkMoreLayout.setVisibility(View.VISIBLE);
					
					for(BuildMarkData cue:buildMarkList){
						// Each card is inflated without a parent and added to topicsLayout below,
						// in response order.
						itemView=LayoutInflater.from(getActivity()).inflate(R.layout.item_index_layout_root_03, null);
						
						ImageLoadUtil.show(getActivity(), cue.getIcon(), (ImageView)itemView.findViewById(R.id.img_list_pic));
						((TextView)itemView.findViewById(R.id.txt_list_name)).setText(cue.getName());
						((TextView)itemView.findViewById(R.id.txt_list_area)).setText(cue.getCity()+" "+cue.getArea());
						((TextView)itemView.findViewById(R.id.txt_list_sum)).setText(cue.getPhoto_num()+" 张图片");
						
						// The card's own photo list is drawn into its horizontal strip.
						new InitHorizontalHalfView().show((LinearLayout)itemView.findViewById(R.id.layout_root_pic),cue.getList());
						
						// Each card's listener holds its own BuildMarkData.
						itemView.setOnClickListener(new BuildMarkClickListener(this,cue));
						
						topicsLayout.addView(itemView);
					}
					
				}
				
				//悬赏
				ArrayList<IndexPhotoData> rewardsList=new Gson()
					.fromJson(jsonObject.getJSONArray("data").getJSONObject(3).getString("list"), new IndexPhotoListToken(this).getType());
				
				if(rewardsList!=null&&rewardsList.size()>0){
					line2Text.setVisibility(View.VISIBLE);
					rewardsMoreLayout.setVisibility(View.VISIBLE);
					
					// One image size is used for all reward cards: width = screen width / 1.77 and
					// height = width / 1.7. At 1080 px this is about 610 × 358 px after the int
					// casts.
					float layoutWidth=SM.getScreenWidth(getActivity())/bannerAspectRatio;
					float layoutHeight=layoutWidth/rewardsAspectRatio;
					
					for(IndexPhotoData cue:rewardsList){
						View rewardsItem=LayoutInflater.from(getActivity()).inflate(R.layout.item_index_layout_root_04, null);
						
						ImageView imageView=(ImageView)rewardsItem.findViewById(R.id.img);
						TextView rewardsTheme=(TextView)rewardsItem.findViewById(R.id.txt_rewards_theme);
						ImageView loactionImage=(ImageView)rewardsItem.findViewById(R.id.img_loaction);
						TextView rewardsContent=(TextView)rewardsItem.findViewById(R.id.txt_rewards_photo_num);
						rewardsItem.findViewById(R.id.view_line);
						TextView rewardsState=(TextView)rewardsItem.findViewById(R.id.txt_rewards_state);
						LinearLayout layout_round=(LinearLayout)rewardsItem.findViewById(R.id.layout_round);
						
						ViewGroup.LayoutParams params=imageView.getLayoutParams();
						params.width=(int) layoutWidth;
						params.height=(int) layoutHeight;
						
						// The round state layout gets the same width and height as the image.
						ViewGroup.LayoutParams stateParams=layout_round.getLayoutParams();
						stateParams.width=(int) layoutWidth;
						stateParams.height=(int) layoutHeight;
						
						ImageLoadUtil.show(getActivity(), cue.getPhoto(), imageView);
						rewardsTheme.setText(cue.getName());
						rewardsContent.setText(cue.getPhoto_num());
						
						// "0" shows ended, "1" shows in progress and any other value shows not
						// started. A null state throws, the catch logs it, and the remaining
						// reward cards are skipped.
						if(cue.getActive_state().equals("0")){//已结束
							rewardsState.setText("已结束");
						}else if(cue.getActive_state().equals("1")){//火热进行中
							rewardsState.setText("火热进行中");
						}else{//未开始
							rewardsState.setText("未开始");
						}
						
						rewardsItem.setOnClickListener(new IndexPhotoClickListener(this,cue));
						
						rewardsLayout.addView(rewardsItem);
					}
					
					
				}
				
			}
			
		} catch (Exception e) {
			// A missing section index or key throws after the earlier sections have already been
			// rebuilt, so the screen can end up partly updated.
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
		
		// This call sits outside the try, so the spinner stops on a success, on a non-"1" result
		// and after a caught exception.
		swipeRefresh.setRefreshing(false);
	}
	
	/*
	 * 设置首页轮播图片的小圆点
	 */
	public static void renderBannerFor(HomeFragment me,ArrayList<IndexPhotoData> cueList){
		// Static forwarder to the private dot builder.
		me.renderBanner(cueList);
	}
	
	private void renderBanner(ArrayList<IndexPhotoData> cueList) {
		
		// Old dots are removed first, so a list of 0 or 1 banners ends with no dots.
		dotsLayout.removeAllViews();
		if(cueList==null||cueList.size()<=1){
			return;
		}
		
		// One dot per banner, with dot_on at currentPage. For example, 3 banners with currentPage
		// 1 give dot, dot_on, dot.
		for (int i = 0; i < cueList.size(); i++) {
			ImageView img = new ImageView(getActivity());
			// The 6 px right padding spaces the dots apart.
			img.setPadding(0, 0, 6, 0);

			if (currentPage == i) {
				img.setImageResource(R.drawable.dot_on);
			} else {
				img.setImageResource(R.drawable.dot);
			}
			dotsLayout.addView(img);
		}
	}
}
