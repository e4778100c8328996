/*
 * Gson type token for a single BuildMarkData object rather than a list, bound to its
 * BuildMarkActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.BuildMarkActivity;
import com.qh.half.model.BuildMarkData;

public class BuildMarkTypeToken2 extends TypeToken<BuildMarkData> {
    final BuildMarkActivity activity;

    public BuildMarkTypeToken2(BuildMarkActivity act) {
        activity = act;
    }
}
