/*
 * Opens the albums dialog of a user center fragment when a view is clicked, passing null and true
 * to dialogWithAlbums.
 */
package unnamed;

import android.view.View;

import com.qh.half.fragment.v3.UserCenterV3Fragment;

public class AlbumDialogClickListener implements android.view.View.OnClickListener {
    final UserCenterV3Fragment fragment;

    public AlbumDialogClickListener(UserCenterV3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without albums the click does nothing.
        if (fragment.albums != null) {
            fragment.albums.dialogWithAlbums(null, true);
        }
    }
}
