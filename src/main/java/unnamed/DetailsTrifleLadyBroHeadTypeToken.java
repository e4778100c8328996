/*
 * Gson type token for LadyBroData, used by DetailsTrifleLadyBroJsonCallback to deserialize the
 * reply's data.head string.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.LadyBroData;

class DetailsTrifleLadyBroHeadTypeToken extends TypeToken<LadyBroData>{
	final DetailsTrifleLadyBroJsonCallback callback;

	DetailsTrifleLadyBroHeadTypeToken(DetailsTrifleLadyBroJsonCallback callback) {
		this.callback = callback;
	}
}
