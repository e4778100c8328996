/*
 * Gson type token for LadyBroData, which DetailsTrifleGridViewInfoCallback uses to deserialize the
 * data.head string of its reply.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.LadyBroData;

class DetailsTrifleGridViewHeadTypeToken extends TypeToken<LadyBroData>{
	final DetailsTrifleGridViewInfoCallback callback;

	DetailsTrifleGridViewHeadTypeToken(
			DetailsTrifleGridViewInfoCallback callback
			) {
		this.callback = callback;
	}
}
