/*
 * Click listener bound to one discussion entry; it opens OthersCerterActivity for that entry's
 * author, passing the author id in the "USERID" extra and starting the screen from the activity's
 * stored context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.HomeChatDetailActivity;
import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.model.DiscussList;

public class OpenUserProfileListener implements View.OnClickListener {
    final HomeChatDetailActivity activity;
    /**
     * Captured per row, so each listener opens the profile for the entry it was created with.
     */
    private final DiscussList discuss;

    public OpenUserProfileListener(HomeChatDetailActivity activity, DiscussList discuss) {
        this.activity = activity;
        this.discuss = discuss;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.activityContext, OthersCerterActivity.class);
        intent.putExtra("USERID", discuss.getDiscuss_user_id());
        this.activity.activityContext.startActivity(intent);
    }
}
