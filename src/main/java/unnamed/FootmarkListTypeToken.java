/*
 * Gson type token for ArrayList<FootmarkData>, used by FootmarkJsonCallback to parse data.list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.FootmarkData;

import java.util.ArrayList;

class FootmarkListTypeToken extends TypeToken<ArrayList<FootmarkData>>{
	final FootmarkJsonCallback callback;

	FootmarkListTypeToken(FootmarkJsonCallback callback) {
		this.callback = callback;
	}
}
