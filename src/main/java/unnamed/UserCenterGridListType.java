/*
 * Gson TypeToken whose getType yields ArrayList<LeftPhoto> for parsing the grid's photo list; the
 * held activity does not change the type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.UserCenterGridViewActivity;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

public class UserCenterGridListType extends TypeToken<ArrayList<LeftPhoto>>{

	final UserCenterGridViewActivity activity;
	
	public UserCenterGridListType(UserCenterGridViewActivity activity) {
		this.activity = activity;
	}
}
