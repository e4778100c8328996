// Stand-in for the Easemob chat SDK written for this project (in-process store).
package com.easemob;

/**
 * Result of a login or send.
 */
public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
