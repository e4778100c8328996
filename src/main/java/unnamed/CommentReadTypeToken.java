/*
 * Gson type token for the read-message ArrayList<MessageRes>, used by CommentMessageJsonCallback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.MessageRes;

import java.util.ArrayList;

class CommentReadTypeToken extends TypeToken<ArrayList<MessageRes>> {
    final CommentMessageJsonCallback callback;

    CommentReadTypeToken(CommentMessageJsonCallback cb) {
        callback = cb;
    }
}
