/*
 * Gson type token that captures ArrayList<LeftPhoto>, so Gson can parse a JSON array into that
 * typed list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.HalfFriendsActivity;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

public class LeftPhotoTypeToken extends TypeToken<ArrayList<LeftPhoto>>
{
	final HalfFriendsActivity activity;

	public LeftPhotoTypeToken(HalfFriendsActivity activity)
	{
		this.activity = activity;
	}
}
