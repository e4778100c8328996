/*
 * Shows a downloaded image file as a blurred, center-cropped picture in a GPUImageView. The
 * AjaxCallback result goes straight to onImageDownloaded. That method draws the file when there is
 * one, and logs the URL and status when the download produced no file.
 */
package unnamed;

import android.content.Context;
import android.plus.Log4Trace;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.qh.half.utils.Utils;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class AvatarBlurCallback extends AjaxCallback<File> {

	private final Context context;
	private final GPUImageView view;
	
	public AvatarBlurCallback(Context context, GPUImageView view) {
		this.context = context;
		this.view = view;
	}

	public void callback(String url, File file, AjaxStatus status) {
		
		onImageDownloaded(url, file, status);
	}

	public void onImageDownloaded(
			String url, File file, AjaxStatus status) {
		
		/* 设置背景图片 */
		if (file != null) {
			Utils.checkHalfPath(context);
			// The previous image is dropped before the new file is set. The scale type, image and
			// Gaussian blur filter (strength 10.0f) are all in place before requestRender asks for
			// a redraw.
			view.getGPUImage().deleteImage();
			view.setScaleType(GPUImage.ScaleType.CENTER_CROP);
			view.setImage(file);
			view.setFilter(new GPUImageGaussianBlurFilter(10.0f));
			view.requestRender();
		} else {
			Log4Trace.show("下载失败：" + url +";" + status);
		}
	}

}
