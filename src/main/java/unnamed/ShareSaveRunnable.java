/*
 * Snapshots the given shape view to a fixed JPEG under /sdcard/yiban/images and dismisses the
 * dialog. It then saves to the album or shares, depending on which control ID was clicked.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.plus.ScreenShot;

import com.qh.half.R;
import com.qh.half.activity.camera.Upload2Activity;
import com.qh.half.utils.HalfShapeView;

public class ShareSaveRunnable implements Runnable {

	final Upload2Activity activity;

	private final HalfShapeView shapeView;

	private final Dialog dialog;

	private final int clickedId;

	public ShareSaveRunnable(Upload2Activity activity,
			HalfShapeView overturnShapeView, Dialog dialog, int id) {
		super();
		this.activity = activity;
		shapeView = overturnShapeView;
		this.dialog = dialog;
		clickedId = id;
	}

	@Override
	public void run() {
		ScreenShot shot = new ScreenShot();
		Bitmap shareMap = shot.takeViewShot(shapeView);
		// The file name is fixed, so each run overwrites the previous snapshot.
		ScreenShot.saveBitmapToFile(shareMap, "/sdcard/yiban/images/"
				+ "pic_share_or_save.jpg");
		dialog.dismiss();
		// Any ID other than save_album or img_sina still writes the snapshot and dismisses the
		// dialog, with no further action.
		switch (clickedId) {
		case R.id.save_album:
			Upload2Activity.saveAlbumFor(activity);
			break;
		case R.id.img_sina:
			Upload2Activity.shareSinaFor(activity);

			break;
		}
	}
}
