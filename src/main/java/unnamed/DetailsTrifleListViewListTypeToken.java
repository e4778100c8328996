/*
 * Gson type token for ArrayList<LeftPhoto>. The subclass keeps the element type so
 * DetailsTrifleListViewJsonCallback can parse data.list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

class DetailsTrifleListViewListTypeToken extends TypeToken<ArrayList<LeftPhoto>>{
	final DetailsTrifleListViewJsonCallback callback;

	DetailsTrifleListViewListTypeToken(
			DetailsTrifleListViewJsonCallback callback) {
		this.callback = callback;
	}
}
