/*
 * Gson type token for ArrayList<SecretApplyListData>, made by ApplyListJsonCallback to parse the
 * list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.SecretApplyListData;

import java.util.ArrayList;

class ApplyListTypeToken extends TypeToken<ArrayList<SecretApplyListData>> {
    final ApplyListJsonCallback callback;

    ApplyListTypeToken(ApplyListJsonCallback cb) {
        callback = cb;
    }
}
