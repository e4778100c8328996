/*
 * Gson type token for ArrayList<DiscussList>; the anonymous-style subclass keeps the generic
 * element type available to Gson at runtime. The activity reference is only stored.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.HomeChatDetailActivity;
import com.qh.half.model.DiscussList;

import java.util.ArrayList;

public class DiscussListTypeReference extends TypeToken<ArrayList<DiscussList>> {
    final HomeChatDetailActivity activity;

    public DiscussListTypeReference(HomeChatDetailActivity activity) {
        this.activity = activity;
    }
}
