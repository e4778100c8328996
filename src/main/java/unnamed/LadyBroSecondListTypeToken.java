/*
 * Gson type token for ArrayList<LadyBroData>. The subclass keeps the generic element type at
 * runtime and holds the creating LadyBroActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.LadyBroActivity;
import com.qh.half.model.LadyBroData;

import java.util.ArrayList;

public class LadyBroSecondListTypeToken extends TypeToken<ArrayList<LadyBroData>>{
	final LadyBroActivity activity;

	public LadyBroSecondListTypeToken(LadyBroActivity activity){
		this.activity = activity;
	}
}
