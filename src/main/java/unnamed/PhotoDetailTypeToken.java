/*
 * Captures ArrayList<LeftPhoto> as a Gson type token, so photo-detail JSON can be parsed into a
 * typed list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.PhotoDetailActivity;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

public class PhotoDetailTypeToken extends TypeToken<ArrayList<LeftPhoto>> {

    final PhotoDetailActivity activity;

    public PhotoDetailTypeToken(PhotoDetailActivity activity) {
        this.activity = activity;
    }
}
