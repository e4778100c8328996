/*
 * Image-load callback for the shape-choosing screen that fits the main image once a bitmap
 * arrives. The base class shows the bitmap; then the callback reads the rotation of the activity's
 * picture file and logs the path, front-camera flag and sizes before and after decoding. It fits
 * the main image to the screen using the decoded width and height, that rotation and the
 * front-camera flag. Finally it installs a touch listener bound to the same main image view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.plus.Log4Trace;
import android.plus.SM;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.qh.half.activity.camera.ChoosePicShapeActivity;
import com.qh.half.activity.camera.MyTouchListenerImg;
import com.qh.half.utils.Utils;

import java.io.File;

public class ImageFitCallback extends BitmapAjaxCallback {

	final ChoosePicShapeActivity activity;

	public ImageFitCallback(ChoosePicShapeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected void callback(String url, ImageView iv, Bitmap bm,
			AjaxStatus status) {
		// The base class sets the bitmap first; the fit below uses the decoded size and is
		// skipped when nothing was decoded.
		super.callback(url, iv, bm, status);
		if (bm == null) {
			return;
		}

		// Rotation comes from the file at the activity's picPath, not from the url argument.
		int rota = SM.getRota(new File(activity.picPath));
		Log4Trace.show("图片文件的路径：" + activity.picPath + "\n" + "是否前置拍摄："
				+ activity.isFont + "\n" + "图片角度：" + String.valueOf(rota) + "\n"
				+ "（处理前）宽：" + activity.picWidth + " ; " + "高："
				+ activity.picHeight + "\n" + "（处理后）宽：" + bm.getWidth()
				+ " ; " + "高：" + bm.getHeight());

		Utils.fitScreen(activity.context,
				ChoosePicShapeActivity.getMainImage(activity), bm.getWidth(),
				bm.getHeight(), rota, activity.isFont);

		ChoosePicShapeActivity.getMainImage(activity).setOnTouchListener(
				new MyTouchListenerImg(ChoosePicShapeActivity
						.getMainImage(activity)));

	}

}
