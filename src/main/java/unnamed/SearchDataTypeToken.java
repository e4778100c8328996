/*
 * Subclassing Gson's TypeToken keeps the ArrayList<SearchData> generic type at runtime, so Gson
 * can parse JSON into that list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.FansAndFocusActivity;
import com.qh.half.model.SearchData;

import java.util.ArrayList;

public class SearchDataTypeToken extends TypeToken<ArrayList<SearchData>>
{
	final FansAndFocusActivity activity;

	public SearchDataTypeToken(FansAndFocusActivity activity)
	{
		this.activity = activity;
	}
}
