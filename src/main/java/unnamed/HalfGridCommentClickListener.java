/*
 * Builds a fresh MessageRes from a grid item's photo ids and opens the photo detail screen with it
 * as the "messageRes" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.adapter.HalfGridCommentAdapter;
import com.qh.half.model.MessageRes;
import com.qh.half.model.RecommendPhotoData;

public class HalfGridCommentClickListener implements View.OnClickListener {
    private final RecommendPhotoData recommendPhotoData;
    final HalfGridCommentAdapter adapter;

    public HalfGridCommentClickListener(HalfGridCommentAdapter adapter, RecommendPhotoData recommendPhotoData) {
        this.adapter = adapter;
        this.recommendPhotoData = recommendPhotoData;
    }

    @Override
    public void onClick(View view) {
        MessageRes messageRes = new MessageRes();
        messageRes.setLeft_photo_ID(this.recommendPhotoData.getLeft_photo_id());
        // The right photo id is copied only when a right photo URL is present. For a null or ""
        // URL it stays unset, so the MessageRes carries only the left id.
        if (!(recommendPhotoData.getRight_photo() == null || recommendPhotoData.getRight_photo().equals(""))) {
            messageRes.setRight_photo_ID(this.recommendPhotoData.getRight_photo_id());
        }
        // getContext is the adapter's static accessor, and the same context builds and starts the
        // Intent.
        Intent intent = new Intent(HalfGridCommentAdapter.getContext(this.adapter), PhotoDetailActivity.class);
        intent.putExtra("messageRes", messageRes);
        HalfGridCommentAdapter.getContext(this.adapter).startActivity(intent);
    }
}
