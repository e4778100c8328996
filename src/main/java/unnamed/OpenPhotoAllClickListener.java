/*
 * Opens the all-photos screen for a LeftPhoto and passes the whole item as the data extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.PhotoAllActivity;
import com.qh.half.adapter.HalfListAdapterV2;
import com.qh.half.model.LeftPhoto;

public class OpenPhotoAllClickListener implements View.OnClickListener {
    final HalfListAdapterV2 adapter;

    public OpenPhotoAllClickListener(HalfListAdapterV2 halfListAdapterV2,
            LeftPhoto item) {
        this.adapter = halfListAdapterV2;
        this.photo = item;
    }

    private final LeftPhoto photo;

    @Override
    public void onClick(View v) {
        // The screen opens only when there are more than one right photo; with none or one the
        // click does nothing. Passing the item through putExtra requires LeftPhoto to be
        // Serializable or Parcelable.
        if (photo.getRight_photo() != null
                && photo.getRight_photo().size() > 1) {
            Intent intent = new Intent(HalfListAdapterV2.accessContext(adapter),
                    PhotoAllActivity.class);
            intent.putExtra("data", photo);
            HalfListAdapterV2.accessContext(adapter).startActivity(intent);
        }
    }

}
