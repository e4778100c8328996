/*
 * Gson type token for a single CoteLoversData object, bound to its CoteLoversActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.CoteLoversActivity;
import com.qh.half.model.CoteLoversData;

public class CoteLoversDataTypeToken extends TypeToken<CoteLoversData> {
    final CoteLoversActivity activity;

    public CoteLoversDataTypeToken(CoteLoversActivity act) {
        activity = act;
    }
}
