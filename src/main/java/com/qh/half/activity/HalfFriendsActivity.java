/*
 * Runs a screen for inviting friends. It shows one of three things: a paged list of recommended
 * in-app friends, the user's Weibo bilateral friends, or an invite panel with a share picture for
 * WeChat, QQ or QZone. onClick swaps the list adapter or shows the invite panel, and records the
 * chosen target in mediaIndex. Tapping the invite text then shares to that target. Each request
 * goes through a task object whose callback passes the JSON string to the static handle methods,
 * which parse it on this instance. Page state lives in the adapter. parseSharePhoto sets the photo
 * ids that shareContent later puts into the share target URL.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qh.half.R;
import com.qh.half.adapter.HalfFriendAdapter;
import com.qh.half.adapter.SinaFriendAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.share.ShareComment;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FriendsRefreshListener;
import unnamed.FriendListCallback;
import unnamed.FriendsTask;
import unnamed.LeftPhotoTypeToken;
import unnamed.FriendListFootListener;
import unnamed.SinaFriendsCallback;
import unnamed.FriendsSinaTask;
import unnamed.FriendsDebugCallback;
import unnamed.FriendsRequestTask;
import unnamed.FriendsResultCallback;
import unnamed.FriendsPageTask;
import unnamed.HalfFriendDataTypeToken;

public class HalfFriendsActivity extends Activity implements View.OnClickListener {
	private ImageView shareImage, backButton, searchButton, halfButton,
			weiboButton, wechatButton, qqButton, qzoneButton;
	private ImageView mainShapePhoto;
	private EditText shareMessageEdit;
	private TextView inviteText;
	private RelativeLayout scrollLayout, sharePicLayout;
	/**
	 * Set by parseSharePhoto from the first left photo and its first right photo, and null until
	 * that succeeds. shareContent links to rightid whenever rightPhotoId is non-null, and falls
	 * back to leftid otherwise.
	 */
	String leftPhotoId, rightPhotoId;
	public HalfSwipeRefreshLayout refreshLayout;
	public ListViewWithAutoLoad friendListView;
	public HalfFriendAdapter friendAdapter;
	SinaFriendAdapter sinaAdapter;
	public String[] friendPhotos;
	public String[] friendIds;
	public String[] friendNames;

	/** context */
	Context activityContext = this;
	ShareComment shareHelper;
	/**
	 * One social service serves the whole activity. Each shareContent call overwrites its share
	 * media or content before handing it to shareHelper.
	 */
	final UMSocialService shareService = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	/**
	 * Share target read when the invite text is tapped: 0 SINA, 1 WEIXIN, 2 QQ, 3 QZONE. It starts
	 * at 0, and the Weibo fallback in loadSinaFriends leaves it at 0, so the invite then shares to
	 * SINA.
	 */
	int mediaIndex = 0;
	/** 微博好友信息 */
	public ArrayList<String> friendWbIds = new ArrayList<String>();
	ArrayList<String> friendWbNames = new ArrayList<String>();
	ArrayList<String> friendWbPhotos = new ArrayList<String>();

	/** get用户邀请的控件 */
	public static TextView getScrollLayout(HalfFriendsActivity activity) {
		return activity.inviteText;
	}

	/** get用户邀请图片 */
	public static RelativeLayout getInviteText(HalfFriendsActivity activity) {
		return activity.scrollLayout;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page tracking uses the class simple name, and this onPageStart must be matched by the
		// onPageEnd in onPause.
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_half_friends);
		// initView must run first, because initClick calls methods on the views it looks up;
		// swapping the order would throw a NullPointerException.
		initView();
		initClick();
		// get share helper
		shareHelper = new ShareComment(this);
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout_hf);
		friendListView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad_hf);
		// The adapter starts empty and must exist before getHalfFriendList, which reads the page
		// number from it.
		friendAdapter = new HalfFriendAdapter(new ArrayList<>(), this);
		refreshLayout.setOnRefreshListener(new FriendsRefreshListener(
				HalfFriendsActivity.this));
		friendListView.setFootViewListener(new FriendListFootListener(
				HalfFriendsActivity.this));
		friendListView.setAdapter(friendAdapter);
		getHalfFriendList();
	}

	public void initView() {
		shareMessageEdit = (EditText) findViewById(R.id.edit_share_mesage);
		inviteText = (TextView) findViewById(R.id.txt_invite);
		backButton = (ImageView) findViewById(R.id.img_back_half_friend);
		searchButton = (ImageView) findViewById(R.id.img_search);
		halfButton = (ImageView) findViewById(R.id.img_half);
		weiboButton = (ImageView) findViewById(R.id.img_half_weibo);
		wechatButton = (ImageView) findViewById(R.id.img_half_wechat);
		qqButton = (ImageView) findViewById(R.id.img_half_qq);
		qzoneButton = (ImageView) findViewById(R.id.img_half_qzone);
	
		mainShapePhoto = (ImageView) findViewById(R.id.img_main_sp);

		scrollLayout = (RelativeLayout) findViewById(R.id.scrollView1);
		sharePicLayout = (RelativeLayout) findViewById(R.id.layout_share_pic);
		int screenWidth = SM.getScreenWidth(this);
		// The share picture is kept square at 50 px narrower than the screen; for example, a
		// 1080-px-wide screen gives a 1030 × 1030 area. The cast below assumes the parent is a
		// LinearLayout.
		screenWidth = screenWidth - 50;
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) sharePicLayout
				.getLayoutParams();
		linearParams.width = screenWidth;
		linearParams.height = screenWidth;
		sharePicLayout.setLayoutParams(linearParams);
	}

	/**
	 * 初始化点击事件的函数
	 */
	public void initClick() {
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		halfButton.setOnClickListener(this);
		weiboButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		qzoneButton.setOnClickListener(this);
		inviteText.setOnClickListener(this);
	}

	/*
	 * 搜索框，返回按钮，选择和右上角选择后面的内容，都用这个函数实行点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_search:
			startActivity(new Intent(HalfFriendsActivity.this,SearchHalfFriendsActivity.class));
			break;
		case R.id.img_back_half_friend:
			finish();
			break;
		case R.id.img_half:// 半半宝友
			// resectBg runs before the chosen icon is set, so only the tapped source appears
			// selected.
			resectBg();
			halfButton.setImageResource(R.drawable.choosehalf);
			refreshLayout.setVisibility(View.VISIBLE);
			scrollLayout.setVisibility(View.GONE);
			// A new adapter plus page 1 makes parseFriendList replace the rows instead of
			// appending to the old list.
			friendAdapter = new HalfFriendAdapter(new ArrayList<>(), this);
			friendListView.setAdapter(friendAdapter);
			friendAdapter.setPage(1);
			getHalfFriendList();
			break;
		case R.id.img_half_weibo:
			resectBg();
			mediaIndex = 0;
			// A fresh empty adapter clears the previous list while the Weibo request is in flight.
			SinaFriendAdapter sinaAdapter = new SinaFriendAdapter(
					new ArrayList<>(), this);
			friendListView.setAdapter(sinaAdapter);
			refreshLayout.setVisibility(View.VISIBLE);
			scrollLayout.setVisibility(View.GONE);
			weiboButton.setImageResource(R.drawable.chooseweibo);
			loadSinaFriends();
			break;
		case R.id.img_half_wechat:
			// The WeChat, QQ and QZone sources have no friend list. They hide the list, show the
			// invite panel with its own prompt, and reload the share picture.
			mediaIndex = 1;
			refreshLayout.setVisibility(View.GONE);
			scrollLayout.setVisibility(View.VISIBLE);
			resectBg();
			wechatButton.setImageResource(R.drawable.choosewechat);
			inviteText.setText(getResources().getString(
					R.string.invite_weixin_friend));
			getSharePic();
			break;
		case R.id.img_half_qq:
			mediaIndex = 2;
			refreshLayout.setVisibility(View.GONE);
			scrollLayout.setVisibility(View.VISIBLE);
			resectBg();
			qqButton.setImageResource(R.drawable.chooseqq);
			inviteText.setText(getResources().getString(R.string.invite_qq_friend));
			getSharePic();
			break;
		case R.id.img_half_qzone:
			mediaIndex = 3;
			refreshLayout.setVisibility(View.GONE);
			scrollLayout.setVisibility(View.VISIBLE);
			resectBg();
			qzoneButton.setImageResource(R.drawable.chooseqzone);
			inviteText.setText(getResources().getString(
					R.string.invite_qqzone_friend));
			getSharePic();
			break;
		case R.id.txt_invite:
			// Turns mediaIndex into the platform, logging a separate analytics event for each
			// before sharing; any other value does nothing.
			switch (mediaIndex) {
			case 0:
				MobclickAgent.onEvent(HalfFriendsActivity.this,
						"InviteSINA_android");
				shareContent(SHARE_MEDIA.SINA);
				break;
			case 1:
				MobclickAgent.onEvent(HalfFriendsActivity.this,
						"InviteWEIXIN_android");
				shareContent(SHARE_MEDIA.WEIXIN);
				break;
			case 2:
				MobclickAgent.onEvent(HalfFriendsActivity.this,
						"InviteQQ_android");
				shareContent(SHARE_MEDIA.QQ);
				break;
			case 3:
				MobclickAgent.onEvent(HalfFriendsActivity.this,
						"InviteQZONE_android");
				shareContent(SHARE_MEDIA.QZONE);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 加载新浪微博的朋友
	 */
	private void loadSinaFriends() {
		// An empty token array means no authorized Weibo account. The screen then falls back to
		// the invite panel and a toast instead of requesting friends.
		String[] access = OauthHelper.getAccessToken(this, SHARE_MEDIA.SINA);
		if (access.length == 0) {
			refreshLayout.setVisibility(View.GONE);
			scrollLayout.setVisibility(View.VISIBLE);
			inviteText.setText(getResources().getString(R.string.invite_sina_friend));
			getSharePic();
			Toast.makeText(HalfFriendsActivity.this,
					getResources().getString(R.string.no_sns), Toast.LENGTH_SHORT).show();
		} else {
			HashMap<String, Object> params = new HashMap<String, Object>();
			// Asks for up to 200 bilateral friends of the authorized uid; SinaFriendsCallback
			// receives the response.
			params.put("count", "200");
			params.put("access_token", access[0]);
			params.put("uid", OauthHelper.getUsid(this, SHARE_MEDIA.SINA));
			FriendsSinaTask ft = new FriendsSinaTask(this, HalfFriendsActivity.this,
					"https://api.weibo.com/2/friendships/friends/bilateral.json",
					new SinaFriendsCallback(HalfFriendsActivity.this),
					1, false);
			ft.asyncJson(params, false);
		}
	}

	/*
	 * 提交微博好友信息到服务器
	 */
	private void shareToFriends() {
		// Sends the collected Weibo friend lists, tagged with at = "wb", together with the current
		// user id.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("friendsWBID", friendWbIds);
		params.put("friendsWBName", friendWbNames);
		params.put("friendsWBPhoto", friendWbPhotos);
		params.put("at", "wb");
		params.put("userid", Utils.get_user_id(this));
		FriendsRequestTask ft = new FriendsRequestTask(HalfFriendsActivity.this,
				this, Utils.get_url_root(this) + ApiSite.half_half_littleboys,
				new FriendsDebugCallback(HalfFriendsActivity.this),
				1, false);
		ft.asyncJson(params, true);
	}

	/**
	 * 重置各分享按钮的图片为未选中状态
	 */
	public void resectBg() {
		// Resets all five source icons to their unselected images; onClick then highlights the
		// chosen one.
		halfButton.setImageResource(R.drawable.half);
		weiboButton.setImageResource(R.drawable.weibo);
		wechatButton.setImageResource(R.drawable.wechat);
		qqButton.setImageResource(R.drawable.qq);
		qzoneButton.setImageResource(R.drawable.qzone);
	}

	/**
	 * 获取半半朋友列表
	 */
	public void getHalfFriendList() {
		// Requests the page stored in the adapter; FriendsResultCallback receives the response.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("page", friendAdapter.getPage());
		params.put("userID", Utils.get_user_id(this));
		FriendsPageTask ft = new FriendsPageTask(HalfFriendsActivity.this,
				this, Utils.get_url_root(this) + ApiSite.half_recommend,
				new FriendsResultCallback(HalfFriendsActivity.this),
				1, false);
		ft.asyncJson(params, true);
	}

	/** 处理朋友列表 */
	public static void handleFriendList(HalfFriendsActivity his,
			String friendsResult) {
		// Static entry point so callback classes can reach the private parser on a given activity.
		his.parseFriendList(friendsResult);
	}

	/*
	 * 获取朋友的结果后，传递数据到Listview中
	 */
	private void parseFriendList(String friendsResult) {
		try {
			JSONObject jsonObject = new JSONObject(friendsResult);
			// A result of "1" is success. Page 1 replaces the rows and later pages append, then
			// the page number goes up by one. For example, after page 1 the adapter holds 2, so
			// the next auto-load requests page 2 and appends it. Any other result removes the
			// footer, which stops auto-loading.
			if (jsonObject.getString("result").equals("1")) {
				friendListView.showFootView();
				ArrayList friendList = (ArrayList) new Gson().fromJson(
						jsonObject.getString("recommend_list"),
						new HalfFriendDataTypeToken(HalfFriendsActivity.this)
								.getType());
				if (friendAdapter.getPage() == 1) {
					friendAdapter.setDatas(friendList);
				} else {
					friendAdapter.getDatas().addAll(friendList);
				}
				friendAdapter.setPage(friendAdapter.getPage() + 1);
				// When isnext is "1" the footer stays, so reaching the end triggers another load;
				// otherwise it is removed.
				if (jsonObject.getString("isnext").equals("1")) {
					friendListView.showFootView();
				} else {
					friendListView.removeFootView();
				}
				friendAdapter.notifyDataSetChanged();
			} else {
				friendListView.removeFootView();
			}
		} catch (JSONException e) {
			// A missing key or bad JSON ends parsing here, with the list left as it was.
			e.printStackTrace();
		}
		// Stops the spinner after success, failure or a JSON error alike.
		refreshLayout.setRefreshing(false);
	}

	/** 获取要分享的图片 */
	public void getSharePic() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		// The share picture is always taken from page 1.
		params.put("page", 1);
		params.put("userid", Utils.get_user_id(this));
		FriendsTask ft = new FriendsTask(HalfFriendsActivity.this, this,
				Utils.get_url_root(this) + ApiSite.half_home_share,
				new FriendListCallback(HalfFriendsActivity.this),
				1, false);
		ft.asyncJson(params, true);
	}

	/** 处理要分享的图片 */
	public static void handleSharePhoto(HalfFriendsActivity his,
			String shareResult) {
		his.parseSharePhoto(shareResult);
	}

	/*
	 * 获取要分享图片返回的结果后，解析该结果，并放到对应的ImageView中
	 */
	private void parseSharePhoto(String shareResult) {
		try {
			JSONObject jsonObject = new JSONObject(shareResult);
			// Only the first left photo and its first right photo are used. The left URL fills the
			// main image; the photo ids are stored before the shape is parsed.
			if (jsonObject.getString("result").equals("1")) {
				friendListView.showFootView();
				ArrayList<LeftPhoto> leftPhotolist = new Gson().fromJson(
						jsonObject.getString("left_photo"),
						new LeftPhotoTypeToken(HalfFriendsActivity.this)
								.getType());
				if (leftPhotolist.get(0).getLeft_photo_URL() != null) {
					ImageLoadUtil.show(this, leftPhotolist.get(0)
							.getLeft_photo_URL(), mainShapePhoto);
				}
				String mLeft_photo_Shape = leftPhotolist.get(0)
						.getLeft_photo_shape();
				String mrightPhotoURL = leftPhotolist.get(0).getRight_photo()
						.get(0).getRight_photo_URL();
				leftPhotoId = leftPhotolist.get(0).getLeft_photo_id();
				rightPhotoId = leftPhotolist.get(0).getRight_photo().get(0)
						.getRight_photo_id();
				// The shape, 0 to 3, picks which overlay ImageView gets the right photo; any other
				// number shows none.
				switch (Integer.parseInt(mLeft_photo_Shape)) {
				case 0:
					ImageView friendLeftImg0 = (ImageView) findViewById(R.id.img_shape_0);
					ImageLoadUtil.show(this, mrightPhotoURL, friendLeftImg0);
					break;
				case 1:
					ImageView friendLeftImg1 = (ImageView) findViewById(R.id.img_shape_1);
					ImageLoadUtil.show(this, mrightPhotoURL, friendLeftImg1);
					break;
				case 2:
					ImageView friendLeftImg2 = (ImageView) findViewById(R.id.img_shape_2);
					ImageLoadUtil.show(this, mrightPhotoURL, friendLeftImg2);

					break;
				case 3:
					ImageView friendLeftImg3 = (ImageView) findViewById(R.id.img_shape_3);
					ImageLoadUtil.show(this, mrightPhotoURL, friendLeftImg3);
					break;
				default:
					break;
				}
			} else {
				// A result other than "1" shows the default share_bg image.
				ImageLoadUtil.showWithRes(this, R.drawable.share_bg,
						mainShapePhoto);
			}
		} catch (Exception e) {
			// Any failure falls back to the same default image, such as an empty list, a missing
			// right photo, or a shape that is not a number.
			ImageLoadUtil.showWithRes(this, R.drawable.share_bg, mainShapePhoto);
			Log4Trace.show(e);
		}
	}

	/**
	 * 初始化各个友盟单独分享的方法
	 * 
	 * @param share_media
	 *            要分享到的平台
	 */
	private void shareContent(SHARE_MEDIA share_media) {
		// Builds the bitmap cache of the square picture area, so each getDrawingCache below
		// returns it as the share image.
		sharePicLayout.buildDrawingCache();
		String _shareText = shareMessageEdit.getText().toString();
		String rear;
		// Text priority: the user's own text, then the stored "sharetxt" value, then the
		// share_info resource. An empty or "no_value" stored value counts as absent; the title
		// follows the same rule with "title" and share_title.
		if (_shareText.equals("")) {// 用户没输入评语时，设置默认评语
			rear = SM.spLoadString(this, "sharetxt");
			if (rear.equals("") || rear.equals("no_value")) {
				rear = getResources().getString(R.string.share_info);
			}
		} else {
			rear = _shareText;
		}
		String shareTitle = SM.spLoadString(this, "title");
		if (shareTitle.equals("") || shareTitle.equals("no_value")) {
			shareTitle = getResources().getString(R.string.share_title);
		}
		// WEIXIN, QZONE and QQ each get their own content object with text, title, image and a
		// link to the shared photo pair.
		if (share_media == SHARE_MEDIA.WEIXIN) {
			// 设置微信好友分享内容
			WeiXinShareContent weixinContent = new WeiXinShareContent();
			// 设置分享文字
			weixinContent.setShareContent(rear);

			weixinContent.setShareImage(new UMImage(HalfFriendsActivity.this, sharePicLayout.getDrawingCache()));
			weixinContent.setTitle(shareTitle);
			// 设置分享内容跳转URL
			if (rightPhotoId != null) {
				weixinContent.setTargetUrl("http://www.app.example/halfshare.php?rightid="
						+ rightPhotoId);
			} else {
				weixinContent.setTargetUrl("http://www.app.example/halfshare.php?leftid="
						+ leftPhotoId);
			}
			shareService.setShareMedia(weixinContent);
		} else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
			// 设置微信朋友圈分享内容
			CircleShareContent circleMedia = new CircleShareContent();
			circleMedia.setShareContent(rear);
			circleMedia.setShareImage(new UMImage(HalfFriendsActivity.this,
					sharePicLayout.getDrawingCache()));
			circleMedia.setTargetUrl("http://www.app.example");
			shareService.setShareMedia(circleMedia);
		} else if (share_media == SHARE_MEDIA.QZONE) {
			QZoneShareContent qzone = new QZoneShareContent();
			// 设置分享文字
			qzone.setShareContent(rear);
			qzone.setTitle(shareTitle);
			// 设置点击消息的跳转URL
			if (rightPhotoId != null) {
				qzone.setTargetUrl("http://www.app.example/halfshare.php?rightid="
						+ rightPhotoId);
			} else {
				qzone.setTargetUrl("http://www.app.example/halfshare.php?leftid="
						+ leftPhotoId);
			}
			// 设置分享图片
			qzone.setShareImage(new UMImage(HalfFriendsActivity.this, sharePicLayout.getDrawingCache()));
			shareService.setShareMedia(qzone);
		} else if (share_media == SHARE_MEDIA.QQ) {// qq分享
			QQShareContent qqShareContent = new QQShareContent();
			qqShareContent.setShareContent(rear);
			qqShareContent.setTitle(shareTitle);
			qqShareContent.setShareImage(new UMImage(HalfFriendsActivity.this, sharePicLayout.getDrawingCache()));
			if (rightPhotoId != null) {
				qqShareContent.setTargetUrl("http://www.app.example/halfshare.php?rightid="
						+ rightPhotoId);
			} else {
				qqShareContent.setTargetUrl("http://www.app.example/halfshare.php?leftid="
						+ leftPhotoId);
			}
			shareService.setShareMedia(qqShareContent);
		} else {
			// Used for SINA, which mediaIndex 0 selects: text and image are set on the service
			// directly, with no title or link.
			shareService.setShareContent(rear);
			shareService.setShareImage(new UMImage(HalfFriendsActivity.this,
					sharePicLayout.getDrawingCache()));
		}
		// Hands the prepared service to the share helper, which performs the share to the given
		// platform.
		shareHelper.share(share_media, shareService);
	}
}
