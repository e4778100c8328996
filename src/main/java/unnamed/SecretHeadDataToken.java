/*
 * Gson type token describing SecretHeadData, used to parse a JSON object into that model.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.SecretActivity;
import com.qh.half.model.SecretHeadData;

public class SecretHeadDataToken extends TypeToken<SecretHeadData> {

	final SecretActivity activity;

	public SecretHeadDataToken(SecretActivity activity) {
		this.activity = activity;
	}

}
