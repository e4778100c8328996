/*
 * Gson type token for the unread-message ArrayList<MessageRes>, used by
 * CommentMessageJsonCallback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.MessageRes;

import java.util.ArrayList;

class CommentUnreadTypeToken extends TypeToken<ArrayList<MessageRes>> {
    final CommentMessageJsonCallback callback;

    CommentUnreadTypeToken(CommentMessageJsonCallback cb) {
        callback = cb;
    }
}
