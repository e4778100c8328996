// Stand-in for AQuery's com.androidquery.AQuery, written for this project (AQuery is not on Maven Central).
// Only what the app calls: id(View) chaining, image into an ImageView, webImage into a WebView, ajax and download.
package com.androidquery;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.BitmapAjaxCallback;

import java.io.File;
import java.util.Map;

public class AQuery {

	private final Context context;
	private View view;

	public AQuery(Context context) {
		this.context = context;
	}

	public AQuery id(View view) {
		this.view = view;
		return this;
	}

	/** Loads url (http(s) or an absolute local path) into the current ImageView; callback may be null. */
	public AQuery image(String url, boolean memCache, boolean fileCache, int targetWidth, int fallbackId, BitmapAjaxCallback callback) {
		if (view instanceof ImageView) {
			BitmapAjaxCallback cb = callback != null ? callback : new BitmapAjaxCallback();
			cb.imageView((ImageView) view).memCache(memCache).fileCache(fileCache).targetWidth(targetWidth).fallback(fallbackId);
			cb.url(url);
			cb.async(context);
		}
		return this;
	}

	/** Shows the image in the current WebView, fitted to its width. */
	public AQuery webImage(String url) {
		if (view instanceof WebView && url != null) {
			String src = url.startsWith("/") ? "file://" + url : url;
			String html = "<html><body style=\"margin:0;background:#000\"><img src=\"" + TextUtils.htmlEncode(src)
					+ "\" style=\"width:100%\"/></body></html>";
			WebView web = (WebView) view;
			web.getSettings().setAllowFileAccess(true);
			web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		}
		return this;
	}

	/** POST when params is not null (multipart when a value is a File), GET otherwise. */
	public <K> AQuery ajax(String url, Map<String, ?> params, Class<K> type, AjaxCallback<K> callback) {
		callback.url(url).params(params).type(type).async(context);
		return this;
	}

	public AQuery download(String url, File target, AjaxCallback<File> callback) {
		callback.url(url).params(null).type(File.class).targetFile(target).async(context);
		return this;
	}
}
