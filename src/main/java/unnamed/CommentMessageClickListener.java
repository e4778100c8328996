/*
 * Opens the photo detail screen for a tapped comment message. The whole MessageRes is passed
 * through a Bundle under the "messageRes" key. The adapter's context both builds the Intent and
 * starts it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.adapter.CommentMessageAdapter;
import com.qh.half.model.MessageRes;

public class CommentMessageClickListener implements View.OnClickListener {
    private final MessageRes messageRes;
    final CommentMessageAdapter adapter;

    public CommentMessageClickListener(CommentMessageAdapter adapter, MessageRes messageRes) {
        this.adapter = adapter;
        this.messageRes = messageRes;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(CommentMessageAdapter.contextOf(this.adapter), PhotoDetailActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable only accepts MessageRes because it implements Serializable, and the
        // object goes into the Bundle under this exact key.
        bundle.putSerializable("messageRes", this.messageRes);
        intent.putExtras(bundle);
        CommentMessageAdapter.contextOf(this.adapter).startActivity(intent);
    }
}
