/*
 * Gson type token whose generic superclass keeps ArrayList<IndexPhotoData> after erasure, so Gson
 * can parse a JSON array into that list type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.fragment.v3.HomeFragment;
import com.qh.half.model.IndexPhotoData;

import java.util.ArrayList;

public class IndexPhotoListToken extends
        TypeToken<ArrayList<IndexPhotoData>> {
    final HomeFragment fragment;

    public IndexPhotoListToken(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
