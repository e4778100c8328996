/*
 * Subclassing TypeToken keeps the generic type ArrayList<DiscussList> at runtime, and
 * HalfListCommentLoadCallBack hands that type to Gson.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.DiscussList;

import java.util.ArrayList;

class DiscussListTypeToken extends TypeToken<ArrayList<DiscussList>> {
    final HalfListCommentLoadCallBack owner;

    DiscussListTypeToken(HalfListCommentLoadCallBack owner) {
        this.owner = owner;
    }
}
