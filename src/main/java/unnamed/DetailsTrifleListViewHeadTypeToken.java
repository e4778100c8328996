/*
 * Gson type token for LadyBroData, used by DetailsTrifleListViewJsonCallback to parse the
 * data.head string of a page-one reply.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.LadyBroData;

class DetailsTrifleListViewHeadTypeToken extends TypeToken<LadyBroData> {
	final DetailsTrifleListViewJsonCallback callback;

	DetailsTrifleListViewHeadTypeToken(
			DetailsTrifleListViewJsonCallback callback) {
		this.callback = callback;
	}
}
