/*
 * Gson type token for ArrayList<LadyBroData>. The subclass preserves the element type at runtime
 * and holds the LadyBroActivity that made it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.LadyBroActivity;
import com.qh.half.model.LadyBroData;

import java.util.ArrayList;

public class LadyBroThirdListTypeToken extends TypeToken<ArrayList<LadyBroData>>{
	final LadyBroActivity activity;

	public LadyBroThirdListTypeToken(LadyBroActivity activity){
		this.activity = activity;
	}
}
