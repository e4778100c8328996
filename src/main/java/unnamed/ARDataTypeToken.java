/*
 * Carries the generic type ArrayList of ARData at runtime, so Gson can build that list from the
 * reply's "list" array.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.ARData;

import java.util.ArrayList;

class ARDataTypeToken extends TypeToken<ArrayList<ARData>>
{
	final ARJsonCallback owner;
	
	ARDataTypeToken(ARJsonCallback ref)
	{
		this.owner = ref;
	}
}
