/*
 * Gson type token for ArrayList<LeftPhoto>, letting DetailsTrifleLadyBroJsonCallback keep the
 * generic element type when parsing data.list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

class DetailsTrifleLadyBroListTypeToken extends TypeToken<ArrayList<LeftPhoto>>{
	final DetailsTrifleLadyBroJsonCallback callback;

	DetailsTrifleLadyBroListTypeToken(
			DetailsTrifleLadyBroJsonCallback callback) {
		this.callback = callback;
	}
}
