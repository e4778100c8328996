/*
 * A JsonTask subclass that overrides nothing; it only keeps a reference to the follow click
 * listener that created it.
 */
package unnamed;

import android.content.Context;
import android.plus.JsonTask;

class FollowJsonTask extends JsonTask {
    final HalfFriendFollowClickListener owner;

    FollowJsonTask(HalfFriendFollowClickListener owner, Context context, String url, JsonTask.JsonCallBack jsonCallBack, int method, boolean isJSON) {
        super(context, url, jsonCallBack, method, isJSON);
        this.owner = owner;
    }
}
