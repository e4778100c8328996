/*
 * Click handler that starts HomeChatDetailActivity with the photo's left_photo_id under the
 * RELATIONID extra. Both the intent and the start call use the context taken from the adapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.HomeChatDetailActivity;
import com.qh.half.adapter.HalfListAdapter;
import com.qh.half.model.LeftPhoto;

public class OpenChatDetailClickListener implements View.OnClickListener {

	final HalfListAdapter adapter;

	public OpenChatDetailClickListener(HalfListAdapter adapter, LeftPhoto photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	private final LeftPhoto photo;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(HalfListAdapter.contextOf(adapter),
				HomeChatDetailActivity.class);
		intent.putExtra("RELATIONID", photo.left_photo_id);
		HalfListAdapter.contextOf(adapter).startActivity(intent);
	}
}
