/*
 * Gson type token for ArrayList<BuildMarkData>. It captures the same generic type as the other
 * BuildMarkWithCity list tokens and holds its activity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.BuildMarkWithCityActivity;
import com.qh.half.model.BuildMarkData;

import java.util.ArrayList;

public class BuildMarkWithCityAltListTypeToken extends TypeToken<ArrayList<BuildMarkData>> {
    final BuildMarkWithCityActivity activity;

    public BuildMarkWithCityAltListTypeToken(BuildMarkWithCityActivity act) {
        activity = act;
    }
}
