/*
 * Entry page. It either forwards an already logged-in user, or shows login buttons over a paged
 * photo list from the half_home endpoint that cannot be clicked. A third-party login stores a
 * platform code and starts OAuth. Helper objects built with this activity read the platform, data
 * listener, handler and alias callback back through static getters. routeByLoginState is the
 * shared exit: based on a stored flag it opens the tabs or the sex page, then finishes.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.SM;
import android.view.View;

import cn.jpush.android.api.TagAliasCallback;

import com.qh.half.R;
import com.qh.half.activity.TabHostActivity;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.LoginAuthListener;
import unnamed.LoginFootListener;
import unnamed.LoginHandler;
import unnamed.LoginListCallback;
import unnamed.LoginRefreshListener;
import unnamed.LoginTagAliasCallback;
import unnamed.LoginUserInfoListener;

/**
 * 登录：第三方登录（微信、微博、QQ）或手机号码登录，背景是只能浏览的热门照片列表
 */
public class LoginActivity extends Activity implements View.OnClickListener {

	public Context context = this;
	/**
	 * Created in the field initializer with a fixed descriptor string.
	 */
	public UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
	public HalfListAdapter adapter;
	public ListViewWithAutoLoad listView;
	public HalfSwipeRefreshLayout refreshLayout;

	/**
	 * Overwritten on each third-party tap, so getPlatform returns the last platform tapped.
	 */
	String platform = "";// 登录平台，提交时作为 at
	SocializeListeners.UMDataListener dataListener = new LoginUserInfoListener(this);
	Handler handler = new LoginHandler(this);
	TagAliasCallback tagAliasCallback = new LoginTagAliasCallback(this);

	@Override
	protected void onResume() {
		super.onResume();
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
		// 已经登录过的直接进入
		if (!Utils.get_user_id(context).equals("no_value")) {
			routeByLoginState();
			return;
		}
		setContentView(R.layout.activity_login);
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		findViewById(R.id.txt_login_wx).setOnClickListener(this);
		findViewById(R.id.txt_login_sina).setOnClickListener(this);
		findViewById(R.id.txt_login_qq).setOnClickListener(this);
		findViewById(R.id.txt_login_phone).setOnClickListener(this);

		adapter = new HalfListAdapter(context, new ArrayList<LeftPhoto>());
		// 未登录只展示列表
		adapter.setNoClick(true);
		refreshLayout.setOnRefreshListener(new LoginRefreshListener(this));
		listView.setFootViewListener(new LoginFootListener(this));
		listView.setAdapter(adapter);

		// The first load sends the adapter's initial page.
		loadDatas();
	}

	/**
	 * 热门照片，按 adapter 的页码加载
	 */
	public void loadDatas() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pass_key", ApiSite.pass_key);
		map.put("userid", Utils.get_user_id(context));
		// The page is read from the adapter, so the reply handling must advance it before the next
		// footer load.
		map.put("page", adapter.getPage());
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.half_home, new LoginListCallback(this), 1).asyncJson(map, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_login_wx:
			// The short codes wx, wb and qq are what platform holds for the later steps.
			login(SHARE_MEDIA.WEIXIN, "wx");
			break;
		case R.id.txt_login_sina:
			login(SHARE_MEDIA.SINA, "wb");
			break;
		case R.id.txt_login_qq:
			login(SHARE_MEDIA.QQ, "qq");
			break;
		case R.id.txt_login_phone:
			startActivity(new Intent(context, PhoneLogin.class));
			break;
		}
	}

	/**
	 * 授权完成后由 LoginAuthListener 获取用户资料
	 */
	private void login(SHARE_MEDIA media, String at) {
		// platform is set before verification starts, so it is already in place when the async
		// auth result is handled.
		platform = at;
		socialService.doOauthVerify(context, media, new LoginAuthListener(this));
	}

	/**
	 * 登录成功后：还没有选择性别的先选择性别（SexActivity 结束时进入首页），否则进入首页
	 */
	public void routeByLoginState() {
		// Only exactly "1" leads to the tabs. Any other stored value goes to the sex page.
		if (SM.spLoadString(context, "user_is_sex").equals("1")) {
			startActivity(new Intent(context, TabHostActivity.class));
		} else {
			startActivity(new Intent(context, SexActivity.class));
		}
		// Finishes in both branches, so Back does not return to the login page.
		finish();
	}

	public static SocializeListeners.UMDataListener getDataListener(LoginActivity activity) {
		return activity.dataListener;
	}

	public static String getPlatform(LoginActivity activity) {
		return activity.platform;
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	public static TagAliasCallback getTagAliasCallback(LoginActivity activity) {
		return activity.tagAliasCallback;
	}

	/**
	 * 设置推送别名（用户 id）
	 */
	public static void postMessage(LoginActivity activity, String userId) {
		// The user id is sent as the message's obj and handled later by the handler, not inline.
		activity.handler.sendMessage(activity.handler.obtainMessage(1001, userId));
	}
}
