/*
 * Gson type token supplying the ArrayList of RewardsData type for parsing a JSON array of rewards.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.RewardsActivity;
import com.qh.half.model.RewardsData;

import java.util.ArrayList;

public class RewardsTypeToken extends TypeToken<ArrayList<RewardsData>> {

	final RewardsActivity activity;

	public RewardsTypeToken(RewardsActivity activity) {
		super();
		this.activity = activity;
	}
}
