/*
 * Captures ArrayList<SearchData> as a Gson type token, so search-result JSON can be parsed into a
 * typed list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.SearchHalfFriendsActivity;
import com.qh.half.model.SearchData;

import java.util.ArrayList;

public class SearchTypeToken extends TypeToken<ArrayList<SearchData>> {
	final SearchHalfFriendsActivity activity;
	public SearchTypeToken(SearchHalfFriendsActivity activity){this.activity = activity;}
}
