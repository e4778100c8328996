/*
 * Captures ArrayList of CharletData as a runtime type, so Gson can build that list from the
 * reply's list array.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.CharletData;

import java.util.ArrayList;

class ChartletTypeToken extends TypeToken<ArrayList<CharletData>>
{
	final ChartletJsonCallback owner;
	
	ChartletTypeToken(ChartletJsonCallback ref)
	{
		this.owner = ref;
	}
}
