/*
 * Captures UserCenterData as a Gson target type; UserCenterDataCallback creates one for each reply
 * it parses.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.UserCenterData;

class UserCenterDataType extends TypeToken<UserCenterData>
{
	final UserCenterDataCallback callback;

	UserCenterDataType(UserCenterDataCallback callback)
	{
		this.callback = callback;
	}
}
