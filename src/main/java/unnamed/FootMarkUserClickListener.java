/*
 * Opens another user's profile screen from a footmark entry, passing search_userID as the "USERID"
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.FootMarkAdapter;
import com.qh.half.model.FootmarkData;
import com.qh.half.utils.Utils;

public class FootMarkUserClickListener implements View.OnClickListener {
    private final FootmarkData footmarkData;
    final FootMarkAdapter adapter;

    public FootMarkUserClickListener(FootMarkAdapter adapter, FootmarkData footmarkData) {
        this.adapter = adapter;
        this.footmarkData = footmarkData;
    }

    @Override
    public void onClick(View view) {
        // A null search_userID does nothing. An id equal to the one from Utils.get_user_id also
        // does nothing, so only other users' entries open the screen.
        if (this.footmarkData.search_userID != null) {
            if (!this.footmarkData.search_userID.equals(Utils.get_user_id(FootMarkAdapter.contextOf(this.adapter)))) {
                Intent intent = new Intent(FootMarkAdapter.contextOf(this.adapter), OthersCerterActivity.class);
                intent.putExtra("USERID", this.footmarkData.search_userID);
                FootMarkAdapter.contextOf(this.adapter).startActivity(intent);
            }
        }
    }
}
