/*
 * Gson type token that captures ArrayList<SearchData> through its generic superclass, so a JSON
 * array can be parsed into that list type; it holds an AtActivity reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.camera.AtActivity;
import com.qh.half.model.SearchData;

import java.util.ArrayList;

public class AtSearchTypeTokenTwo extends TypeToken<ArrayList<SearchData>> {

	final AtActivity activity;

	public AtSearchTypeTokenTwo(AtActivity activity) {
		this.activity = activity;
	}
}
