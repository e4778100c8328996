/*
 * Gson type token for ArrayList<SecretListData>, so a JSON array can be parsed into that generic
 * list type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.SecretActivity;
import com.qh.half.model.SecretListData;

import java.util.ArrayList;

public class SecretListDataListToken extends
		TypeToken<ArrayList<SecretListData>> {

	final SecretActivity activity;

	public SecretListDataListToken(SecretActivity activity) {
		this.activity = activity;
	}

}
