/*
 * Receives the reply to VoteClickListener's left-photo vote request. Both hooks are empty, so
 * replies and errors change nothing.
 */
package unnamed;

import android.plus.JsonTask;

class VoteLeftCallback implements JsonTask.JsonCallBack {

	final VoteClickListener owner;

	VoteLeftCallback(VoteClickListener listener) {
		owner = listener;
	}

	@Override
	public void getJsonCallBack(int arg0, String arg1) {

	}

	@Override
	public void getError(int arg0) {

	}
}
