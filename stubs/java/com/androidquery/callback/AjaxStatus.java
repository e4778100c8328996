// Stand-in for AQuery's com.androidquery.callback.AjaxStatus, written for this project (AQuery is not on Maven Central).
package com.androidquery.callback;

import org.apache.http.cookie.Cookie;

import java.util.ArrayList;
import java.util.List;

/** The outcome of one request: the HTTP code (-101 when the network failed) and the cookies the reply set. */
public class AjaxStatus {

	public static final int NETWORK_ERROR = -101;

	int code = NETWORK_ERROR;
	List<Cookie> cookies = new ArrayList<Cookie>();

	public int getCode() {
		return code;
	}

	public List<Cookie> getCookies() {
		return cookies;
	}

	@Override
	public String toString() {
		return "AjaxStatus{code=" + code + "}";
	}
}
