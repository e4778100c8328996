/*
 * Carries the generic type ArrayList of LadyBroData for Gson, since erasure keeps a class literal
 * from holding the element type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.SearchLadyBroActivity;
import com.qh.half.model.LadyBroData;

import java.util.ArrayList;

public class SearchLadyBroListTypeToken extends TypeToken<ArrayList<LadyBroData>> {
    final SearchLadyBroActivity activity;

    public SearchLadyBroListTypeToken(SearchLadyBroActivity activity) {
        this.activity = activity;
    }
}
