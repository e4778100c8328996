/*
 * Gson TypeToken whose getType yields ArrayList<UserCameData> for UserCenterCameDataCallback's
 * parse; the owner field does not affect it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.UserCameData;

import java.util.ArrayList;

class UserCenterCameListType extends TypeToken<ArrayList<UserCameData>> {

	final UserCenterCameDataCallback owner;

	UserCenterCameListType(UserCenterCameDataCallback owner) {
		this.owner = owner;
	}
	
}
