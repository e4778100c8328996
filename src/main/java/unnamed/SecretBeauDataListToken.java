/*
 * Gson type token for ArrayList<SecretBeauData>, which lets a JSON array be parsed into that
 * generic list despite type erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.SecretActivity;
import com.qh.half.model.SecretBeauData;

import java.util.ArrayList;

public class SecretBeauDataListToken extends
		TypeToken<ArrayList<SecretBeauData>> {

	final SecretActivity activity;

	public SecretBeauDataListToken(SecretActivity activity) {
		this.activity = activity;
	}

}
