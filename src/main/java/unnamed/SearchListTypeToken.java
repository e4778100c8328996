/*
 * Gson type token for an ArrayList of SearchData, letting the permission screen deserialize a
 * search result list with its element type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.camera.PermissionActivity;
import com.qh.half.model.SearchData;

import java.util.ArrayList;

public class SearchListTypeToken extends TypeToken<ArrayList<SearchData>> {

	final PermissionActivity activity;

	public SearchListTypeToken(PermissionActivity activity) {
		super();
		this.activity = activity;
	}

}
