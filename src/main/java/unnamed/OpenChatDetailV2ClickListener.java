/*
 * Click handler for V2 rows that opens HomeChatDetailActivity and puts the photo's left_photo_id
 * into the RELATIONID extra. The adapter's context both builds the intent and starts the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.HomeChatDetailActivity;
import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;

public class OpenChatDetailV2ClickListener implements View.OnClickListener {

	final HalfListAdapterV2 adapter;

	public OpenChatDetailV2ClickListener(HalfListAdapterV2 adapter,
			LeftPhoto photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	private final LeftPhoto photo;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(HalfListAdapterV2.accessContext(adapter),
				HomeChatDetailActivity.class);
		intent.putExtra("RELATIONID", photo.left_photo_id);
		HalfListAdapterV2.accessContext(adapter).startActivity(intent);
	}
}
