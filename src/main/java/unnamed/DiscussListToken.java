/*
 * Gson type token for ArrayList<DiscussList>; subclassing captures the generic type so getType can
 * drive list deserialization. The activity field is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.HomeChatDetailActivity;
import com.qh.half.model.DiscussList;

import java.util.ArrayList;

public class DiscussListToken extends TypeToken<ArrayList<DiscussList>> {
    final HomeChatDetailActivity activity;

    public DiscussListToken(HomeChatDetailActivity activity) {
        this.activity = activity;
    }
}
