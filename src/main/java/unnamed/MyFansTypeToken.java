/*
 * Captures ArrayList<SearchMyFansData> as a Gson type token, so fan-list JSON can be parsed into a
 * typed list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.MyFansActivity;
import com.qh.half.model.SearchMyFansData;

import java.util.ArrayList;

public class MyFansTypeToken extends TypeToken<ArrayList<SearchMyFansData>> {

    final MyFansActivity activity;

    public MyFansTypeToken(MyFansActivity activity) {
        this.activity = activity;
    }
}
