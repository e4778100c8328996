/*
 * Wraps one AQuery string request. asyncJson stores the parameters, can show a progress dialog,
 * and attaches the saved cookie to a CookieRequestCallback built around this task. It then sends
 * either a POST with the parameter map or a GET with the parameters encoded into the URL. The
 * public fields callBack, requestCode, params and dialog are all set before the request starts.
 */
package android.plus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.androidquery.AQuery;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.CookieRequestCallback;

/**
 * 后台接口请求：通过 AQuery 异步请求，结果由 CookieRequestCallback 交给 JsonCallBack
 */
public class JsonTask {

	public interface JsonCallBack {
		/** 请求成功（HTTP 200），id 为构造时传入的值 */
		void getJsonCallBack(int id, String json);

		/** 请求失败，id 为构造时传入的值 */
		void getError(int id);
	}

	public Context context;
	private String url;
	public Map<String, Object> params;
	public JsonCallBack callBack;
	public int requestCode;
	public boolean showDialog;
	public ProgressDialog dialog;
	/**
	 * This is the default progress text. Only the String constructor replaces it, and that
	 * constructor also turns the dialog on.
	 */
	private String dialogMsg = "加载中…";

	public JsonTask(Context context, String url, JsonCallBack callBack, int requestCode) {
		this(context, url, callBack, requestCode, false);
	}

	public JsonTask(Context context, String url, JsonCallBack callBack, int requestCode, boolean showDialog) {
		this.context = context;
		this.url = url;
		this.callBack = callBack;
		this.requestCode = requestCode;
		this.showDialog = showDialog;
	}

	public JsonTask(Context context, String url, JsonCallBack callBack, int requestCode, String dialogMsg) {
		this(context, url, callBack, requestCode, true);
		this.dialogMsg = dialogMsg;
	}

	/**
	 * isPost 为 true 时 POST（参数中有 File 时为 multipart），false 时 GET，参数拼在 url 后面
	 */
	public void asyncJson(Map<String, Object> params, boolean isPost) {
		this.params = params;
		// 只有 Activity 能显示 Dialog
		if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
			// The isFinishing check keeps the dialog off an Activity that is already closing.
			dialog = new ProgressDialog(context);
			dialog.setMessage(dialogMsg);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		CookieRequestCallback cb = new CookieRequestCallback(this, isPost);
		String cookie = SM.spLoadString(context, "Cookie");
		// spLoadString returns the sentinel "no_value" when no cookie was ever saved, so the
		// header is only added once a cookie has been stored.
		if (!cookie.equals("no_value")) {
			cb.header("Cookie", cookie);
		}
		if (isPost) {
			// AQuery posts whenever a parameter map is passed, so a null map is swapped for an
			// empty one to keep this a POST rather than a GET.
			new AQuery(context).ajax(url, params == null ? new HashMap<String, Object>() : params, String.class, cb);
		} else {
			new AQuery(context).ajax(getUrl(url, params), null, String.class, cb);
		}
	}

	/**
	 * The parameters are joined with '&' if the URL already has a query, otherwise with '?'. Keys
	 * and values are UTF-8 form-encoded, and a null value becomes empty. For example, "/api?x=1"
	 * with {q: "a b", n: null} gives "/api?x=1&q=a+b&n=", with the entries in map order.
	 */
	private static String getUrl(String url, Map<String, Object> params) {
		if (params == null || params.isEmpty()) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url);
		sb.append(url.contains("?") ? '&' : '?');
		boolean first = true;
		try {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				if (!first) {
					sb.append('&');
				}
				first = false;
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=');
				sb.append(URLEncoder.encode(e.getValue() == null ? "" : String.valueOf(e.getValue()), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this branch is not expected to run; if it did, the
			// partly built URL would be returned.
			Log4Trace.show(e);
		}
		return sb.toString();
	}
}
