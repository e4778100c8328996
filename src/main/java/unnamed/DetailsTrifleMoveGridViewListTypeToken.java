/*
 * Gson type token for ArrayList<LeftPhoto>. The subclass keeps the generic element type so
 * DetailsTrifleMoveGridViewJsonCallback can parse data.list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

class DetailsTrifleMoveGridViewListTypeToken extends TypeToken<ArrayList<LeftPhoto>>{
	final DetailsTrifleMoveGridViewJsonCallback callback;

	DetailsTrifleMoveGridViewListTypeToken(
			DetailsTrifleMoveGridViewJsonCallback callback) {
		this.callback = callback;
	}
}
