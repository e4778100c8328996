/*
 * Gson type token for ArrayList<LeftPhoto>. Subclassing keeps the element type at runtime so the
 * grid-view info callback can parse data.list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

class DetailsTrifleGridViewListTypeToken extends TypeToken<ArrayList<LeftPhoto>>{
	final DetailsTrifleGridViewInfoCallback callback;

	DetailsTrifleGridViewListTypeToken(
			DetailsTrifleGridViewInfoCallback callback) {
		this.callback = callback;
	}
}
