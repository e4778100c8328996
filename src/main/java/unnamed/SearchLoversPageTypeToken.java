/*
 * Describes the same ArrayList of LoversData type as the list token, as a separate class for
 * Gson's generic decoding.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.SearchLoversActivity;
import com.qh.half.model.LoversData;

import java.util.ArrayList;

public class SearchLoversPageTypeToken extends TypeToken<ArrayList<LoversData>> {
		final SearchLoversActivity activity;

		public SearchLoversPageTypeToken(SearchLoversActivity activity) {
			this.activity = activity;
		}
}
