/*
 * Gson type token that supplies the generic ArrayList<LeftPhoto> type at runtime and keeps the
 * BuildMarkActivity it was made for.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.BuildMarkActivity;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

public class BuildMarkListTypeToken extends TypeToken<ArrayList<LeftPhoto>> {
    final BuildMarkActivity activity;

    public BuildMarkListTypeToken(BuildMarkActivity act) {
        activity = act;
    }
}
