/*
 * Opens PhotoDetailActivity for a comment message, passing the whole MessageRes as a serializable
 * extra named messageRes.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.adapter.CommentMessageAdapter;
import com.qh.half.model.MessageRes;

public class CommentPhotoClickListener implements View.OnClickListener{

	final CommentMessageAdapter adapter;
	
	public CommentPhotoClickListener(CommentMessageAdapter adapter,
			MessageRes res) {
		this.adapter = adapter;
		this.res = res;
	}

	private final MessageRes res;
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(CommentMessageAdapter.contextOf(adapter), PhotoDetailActivity.class);
		Bundle bundles = new Bundle();
		// MessageRes must be Serializable for putSerializable to accept it; LeftPhotoClickListener
		// sends a partly filled MessageRes under the same key.
		bundles.putSerializable("messageRes", res);
		intent.putExtras(bundles);
		CommentMessageAdapter.contextOf(adapter).startActivity(intent);
	}

}
