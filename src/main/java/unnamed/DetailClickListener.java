/*
 * Click listener made per message row with the adapter and that row's MessageRes; a tap opens
 * PhotoDetailActivity from the adapter's context, passing the message as a serializable extra.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.adapter.MessageAdapter;
import com.qh.half.model.MessageRes;

/**
 * Opens the photo detail screen for the message this row was bound to.
 */
public class DetailClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	private final MessageRes res;

	public DetailClickListener(MessageAdapter adapter, MessageRes res) {
		this.adapter = adapter;
		this.res = res;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PhotoDetailActivity.class);
		Bundle bundle = new Bundle();
		// The receiving screen must read the same "messageRes" key to get the message back out of
		// the bundle.
		bundle.putSerializable("messageRes", res);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
