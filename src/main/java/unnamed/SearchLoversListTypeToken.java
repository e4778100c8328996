/*
 * Gives Gson the generic type ArrayList of LoversData for decoding lovers search results; the held
 * activity plays no part in the type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.SearchLoversActivity;
import com.qh.half.model.LoversData;

import java.util.ArrayList;

public class SearchLoversListTypeToken extends TypeToken<ArrayList<LoversData>> {
    final SearchLoversActivity activity;

    public SearchLoversListTypeToken(SearchLoversActivity activity) {
        this.activity = activity;
    }
}
