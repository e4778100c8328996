/*
 * Gson TypeToken whose getType yields ArrayList<LeftPhoto>, the generic type needed to parse a
 * photo list; the held activity does not affect it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.ThemeRewardsActivity;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

public class ThemeRewardsListType extends TypeToken<ArrayList<LeftPhoto>>{

	final ThemeRewardsActivity activity;
	
	public ThemeRewardsListType(ThemeRewardsActivity activity) {
		this.activity = activity;
	}
}
