/*
 * Handles the reply for a JsonTask request. It saves any response cookies into preferences as one
 * "name=value;" string, then logs the URL, method and params, and whether a cookie is stored. On
 * HTTP 200 it strips a leading byte order mark and passes the body to the task's callback. Any
 * other code goes to the callback's error hook. Last, it dismisses the task's dialog when one is
 * showing and its activity is still alive.
 */
package unnamed;

import android.app.Activity;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.apache.http.cookie.Cookie;

public class CookieRequestCallback extends AjaxCallback<String>
{
	final JsonTask task;
	
	private final boolean isPost;
	
	public CookieRequestCallback(JsonTask ref, boolean b)
	{
		this.task = ref;
		this.isPost = b;
	}
	
	@Override
	public void callback(String url, String json, AjaxStatus status)
	{
		handleResponse(url, json, status);
	}

	public void handleResponse(String url, String json, AjaxStatus status)
	{
		if (!status.getCookies().isEmpty() && status.getCookies().size() > 0)
		{
			StringBuffer strCookies = new StringBuffer();
			for (Cookie c : status.getCookies())
			{
				strCookies.append(" " + c.getName() + "=" + c.getValue() + ";");
			}

			// Each cookie adds " name=value;", and the leading space is then cut. Two cookies a=1
			// and b=2 give "a=1; b=2;".
			SM.spSaveString(task.context, "Cookie", strCookies.toString().length() > 1 ? strCookies.toString().substring(1) : strCookies.toString());
		}
		;
		Log4Trace.i("Request URL:");
		Log4Trace.d(url);
		if (!isPost)
		{
			Log4Trace.i("Request Method:GET");
		}
		else
		{
			Log4Trace.i("Request Method:POST");
		}
		Log4Trace.d(String.valueOf(task.params));
		Log4Trace.i("Cookies:");
		// 不输出Cookie的内容
		String savedCookie = SM.spLoadString(task.context, "Cookie");
		// Only whether a cookie is stored is logged, never its value.
		Log4Trace.d(savedCookie == null || savedCookie.length() == 0 ? "(none)" : "(hidden)");

		if (status.getCode() == 200)
		{
			// 去除BOM
			if (json != null && json.startsWith("\uFEFF"))
			{
				// Removing the byte order mark means the callback gets text that starts with the
				// JSON itself.
				json = json.substring(1);
			}
			Log4Trace.i("Response:");
			Log4Trace.d(json);
			if (task.callBack != null)
			{
				// 成功
				task.callBack.getJsonCallBack(task.requestCode, json);
			}
		}
		else
		{
			Log4Trace.show("Error:" + status.getCode());
			if (task.callBack != null)
			{
				// 失败
				task.callBack.getError(task.requestCode);
			}
		}
		Log4Trace.v("... ...");
		Log4Trace.v(" ");

		if (task.showDialog)
		{
			// The context is cast to Activity, so the task must hold an Activity context. Any
			// dismiss error is logged and not rethrown.
			if (task.dialog != null && task.dialog.isShowing() && task.context != null && !((Activity) task.context).isFinishing())
			{// 没有传Dialog的话，不取消Dialog
				try
				{
					task.dialog.dismiss();
				}
				catch (Exception e)
				{
					Log4Trace.show(e);
				}
			}
		}
	}
}
