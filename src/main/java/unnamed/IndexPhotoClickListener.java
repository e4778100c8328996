/*
 * Opens the screen for a home page photo entry. Entries marked as content that have a theme id go
 * to an explanation web view; all others go to the theme rewards screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v3.ThemeRewardsActivity;
import com.qh.half.activity.v3.WebViewExplainActivity;
import com.qh.half.fragment.v3.HomeFragment;
import com.qh.half.model.IndexPhotoData;

public class IndexPhotoClickListener implements android.view.View.OnClickListener{
    final HomeFragment fragment;
    private final IndexPhotoData data;

    public IndexPhotoClickListener(HomeFragment fragment, IndexPhotoData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Both conditions must hold: an is_content of "1" with a null theme id falls to the else
        // branch, which still passes that null theme_id along.
        if (data.getIs_content().equals("1") && data.getTheme_id() != null) {
            intent = new Intent(fragment.getActivity(), WebViewExplainActivity.class);
            intent.putExtra("theme_id", data.getTheme_id());
        } else {
            intent = new Intent(fragment.getActivity(), ThemeRewardsActivity.class);
            intent.putExtra("theme_id", data.getTheme_id());
        }
        fragment.startActivity(intent);
    }
}
