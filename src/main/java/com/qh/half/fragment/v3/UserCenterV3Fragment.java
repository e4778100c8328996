/*
 * Shows a user's profile page as one list whose header holds the background, avatar, counts, a
 * three-page pager with dots, a meet-tag area and three tabs, followed by a paged photo list.
 * onCreateView reads the USERID argument, binds the views and hands this fragment to each listener
 * and callback object. It then starts getUserInfo for the header and switchTab(2), which resets
 * both adapters to page 1 and calls getListInfo. Whether userId equals the logged-in id decides
 * which buttons appear, which ids each request sends and whether the background can be tapped.
 * Many widgets and data fields are public because the helper objects receive only the fragment.
 * onResume reads shared-preference flags left by picking, shooting or cropping a photo, and either
 * adds the picture to the albums or uploads the crop as the background.
 */
package com.qh.half.fragment.v3;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.plus.SM;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.R;
import com.qh.half.activity.FansAndFocusActivity;
import com.qh.half.activity.MessageOtherActivity;
import com.qh.half.activity.MyFansActivity;
import com.qh.half.activity.SettingActivity;
import com.qh.half.activity.v3.CoteLoversActivity;
import com.qh.half.activity.v3.SearchLoversActivity;
import com.qh.half.activity.v3.UserCenterGridViewActivity;
import com.qh.half.activity.v3.WebViewActivity;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.adapter.ListViewIncludeGridAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.UserCenterData;
import com.qh.half.model.UserCenterHeadAccountData;
import com.qh.half.model.UserCenterInfoCameData;
import com.qh.half.model.UserCenterInfoLoversData;
import com.qh.half.model.UserCenterInfoSignatureData;
import com.qh.half.model.UserCenterLbstagData;
import com.qh.half.model.UserInfoData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.AutobrViewGroup;
import com.qh.half.utils.InitUserCenterAlbums;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.UserCenterRefreshListener;
import unnamed.LoversActionCallback;
import unnamed.ShowHideCallback;
import unnamed.CancelLoversClickListener;
import unnamed.DismissDialogClickListener2;
import unnamed.UploadCallback;
import unnamed.FollowCallback;
import unnamed.LoadMoreListener2;
import unnamed.ScrollAlphaListener;
import unnamed.AlbumDialogClickListener;
import unnamed.PageChangeListener;
import unnamed.UserCenterDataCallback;
import unnamed.LeftPhotoListCallback;
import unnamed.UserCenterJsonTask;
import unnamed.RightPhotoUpdateReceiver;

/**
 * Registered as the click listener for most header and lovers views; onClick switches on the
 * clicked view's id.
 */
public class UserCenterV3Fragment extends Fragment implements OnClickListener{
	
	/**
	 * Id of the profile being shown, read from the USERID argument; compared with
	 * Utils.get_user_id throughout to tell the owner's own page from another user's.
	 */
	private String userId;
	/**
	 * Only its page counter is used here: getListInfo sends halfAdapter's page when tabType is 2,
	 * and switchTab resets it to 1.
	 */
	public HalfListAdapter halfAdapter;
	/**
	 * The adapter actually set on listView; its page is sent for tabs 1 and 3.
	 */
	public ListViewIncludeGridAdapter gridAdapter;
	public HalfSwipeRefreshLayout refreshLayout;
	public ListViewWithAutoLoad listView;
	private ImageView backButton,settingButton;
	private RelativeLayout alphaLayout;
	private TextView titleText;
	
	/**
	 * Set through setUserCenterData; the settings click reads its head account and opens settings
	 * only when name, head, sex and signature are all non-null.
	 */
	private UserCenterData userCenterData;
	
	
	View headView;
	/**
	 * Repainted by switchTab: every tab is set to the normal look, then the selected one gets the
	 * pressed icon and the top_bar_bg color.
	 */
	ImageView tab1Icon,tab2Icon,tab3Icon; TextView tab1Text,tab2Text,tab3Text;
	public RelativeLayout defaultLayout;
	ImageView defaultImage;
	
	public ImageView bgImage;
	public RoundImageView headImage;
	public ImageView sexImage;
	public TextView nameText,distanceText,accountNumText;
	public TextView voteCountText,fansCountText,attentionCountText;
	public TextView attentionText;
	/**
	 * Account of the shown user; the apply, cancel-apply and follow clicks read its id and
	 * relations value.
	 */
	public UserCenterHeadAccountData headAccount;
	LinearLayout voteLayout;
	LinearLayout fansLayout;
	public LinearLayout galleryLayout;
	/**
	 * onResume adds picked or taken photos to it only when it is non-null; otherwise the picture
	 * is ignored.
	 */
	public InitUserCenterAlbums albums;

	LinearLayout attentionLayout;
	public ImageView unreadImage;

	/**
	 * Height is set to 0.47 of the screen width in onCreateView; page changes go to
	 * PageChangeListener.
	 */
	public ViewPager viewPager;
	
	public View signatureView;
	public TextView signatureTitle,signatureContent;
	public UserCenterInfoSignatureData signatureData;
	
	public View loversView;
	public TextView loversTitle;
	public RoundImageView loversHead;
	public TextView loversName,loversContent;
	
	public TextView loversIntroduction,loversAsk;
	public Button applyButton,cancelApplyButton,agreeButton,cancelButton;
	public TextView loversTip,loversRank,loversRankNum,loversIndex,loversIndexNum,loversVote;
	public Button removeButton;
	public ImageView loversGo;
	public UserCenterInfoLoversData loversData;
	
	public View cameView;
	public TextView cameTitle,cameNum;
	public GridView cameGrid;
	public UserCenterInfoCameData cameData;
	
	TextView meetTitle;
	public TextView meetHide;
	public AutobrViewGroup meetView;
	public RelativeLayout meetLayout;
	public TextView noTitle;
	public UserCenterLbstagData lbstagData;
	/**
	 * Reused for each activity started from onClick, so it always holds the most recent one.
	 */
	public Intent intent;
	
	
	LinearLayout dotLayout;
	int initialTab=0;
	
	// current tab: 1, 2 or 3
	private int tabType=2;
	/**
	 * Index of the highlighted pager dot; buildDots lights dot i only when dotIndex equals i, so
	 * only values 0 to 2 light a dot.
	 */
	public int dotIndex=0;
	BroadcastReceiver updateReceiver;
	/**
	 * Rebuilt from scratch by each lovers, follow and meet click before being passed to its
	 * request.
	 */
	public HashMap<String, Object> params;
	/**
	 * The remove-lovers dialog built by showDeleteDialog; both of its click listeners receive this
	 * fragment.
	 */
	public Dialog dialog;
	public UserCenterData getUserCenterData() {
		return userCenterData;
	}
	public void setUserCenterData(UserCenterData userCenterData) {
		this.userCenterData = userCenterData;
	}
	public RelativeLayout getAlphaLayout() {
		return alphaLayout;
	}
	public TextView getTitleText() {
		return titleText;
	}
	public int getTabType() {
		return tabType;
	}
	public String getUserId() {
		return userId;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Closes the analytics page opened in onResume under the same simple class name.
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		Utils.checkHalfPath(getActivity());
		
		
		// The HASCHAMGE flag triggers one header reload and is cleared at once, so each time it is
		// set causes a single reload.
		if (SM.spLoadBoolean(getActivity(), "HASCHAMGE")) {
			getUserInfo();
			SM.spSaveBoolean(getActivity(), "HASCHAMGE", false);
		}
		
		// a picture was picked: compress it, then crop it or add it directly
		if (!SM.spLoadString(getActivity(), "search_result").equals("no_value")) {
			// search_result holds a picked image path, with "no_value" meaning none; it is reset
			// to "no_value" at the end of onResume.
			if (albums!=null) {
				// Writes the picked image to pic_take_photo.jpg with argument 80, so the crop and
				// add branches both work from that one file.
				SM.saveLowImage(SM.spLoadString(getActivity(), "search_result"), "/sdcard/yiban/images/pic_take_photo.jpg", 80);
				if (SM.spLoadBoolean(getActivity(),"need_crop")) {
					
					// The crop writes pic_crop.jpg; its 1.1 matches the background's
					// height-to-width ratio set in onCreateView, and the need_crop block below
					// uploads the result when the file exists.
					SM.useSystemCrop(getActivity(), "/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_crop.jpg", 500, 1.1, 0);
					
				}
				else {
					albums.add("/sdcard/yiban/images/pic_take_photo.jpg");
				}
			}
		}
		// a photo was taken with the system camera
		if (SM.spLoadBoolean(getActivity(), "take_photo_for_system")) {
			// Acts only if the camera really produced the file; a cancelled shot leaves nothing to
			// process.
			if (new File("/sdcard/yiban/images/pic_take_photo.jpg").exists()) {
				if (albums!=null) {
					// Source and target are the same path, so the camera image is replaced in
					// place.
					SM.saveLowImage("/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_take_photo.jpg", 80);
					
					if (SM.spLoadBoolean(getActivity(),"need_crop")) {
						SM.useSystemCrop(getActivity(), "/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_crop.jpg", 500, 1.1, 0);
					}
					else {
						albums.add("/sdcard/yiban/images/pic_take_photo.jpg");
					}
				}
			}
		}
		// the cropped picture becomes the new background
		if (SM.spLoadBoolean(getActivity(),"need_crop")) {
			// need_crop stays set while pic_crop.jpg is absent, so a later onResume, after the
			// crop finishes, still uploads it.
			if (new File("/sdcard/yiban/images/pic_crop.jpg").exists()) {
				uploadBackground("/sdcard/yiban/images/pic_crop.jpg");
				// Cleared only after the upload starts, so the same crop is not uploaded again on
				// the next resume.
				SM.spSaveBoolean(getActivity(), "need_crop", false);
			}
		}
		
		// Both flags are reset even when nothing matched, so each pick or shot is handled in one
		// resume only.
		SM.spSaveString(getActivity(), "search_result", "no_value");
		SM.spSaveBoolean(getActivity(), "take_photo_for_system", false);
		
	}
	/**
	 * The arguments must carry USERID, because the userId.equals calls below need a non-null
	 * value.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
       
		userId = getArguments().getString("USERID");

		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_user_center_v3, container, false);
		backButton=(ImageView) view.findViewById(R.id.img_back);
		settingButton=(ImageView) view.findViewById(R.id.img_setting);
		alphaLayout=(RelativeLayout) view.findViewById(R.id.layout_alpha);
		titleText=(TextView) view.findViewById(R.id.txt_title);
		
		settingButton.setOnClickListener(this);
		refreshLayout = (HalfSwipeRefreshLayout) view.findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) view.findViewById(R.id.listViewWithAutoLoad);
		halfAdapter = new HalfListAdapter(getActivity(), new ArrayList<LeftPhoto>());
		gridAdapter = new ListViewIncludeGridAdapter(getActivity(), new ArrayList<>());

		// The refresh, load-more and scroll listeners each receive this fragment and work through
		// its public fields.
		refreshLayout.setOnRefreshListener(new UserCenterRefreshListener(this));
		listView.setFootViewListener(new LoadMoreListener2(this));
		listView.setScrollFirstViewListener(new ScrollAlphaListener(this));
		
		// View.setAlpha exists only from API 11, so older devices hide the title layer; newer ones
		// start it fully transparent for ScrollAlphaListener to fade in.
		if (Build.VERSION.SDK_INT <= 10) {
			alphaLayout.setVisibility(View.GONE);
		} else {
			alphaLayout.setAlpha(0);
		}
		
		headView = getActivity().getLayoutInflater().inflate(R.layout.view_user_center_head_v3, null);
		headView.findViewById(R.id.layout_tab_01).setOnClickListener(this);
		headView.findViewById(R.id.layout_tab_02).setOnClickListener(this);
		headView.findViewById(R.id.layout_tab_03).setOnClickListener(this);
		bgImage = (ImageView) headView.findViewById(R.id.img_mine_bg);
		LayoutParams bgImageParams = bgImage.getLayoutParams();
		// Background height is 1.1 times the screen width, for example 720 px wide gives 792 px.
		bgImageParams.height = (int)(SM.getScreenWidth(getActivity())*1.1);
		bgImage.setLayoutParams(bgImageParams);
		// Only the owner may tap the background to open the album dialog used to change it.
		if (userId.equals(Utils.get_user_id(getActivity()))) {
			bgImage.setOnClickListener(new AlbumDialogClickListener(this));
		}
		headImage = (RoundImageView) headView.findViewById(R.id.img_mine_head);
		headImage.setBorderWidth(4);
		headImage.setBorderColor(getResources().getColor(R.color.img_back));
		sexImage = (ImageView) headView.findViewById(R.id.img_mine_sex);
		nameText = (TextView) headView.findViewById(R.id.txt_mine_name);
		distanceText = (TextView) headView.findViewById(R.id.txt_mine_distance);
		accountNumText = (TextView) headView.findViewById(R.id.txt_mine_account_num);
		voteCountText = (TextView) headView.findViewById(R.id.txt_mine_vote_count);
		fansCountText = (TextView) headView.findViewById(R.id.txt_mine_fans_count);
		attentionCountText = (TextView) headView.findViewById(R.id.txt_mine_attention_count);
		voteLayout = (LinearLayout) headView.findViewById(R.id.layout_vote);
		fansLayout = (LinearLayout) headView.findViewById(R.id.layout_fans);
		attentionLayout = (LinearLayout) headView.findViewById(R.id.layout_attention);
		attentionText = (TextView) headView.findViewById(R.id.txt_mine_attention);
		galleryLayout = (LinearLayout) headView.findViewById(R.id.layout_mine_gallery);
		unreadImage = (ImageView) headView.findViewById(R.id.img_unread);
		// The unread dot and the follow button start hidden.
		unreadImage.setVisibility(View.GONE);
		attentionText.setVisibility(View.GONE);
		attentionText.setOnClickListener(this);
		
		voteLayout.setOnClickListener(this);
		fansLayout.setOnClickListener(this);
		attentionLayout.setOnClickListener(this);
		// The signature, lovers and came views are inflated without a parent; their widgets are
		// bound below.
		LayoutInflater inflater2 = getLayoutInflater(getArguments());
		signatureView = inflater2.inflate(R.layout.view_mine_signature, null);
		loversView = inflater2.inflate(R.layout.view_mine_lovers, null);
		cameView = inflater2.inflate(R.layout.view_mine_came, null);
		

		viewPager = (ViewPager) headView.findViewById(R.id.vpager_mine);
		LayoutParams viewPagerParams = viewPager.getLayoutParams();
		// For example 720 px wide gives 338 px, since 338.4 is truncated by the int cast.
		viewPagerParams.height = (int)(SM.getScreenWidth(getActivity())*0.47);
		viewPager.setLayoutParams(viewPagerParams);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		dotLayout = (LinearLayout) headView.findViewById(R.id.layout_mine_dot);
		
		// dotIndex is still 0 here, so the first of three dots starts lit.
		buildDots();
		
		signatureTitle = (TextView) signatureView.findViewById(R.id.txt_mine_signature_title);
		signatureContent = (TextView) signatureView.findViewById(R.id.txt_mine_signature_content);
		

		loversTitle = (TextView) loversView.findViewById(R.id.txt_mine_lovers_title);
		loversHead = (RoundImageView) loversView.findViewById(R.id.img_mine_lovers_head);
		loversName = (TextView) loversView.findViewById(R.id.txt_mine_lovers_name);
		loversContent = (TextView) loversView.findViewById(R.id.txt_mine_lovers_content);
		loversIntroduction = (TextView) loversView.findViewById(R.id.txt_mine_lovers_introduction);
		loversAsk = (TextView) loversView.findViewById(R.id.txt_mine_lovers_ask);
		applyButton = (Button) loversView.findViewById(R.id.txt_mine_lovers_apply);
		cancelApplyButton = (Button) loversView.findViewById(R.id.txt_mine_lovers_cancelapply);
		agreeButton = (Button) loversView.findViewById(R.id.txt_mine_lovers_agree);
		cancelButton = (Button) loversView.findViewById(R.id.txt_mine_lovers_cancel);
		loversTip = (TextView) loversView.findViewById(R.id.txt_mine_lovers_tip);
		loversRank = (TextView) loversView.findViewById(R.id.txt_mine_lovers_rank);
		loversRankNum = (TextView) loversView.findViewById(R.id.txt_mine_lovers_rank_num);
		loversIndex = (TextView) loversView.findViewById(R.id.txt_mine_lovers_index);
		loversIndexNum = (TextView) loversView.findViewById(R.id.txt_mine_lovers_index_num);
		loversVote = (TextView) loversView.findViewById(R.id.txt_mine_lovers_vote);
		removeButton = (Button) loversView.findViewById(R.id.txt_mine_lovers_remove);
		loversGo = (ImageView) loversView.findViewById(R.id.img_mine_lovers_go);
		removeButton.setBackgroundResource(R.drawable.shape_txt_round);

		loversIntroduction.setOnClickListener(this);
		loversAsk.setOnClickListener(this);
		applyButton.setOnClickListener(this);
		cancelApplyButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		agreeButton.setOnClickListener(this);
		removeButton.setOnClickListener(this);
		loversGo.setOnClickListener(this);
		

		cameTitle = (TextView) cameView.findViewById(R.id.txt_mine_came_title);
		cameNum = (TextView) cameView.findViewById(R.id.txt_mine_came_num);
		cameGrid = (GridView) cameView.findViewById(R.id.gridview_mine_came);
		

		meetTitle = (TextView) headView.findViewById(R.id.txt_mine_meet_title);
		meetHide = (TextView) headView.findViewById(R.id.txt_mine_meet_hide);
		meetView = (AutobrViewGroup) headView.findViewById(R.id.autobrview_mine_meet);
		meetLayout = (RelativeLayout) headView.findViewById(R.id.layout_meet);
		noTitle = (TextView) headView.findViewById(R.id.txt_mine_no_title);
		meetHide.setOnClickListener(this);
		meetView.setVisibility(View.GONE);
		noTitle.setVisibility(View.GONE);
		// The whole meet area starts hidden.
		meetLayout.setVisibility(View.GONE);
		meetHide.setVisibility(View.GONE);
		LayoutParams params = meetLayout.getLayoutParams();
		// Meet area height is the screen width divided by 2.8, so 720 px gives 257 px.
		params.height = (int)(SM.getScreenWidth(getActivity())/2.8);
		meetLayout.setLayoutParams(params);
		

		tab1Icon = (ImageView) headView.findViewById(R.id.img_tab_01);
		tab1Text = (TextView) headView.findViewById(R.id.txt_tab_01);
		tab2Icon = (ImageView) headView.findViewById(R.id.img_tab_02);
		tab2Text = (TextView) headView.findViewById(R.id.txt_tab_02);
		tab3Icon = (ImageView) headView.findViewById(R.id.img_tab_03);
		tab3Text = (TextView) headView.findViewById(R.id.txt_tab_03);
		

		defaultLayout = (RelativeLayout) headView.findViewById(R.id.layout_delault);
		defaultLayout.setVisibility(View.GONE);
		LayoutParams params2 = defaultLayout.getLayoutParams();
		// The default layout is square and its image half the width, so 720 px gives a 720 px
		// layout and a 360 by 360 image.
		params2.height=SM.getScreenWidth(getActivity());
		defaultLayout.setLayoutParams(params2);
		
		defaultImage = (ImageView) headView.findViewById(R.id.img_delault);
		LayoutParams params3 = defaultImage.getLayoutParams();
		params3.height=SM.getScreenWidth(getActivity())/2;
		params3.width=SM.getScreenWidth(getActivity())/2;
		defaultImage.setLayoutParams(params3);
		
		Utils.loadBigLocResImg(getActivity(), defaultImage, 200, "bg_usercente_2.png", "/sdcard/yiban/images/asdj16asd3fa5s1da23sd1fkla");
				
		
		// The owner gets no back button; a visitor gets back and loses settings, although settings
		// already has its click listener.
		if (userId.equals(Utils.get_user_id(getActivity()))) {
			backButton.setVisibility(View.GONE);
		}
		else {
			backButton.setOnClickListener(this);
			settingButton.setVisibility(View.GONE);
		}
		
		// Older ListView versions require header views to be added before setAdapter, so this
		// order must stay.
		listView.addHeaderView(headView);
		listView.setAdapter(gridAdapter);
		
		// The header request and the tab-2 list request are sent one after the other and return
		// independently.
		getUserInfo();
		switchTab(2);
		
		// Paired with the unregisterReceiver call in onDestroy.
		registerUpdateReceiver();
		
		return view;
	}
	/**
	 * Sends the viewer's location, the viewer as userid and the shown user as followid; both
	 * branches set followid to userId, since on the owner's page userId is the viewer's id.
	 */
	public void getUserInfo(){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_longitude", Utils.get_user_longitude(getActivity()));
		params.put("user_latitude", Utils.get_user_latitude(getActivity()));
		if (userId.equals(Utils.get_user_id(getActivity()))) {
			params.put("followid", Utils.get_user_id(getActivity()));
			params.put("userid", Utils.get_user_id(getActivity()));
		}
		else {
			params.put("followid", userId);
			params.put("userid", Utils.get_user_id(getActivity()));
		}

		JsonTask jsonTask = new JsonTask(getActivity(), Utils.get_url_root(getActivity()) + ApiSite.half_user_account_v3, new UserCenterDataCallback(this), 1);
		jsonTask.asyncJson(params, true);
		
	}
	
	
	/**
	 * Picks the page counter and endpoint from tabType: tab 1 sends half_my_right, tab 2 sends
	 * half_my_left for the owner or half_user_left for others, tab 3 sends half_collection_list.
	 */
	public void getListInfo(){
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", userId);
		
		String url = null;
		if (tabType==2) {
			// Tab 2 pages through halfAdapter; tabs 1 and 3 use gridAdapter, so the two counters
			// advance separately.
			params.put("page", halfAdapter.getPage());
		}
		else {
			params.put("page", gridAdapter.getPage());
		}
		switch (tabType) {
		// Tab 1 and tab 2 for another user also send myid, the viewer's own id, alongside userid.
		case 1: url = ApiSite.half_my_right;params.put("myid", Utils.get_user_id(getActivity()));	break;
		case 2: 
			if( userId.equals(Utils.get_user_id(getActivity()))){
				url = ApiSite.half_my_left;
			}
			else {
				url = ApiSite.half_user_left;
				params.put("myid", Utils.get_user_id(getActivity()));	
			}
			
			break;
		case 3: url = ApiSite.half_collection_list;	break;
		default:
			break;
		}
		
		// The final false and the LeftPhotoListCallback are passed to UserCenterJsonTask, which
		// also receives this fragment.
		UserCenterJsonTask jsonTask = new UserCenterJsonTask(this,getActivity(), Utils.get_url_root(getActivity()) + url, new LeftPhotoListCallback(this), 1,false);

		jsonTask.asyncJson(params, true);
	}
	
	

	/**
	 * layout_tab_02 has no case here, so clicking it falls through to default and does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tabs 1 and 3 open UserCenterGridViewActivity with the matching endpoint instead of
		// switching the list in place.
		case R.id.layout_tab_01:
			intent = new Intent(getActivity(), UserCenterGridViewActivity.class);
			intent.putExtra("title", "\u62fc\u56fe");
			intent.putExtra("userid", userId);
			intent.putExtra("url", Utils.get_url_root(getActivity())+ApiSite.half_my_right);
			startActivity(intent);
			break;
		case R.id.layout_tab_03:
			intent = new Intent(getActivity(), UserCenterGridViewActivity.class);
			intent.putExtra("title", "\u6536\u85cf");
			intent.putExtra("userid", userId);
			intent.putExtra("url", Utils.get_url_root(getActivity())+ApiSite.half_collection_list);
			startActivity(intent);
			break;
		case R.id.img_setting:
			// The click is ignored until user data has loaded and its four account fields are
			// non-null.
			if (userCenterData!=null) {
				
				if (userCenterData.getHead().getAccount().getAccount_name()!=null
						&&userCenterData.getHead().getAccount().getAccount_head()!=null
						&&userCenterData.getHead().getAccount().getAccount_sex()!=null
						&&userCenterData.getHead().getAccount().getAccount_signature()!=null) {
					
					UserInfoData userInfoData = new UserInfoData();
					userInfoData.setAccount_name(userCenterData.getHead().getAccount().getAccount_name());
					userInfoData.setAccount_head(userCenterData.getHead().getAccount().getAccount_head());
					userInfoData.setAccount_sex(userCenterData.getHead().getAccount().getAccount_sex());
					userInfoData.setAccount_signature(userCenterData.getHead().getAccount().getAccount_signature());
					
				intent=new Intent(getActivity(), SettingActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("INFO", userInfoData);
				intent.putExtras(bundle);
				startActivity(intent);
					
					
				}
				
			}
			break;
			
		
		case R.layout.view_mine_lovers:
			if (userId.equals(Utils.get_user_id(getActivity()))) {
				if (loversData.getLovers_state().equals("1")) {
					intent = new Intent(getActivity(), CoteLoversActivity.class);
					intent.putExtra("lovers_id",loversData.getLovers_id());
					startActivity(intent);
				}
			}
			break;
		case R.id.txt_mine_lovers_introduction:
			intent =new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("title", "\u5173\u4e8e\u6700\u7f8e\u60c5\u4fa3");
			intent.putExtra("url", Utils.get_theme_page_url(getActivity(), "3"));

			startActivity(intent);
			
			break;
		case R.id.txt_mine_lovers_ask:
			intent = new Intent(getActivity(), SearchLoversActivity.class);
			startActivity(intent);
			break;
		// Apply sends the shown account's id as apply_id with act "add"; the same word goes to the
		// callback to tell which action finished.
		case R.id.txt_mine_lovers_apply:
			params = new HashMap<String, Object>();
			params.put("pass_key", ApiSite.pass_key);
			params.put("apply_id", headAccount.getAccount_id());
			params.put("user_id", Utils.get_user_id(getActivity()));
			params.put("act", "add");
			
			requestLoversAction(params,"add");
			break;
		case R.id.txt_mine_lovers_cancelapply:
			// Cancel-apply sends a request only when the shown account is the viewer's own.
			if (headAccount.getAccount_id().equals(Utils.get_user_id(getActivity()))) {
				params = new HashMap<String, Object>();
				params.put("pass_key", ApiSite.pass_key);
				params.put("user_id", Utils.get_user_id(getActivity()));
				params.put("lovers_id", loversData.getLovers_id());
				params.put("act", "rm");
				
				requestLoversAction(params,"rm");
			}
			break;
		// Agree and cancel both use lovers_id; cancel sends "rm" exactly as cancel-apply does.
		case R.id.txt_mine_lovers_agree:
			params = new HashMap<String, Object>();
			params.put("pass_key", ApiSite.pass_key);
			params.put("user_id", Utils.get_user_id(getActivity()));
			params.put("lovers_id", loversData.getLovers_id());
			params.put("act", "agree");
			
			requestLoversAction(params,"agree");
			break;
		case R.id.txt_mine_lovers_cancel:
			params = new HashMap<String, Object>();
			params.put("pass_key", ApiSite.pass_key);
			params.put("user_id", Utils.get_user_id(getActivity()));
			params.put("lovers_id", loversData.getLovers_id());
			params.put("act", "rm");
			
			requestLoversAction(params,"rm");
			break;
		// Removal first asks for confirmation in the bottom dialog, passing the lovers id.
		case R.id.txt_mine_lovers_remove:
			showDeleteDialog(loversData.getLovers_id());
			break;
		case R.id.img_mine_lovers_go:
			intent = new Intent(getActivity(), CoteLoversActivity.class);
			intent.putExtra("lovers_id",loversData.getLovers_id());
			startActivity(intent);
			break;
			
		case R.id.layout_vote:
			// The vote entry opens only on the owner's page.
			if (userId.equals(Utils.get_user_id(getActivity()))) {
				intent = new Intent(getActivity(), MessageOtherActivity.class);
				intent.putExtra("title", getResources().getString(R.string.msg_03));
				startActivity(intent);
			}
			break;
		case R.id.layout_fans:
			// The owner opens MyFansActivity and hides the unread dot; a visitor opens
			// FansAndFocusActivity with type 1, while attention always uses type 2.
			if (userId.equals(Utils.get_user_id(getActivity()))) {
				intent = new Intent(getActivity(), MyFansActivity.class);
				intent.putExtra("TYPE", 1);
				intent.putExtra("USERID", userId);
				startActivity(intent);
				unreadImage.setVisibility(View.GONE);
			}
			else {
				gotoFansAndFoucesActivity(1);
			}
			break;
		case R.id.layout_attention:
			gotoFansAndFoucesActivity(2);
			break;
		case R.id.txt_mine_attention:
			
			// follow or unfollow depending on the current relation
			String url2="";
			// A relations value of "1" picks half_favorites_del and any other value
			// half_favorites; the chosen path is also passed to FollowCallback.
			if (headAccount.getAccount_relations().equals("1")) {
				url2=ApiSite.half_favorites_del;
			}
			else {
				url2=ApiSite.half_favorites;
			}
			
			params = new HashMap<String, Object>();
			params.put("pass_key", ApiSite.pass_key);
			params.put("userid", Utils.get_user_id(getActivity()));
			params.put("attenID", headAccount.getAccount_id());
			loadDatasAttention(params,url2);
			
			break;
			
		case R.id.txt_mine_meet_hide:
			
			String url4="";
			params = new HashMap<String, Object>();
			params.put("pass_key", ApiSite.pass_key);
			params.put("user_id", Utils.get_user_id(getActivity()));

			// is_show "1" sends act "hide" and "0" sends "show"; any other value still sends the
			// request, with no act and an empty effectiveUrl.
			if (lbstagData.getIs_show().equals("1")) {
				url4="hide";
				params.put("act", "hide");
			}
			else if (lbstagData.getIs_show().equals("0")) {
				url4="show";
				params.put("act", "show");
			}
			
			requestLbstag(params,url4);
			break;
			
			
		case R.id.img_back:
			// Closes the host activity; the back button is wired only for visitors.
			getActivity().finish();
			break;
			
		default:
			break;
		}
	}
	@Override
	public void onDestroy() {
		
		// Undoes the registerReceiver from onCreateView.
		getActivity().unregisterReceiver(updateReceiver);
		super.onDestroy();
	}

	/**
	 * Listens for the "update_listview" broadcast; the receiver gets this fragment.
	 */
	private void registerUpdateReceiver(){
		updateReceiver = new RightPhotoUpdateReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("update_listview");
		getActivity().registerReceiver(updateReceiver, filter);
	}
	
	// highlights the selected tab and reloads the list from page 1
	void switchTab(int type){

		// Stored first because getListInfo reads tabType to choose the page and endpoint.
		tabType = type;
		
		// Both counters restart at 1 whatever the tab, so the next request asks for the first
		// page.
		halfAdapter.setPage(1);
		gridAdapter.setPage(1);
		// All three tabs are reset before the selected one is highlighted; a type outside 1 to 3
		// leaves none highlighted but still loads.
		tab1Icon.setImageResource(R.drawable.usercenter_01_nor);
		tab1Text.setTextColor(getResources().getColor(R.color.txt_comment));
		tab2Icon.setImageResource(R.drawable.usercenter_02_nor);
		tab2Text.setTextColor(getResources().getColor(R.color.txt_comment));
		tab3Icon.setImageResource(R.drawable.usercenter_03_nor);
		tab3Text.setTextColor(getResources().getColor(R.color.txt_comment));
		
		
		switch (tabType) {
		case 1:
			tab1Icon.setImageResource(R.drawable.usercenter_01_pres);
			tab1Text.setTextColor(getResources().getColor(R.color.top_bar_bg));
			break;
		case 2:
			tab2Icon.setImageResource(R.drawable.usercenter_02_press);
			tab2Text.setTextColor(getResources().getColor(R.color.top_bar_bg));
			break;
		case 3:
			tab3Icon.setImageResource(R.drawable.usercenter_03_press);
			tab3Text.setTextColor(getResources().getColor(R.color.top_bar_bg));
			break;
			
		

		default:
			break;
		}
		
		getListInfo();
	}
	
	
	/**
	 * Posts to half_lovers_action; effectiveUrl carries the action word "add", "rm" or "agree" for
	 * LoversActionCallback, not a URL.
	 */
	public void requestLoversAction(HashMap<String, Object> params,String effectiveUrl) {
		JsonTask task = new JsonTask(getActivity(), Utils.get_url_root(getActivity()) + ApiSite.half_lovers_action, new LoversActionCallback(this,effectiveUrl), 1);
		task.asyncJson(params, true);
	}
	
	/**
	 * Posts to half_user_lbstag; effectiveUrl is "hide", "show" or empty and goes to
	 * ShowHideCallback.
	 */
	private void requestLbstag(HashMap<String, Object> params,String effectiveUrl) {
		JsonTask task = new JsonTask(getActivity(), Utils.get_url_root(getActivity()) + ApiSite.half_user_lbstag, new ShowHideCallback(this,effectiveUrl), 1);
		task.asyncJson(params, true);
	}

	/**
	 * Public entry for rebuilding the dots after dotIndex changes.
	 */
	public void refreshDots(){
		buildDots();
	}
	
	
	
	
	
	
	/**
	 * Clears old dots before adding three new ones with 6 px right padding, so repeated calls
	 * never pile up; for example, dotIndex 1 gives off, on, off.
	 */
	private void buildDots(){

		dotLayout.removeAllViews();
		for (int i = 0; i < 3; i++) {
			ImageView imageView = new ImageView(getActivity());
			imageView.setPadding(0, 0, 6, 0);
			if (dotIndex==i) {
				imageView.setImageResource(R.drawable.dot_on);
			}
			else {
				imageView.setImageResource(R.drawable.dot);
			}
			dotLayout.addView(imageView);
		}
	}

	
	
	/**
	 * Shows the bottom dialog for removing the lovers link.
	 */
	private void showDeleteDialog(String params) {
		
		// Despite its name, params holds the lovers id, which CancelLoversClickListener receives
		// for the removal.
		dialog = new Dialog(getActivity());
		Window win = dialog.getWindow();
		win.setGravity(Gravity.BOTTOM);
		// A ColorDrawable built with no color has color 0, which is fully transparent, so only the
		// inflated content shows.
		win.setBackgroundDrawable(new ColorDrawable());

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.view_dialog_with_albums_action_del, null);
		TextView txt1 = (TextView) view.findViewById(R.id.txt_01);
		TextView exitLover = (TextView) view.findViewById(R.id.txt_cancel);
		
		
		txt1.setOnClickListener(new CancelLoversClickListener(this,params));
		// cancel
		exitLover.setOnClickListener(new DismissDialogClickListener2(this));
		win.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		// hide the title divider
		if (Build.VERSION.SDK_INT >= 14) {
			// The divider is looked up by its resource name; getIdentifier returns 0 when it is
			// absent, findViewById then returns null and the null check skips it, and any
			// exception is only logged.
			try {
				int dividerId = getActivity().getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = dialog.findViewById(dividerId);
				if (divider!=null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {Log4Trace.show(e);}
		}
		dialog.show();

	}
	
	
	
	/**
	 * TYPE 1 comes from the fans entry and 2 from attention; USERID is always the shown user.
	 */
	public void gotoFansAndFoucesActivity(int index){
		Intent toIntent = new Intent(getActivity(), FansAndFocusActivity.class);
		toIntent.putExtra("TYPE", index);
		toIntent.putExtra("USERID", userId);
		startActivity(toIntent);		
	}
	
	
	
	/**
	 * Sends the viewer's id and the file under "photo" to half_user_background; UploadCallback
	 * receives this fragment, and the last JsonTask argument is the progress text.
	 */
	void uploadBackground(String photoPath) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(getActivity()));
		params.put("photo", new File(photoPath));
		JsonTask jsonTask = new JsonTask(getActivity(), Utils.get_url_root(getActivity()) + ApiSite.half_user_background, new UploadCallback(this), 1,"\u6b63\u5728\u4e0a\u4f20\u56fe\u7247");
		jsonTask.asyncJson(params, true);
		
	}
	
	
	/**
	 * The same relative path is used for the request and handed to FollowCallback.
	 */
	public void loadDatasAttention(HashMap<String, Object> params,String url){
		JsonTask jsonTask = new JsonTask(getActivity(), Utils.get_url_root(getActivity()) + url, new FollowCallback(this,url), 1);
		jsonTask.asyncJson(params, true);
	}
	
	
}
