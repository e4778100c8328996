/*
 * Supplies Gson with the full generic type ArrayList of BuildMarkData, which a plain class literal
 * cannot carry because of type erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.BuildMarkData;

import java.util.ArrayList;

class BuildMarkListTypeToken2 extends TypeToken<ArrayList<BuildMarkData>> {
    final SearchBuildMarkJsonCallback activity;

    BuildMarkListTypeToken2(SearchBuildMarkJsonCallback activity) {
        this.activity = activity;
    }
}
