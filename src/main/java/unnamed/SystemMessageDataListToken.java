/*
 * Gson type token for ArrayList<SystemMessageData>, so a JSON array of messages can be parsed into
 * that generic list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.SystemMessageActivity;
import com.qh.half.model.SystemMessageData;

import java.util.ArrayList;

public class SystemMessageDataListToken extends
		TypeToken<ArrayList<SystemMessageData>> {

	final SystemMessageActivity activity;

	public SystemMessageDataListToken(SystemMessageActivity activity) {
		this.activity = activity;
	}

}
