/*
 * Gson type token that captures ArrayList<HalfFriendData>, so getType() tells Gson which element
 * type to build when parsing a list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.HalfFriendsActivity;
import com.qh.half.model.HalfFriendData;

import java.util.ArrayList;

public class HalfFriendDataTypeToken extends TypeToken<ArrayList<HalfFriendData>>
{
	final HalfFriendsActivity activity;

	public HalfFriendDataTypeToken(HalfFriendsActivity activity)
	{
		this.activity = activity;
	}
}
