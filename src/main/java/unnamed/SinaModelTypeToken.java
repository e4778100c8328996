/*
 * Gson type token that captures ArrayList<SinaModel> for parsing the users array.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.SinaModel;

import java.util.ArrayList;

class SinaModelTypeToken extends TypeToken<ArrayList<SinaModel>>
{
	final SinaFriendsCallback callback;

	SinaModelTypeToken(SinaFriendsCallback callback)
	{
		this.callback = callback;
	}
}
