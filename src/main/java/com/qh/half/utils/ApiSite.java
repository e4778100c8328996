/*
 * Constants for the server's endpoints, share pages and SDK keys. Every constant is a static final
 * String, so javac copies its value into each class that uses it, and changing a value means
 * recompiling those classes too. Endpoint names are relative file names that are joined to the
 * server root at call time, while the share-page constants are full addresses used as they are.
 */
package com.qh.half.utils;

/**
 * 服务器接口地址。每个接口名前面接 Utils.get_url_root(context)。
 */
public class ApiSite {

	/** 服务器根地址，设置项 url_root 优先 (见 Utils.get_url_root) */
	public static final String url_root = "http://www.app.example/jhtime/v2/";
	/** 每个接口都带的应用密钥 */
	public static final String pass_key = "half_2016_key";
	/** Mob短信SDK */
	public static final String SMS_APPKEY = "half_sms_appkey";
	/**
	 * The SMS SDK secret, kept next to its app key above. Code that sets up the SMS SDK reads both
	 * values from here.
	 */
	public static final String SMS_APPSECRET = "half_sms_appsecret";

	/** 分享链接 */
	public static final String halfsharefun = "http://www.app.example/halfsharefun.php";
	/**
	 * Ends with "lovers_id=", so callers append the id directly. For example, id 42 gives
	 * "lovers_shape.php?lovers_id=42" after the host part. It is already absolute and must not be
	 * joined to the server root.
	 */
	public static final String lovers_shape = "http://www.app.example/lovers_shape.php?lovers_id=";
	/**
	 * Works like lovers_shape: it ends with "theme_id=", and the theme id is appended with no
	 * extra separator.
	 */
	public static final String theme_shape = "http://www.app.example/theme_shape.php?theme_id=";
	/**
	 * topic.php is a separate script from half_topic.php below. This constant has no "half_"
	 * prefix in its name or in its value.
	 */
	public static final String topic = "topic.php";

	/**
	 * From here to the end, each constant's value is its field name followed by ".php". New
	 * endpoints should keep that pattern so a name can be found from its value. None of the values
	 * carries a query string, so parameters are sent separately.
	 */
	public static final String half_beau_action = "half_beau_action.php";
	public static final String half_beau_apply = "half_beau_apply.php";
	public static final String half_beau_apply_action = "half_beau_apply_action.php";
	public static final String half_beau_home = "half_beau_home.php";
	public static final String half_beau_join_action = "half_beau_join_action.php";
	public static final String half_beau_join_head = "half_beau_join_head.php";
	public static final String half_beau_photo_task = "half_beau_photo_task.php";
	public static final String half_beau_photo_upload = "half_beau_photo_upload.php";
	public static final String half_beau_score = "half_beau_score.php";
	/**
	 * Adding, deleting and listing collections are three separate scripts, and each request
	 * targets exactly one of them.
	 */
	public static final String half_collection_add = "half_collection_add.php";
	public static final String half_collection_del = "half_collection_del.php";
	public static final String half_collection_list = "half_collection_list.php";
	public static final String half_discuss_add = "half_discuss_add.php";
	public static final String half_discuss_del = "half_discuss_del.php";
	/**
	 * The "_android" suffix is part of the script name on the server, so the name without the
	 * suffix is a different address.
	 */
	public static final String half_discuss_list_android = "half_discuss_list_android.php";
	public static final String half_discuss_report = "half_discuss_report.php";
	public static final String half_favorites = "half_favorites.php";
	public static final String half_favorites_del = "half_favorites_del.php";
	public static final String half_follow = "half_follow.php";
	public static final String half_follow_user = "half_follow_user.php";
	public static final String half_follower = "half_follower.php";
	public static final String half_follower_user = "half_follower_user.php";
	public static final String half_font = "half_font.php";
	public static final String half_fun_casual = "half_fun_casual.php";
	public static final String half_half = "half_half.php";
	public static final String half_half_littleboys = "half_half_littleboys.php";
	/**
	 * Several operations come in separate left and right scripts (hidden, report, my, upload,
	 * vote). Choosing the wrong side calls a different endpoint.
	 */
	public static final String half_hidden_left = "half_hidden_left.php";
	public static final String half_hidden_right = "half_hidden_right.php";
	public static final String half_home = "half_home.php";
	public static final String half_home_class_detail_note = "half_home_class_detail_note.php";
	public static final String half_home_friends = "half_home_friends.php";
	/**
	 * The onlyleft and onlyright variants are separate scripts from plain half_home_friends and
	 * follow the same name-plus-.php pattern.
	 */
	public static final String half_home_friends_onlyleft = "half_home_friends_onlyleft.php";
	public static final String half_home_friends_onlyright = "half_home_friends_onlyright.php";
	public static final String half_home_onedetail = "half_home_onedetail.php";
	public static final String half_home_share = "half_home_share.php";
	public static final String half_huanxin = "half_huanxin.php";
	public static final String half_lbstag = "half_lbstag.php";
	public static final String half_lbstag_detail = "half_lbstag_detail.php";
	public static final String half_lbstag_detail_came = "half_lbstag_detail_came.php";
	public static final String half_lbstag_search = "half_lbstag_search.php";
	/**
	 * The login scripts are four separate addresses: action, mobile, sns and v3.
	 */
	public static final String half_login_action = "half_login_action.php";
	public static final String half_login_mobile = "half_login_mobile.php";
	public static final String half_login_sns = "half_login_sns.php";
	public static final String half_login_v3 = "half_login_v3.php";
	public static final String half_lovers = "half_lovers.php";
	public static final String half_lovers_action = "half_lovers_action.php";
	public static final String half_lovers_background = "half_lovers_background.php";
	public static final String half_lovers_nest = "half_lovers_nest.php";
	public static final String half_lovers_search_user = "half_lovers_search_user.php";
	public static final String half_lovers_signature = "half_lovers_signature.php";
	public static final String half_lovers_vote = "half_lovers_vote.php";
	public static final String half_message_list = "half_message_list.php";
	public static final String half_message_list_discuss = "half_message_list_discuss.php";
	public static final String half_my_left = "half_my_left.php";
	public static final String half_my_right = "half_my_right.php";
	public static final String half_pendant_group = "half_pendant_group.php";
	public static final String half_push_right = "half_push_right.php";
	public static final String half_pushfollow_userid_android = "half_pushfollow_userid_android.php";
	public static final String half_recommend = "half_recommend.php";
	public static final String half_register = "half_register.php";
	public static final String half_report_left = "half_report_left.php";
	public static final String half_report_right = "half_report_right.php";
	public static final String half_searchuser_list = "half_searchuser_list.php";
	public static final String half_sharetext = "half_sharetext.php";
	public static final String half_state_vote = "half_state_vote.php";
	public static final String half_sysmsg = "half_sysmsg.php";
	public static final String half_theme = "half_theme.php";
	public static final String half_theme_detail = "half_theme_detail.php";
	public static final String half_theme_list = "half_theme_list.php";
	public static final String half_topic = "half_topic.php";
	public static final String half_topic_action = "half_topic_action.php";
	public static final String half_topic_background = "half_topic_background.php";
	public static final String half_topic_detail = "half_topic_detail.php";
	public static final String half_topic_list = "half_topic_list.php";
	/**
	 * Like half_discuss_list_android, these keep "_android" as part of the server file name.
	 */
	public static final String half_up_userdata_android = "half_up_userdata_android.php";
	public static final String half_upload_left_android = "half_upload_left_android.php";
	public static final String half_upload_right = "half_upload_right.php";
	public static final String half_user_account_came = "half_user_account_came.php";
	public static final String half_user_account_v3 = "half_user_account_v3.php";
	public static final String half_user_albums = "half_user_albums.php";
	public static final String half_user_background = "half_user_background.php";
	public static final String half_user_lbstag = "half_user_lbstag.php";
	public static final String half_user_left = "half_user_left.php";
	public static final String half_user_sex = "half_user_sex.php";
	public static final String half_vote_add = "half_vote_add.php";
	public static final String half_vote_del = "half_vote_del.php";
	public static final String half_voteleft_add = "half_voteleft_add.php";
	public static final String half_voteleft_del = "half_voteleft_del.php";
	/**
	 * pick and update are the only endpoint constants after topic without the "half_" prefix.
	 */
	public static final String pick = "pick.php";
	public static final String update = "update.php";

	/** 以下接口供补写的界面使用 */
	public static final String half_reset_password = "half_reset_password.php";
	/**
	 * This last group follows the same name-plus-.php rule and is joined to the server root in the
	 * same way.
	 */
	public static final String half_feedback = "half_feedback.php";
	public static final String half_chat_notify = "half_chat_notify.php";
	public static final String half_chat_friend_photo = "half_chat_friend_photo.php";
	public static final String half_message_vote = "half_message_vote.php";
	public static final String half_lovers_notice = "half_lovers_notice.php";
	public static final String half_beau_report = "half_beau_report.php";
}
