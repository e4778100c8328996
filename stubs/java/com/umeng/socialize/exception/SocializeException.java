// Stand-in for Umeng Social 4.x SocializeException (com.umeng.socialize.exception): the error given to UMAuthListener.onError.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
	public SocializeException(String message) {
		super(message);
	}
}
