/*
 * Receives the camera's captured bytes, stops the preview and writes the bytes to a fixed file
 * under /sdcard/yiban/images. On success it passes the file's path to the activity's next step. If
 * no data arrived or the write failed, it shows a toast and reports the failure to the activity
 * instead.
 */
package unnamed;

import android.hardware.Camera;
import android.plus.SM;

import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TakePictureCallback implements Camera.PictureCallback {

	final Camera2Activity activity;

	public TakePictureCallback(Camera2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Camera2Activity.getCamera(activity).stopPreview();
		Utils.checkHalfPath(activity.context);

		File file = new File("/sdcard/yiban/images/" + "pic_take_photo" + ".jpg");
		boolean saved = false;
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// A null buffer still opens and closes the stream, leaving an empty file and saved
			// false.
			if (data != null) {
				try {
					fos.write(data);
				} finally {
					fos.close();
				}
				saved = true;
			} else {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (!saved) {
			SM.toast(activity.context, "抱歉，图片拍摄失败");
			Camera2Activity.onTakeFailed(activity);
			return;
		}
		// Only reached once the image has been written in full.
		activity.gotoNext(file.getAbsolutePath());
	}
}
