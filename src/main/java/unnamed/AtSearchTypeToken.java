/*
 * Gson type token that captures ArrayList<SearchData> through its generic superclass, so a JSON
 * array can be parsed into that list type; it holds an At2Activity reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.camera.At2Activity;
import com.qh.half.model.SearchData;

import java.util.ArrayList;

public class AtSearchTypeToken extends TypeToken<ArrayList<SearchData>> {

	final At2Activity activity;

	public AtSearchTypeToken(At2Activity activity) {
		this.activity = activity;
	}
}
