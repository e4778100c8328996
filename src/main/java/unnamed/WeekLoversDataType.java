/*
 * Gson TypeToken whose getType yields BeautifulLoversData, a single object rather than a list; the
 * held activity does not affect it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.WeekLoversActivity;
import com.qh.half.model.BeautifulLoversData;

public class WeekLoversDataType extends TypeToken<BeautifulLoversData>{

	final WeekLoversActivity activity;
	
	public WeekLoversDataType(WeekLoversActivity activity) {
		this.activity = activity;
	}
}
