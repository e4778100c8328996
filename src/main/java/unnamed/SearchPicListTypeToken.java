/*
 * Supplies Gson the element type ArrayList of SearchPicData for decoding picture search results,
 * which erasure would otherwise hide.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.SearchPicActivity;
import com.qh.half.model.SearchPicData;

import java.util.ArrayList;

public class SearchPicListTypeToken extends TypeToken<ArrayList<SearchPicData>> {
    final SearchPicActivity activity;

	public SearchPicListTypeToken(SearchPicActivity activity) {
		this.activity = activity;
    }
}
