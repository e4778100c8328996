/*
 * Finishes an image download for the camera screen. After the base callback, HTTP 200 moves on to
 * the next step with a fixed saved-file path, and any other code shows a retry toast. In both
 * cases "search_result" is reset to "no_value".
 */
package unnamed;

import android.plus.SM;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.qh.half.activity.camera2.Camera2Activity;

import java.io.File;

// 下载图片回调
public class ImageDownloadCallback extends AjaxCallback<File>
{
	final Camera2Activity activity;
	
	public ImageDownloadCallback(Camera2Activity ref)
	{
		this.activity = ref;
	}
	
	@Override
	public void callback(String url, File file, AjaxStatus status)
	{
		handleDownload(url,file,status);
	}

	public void handleDownload(String url, File file, AjaxStatus status)
	{
		super.callback(url, file, status);

		if(status.getCode() == 200)
		{
			SM.spSaveString(activity.context, "search_result", "no_value");
			// The path passed on is fixed rather than taken from the file argument, so the
			// download must have been saved to that path.
			activity.gotoNext("/sdcard/yiban/images/pic_search.jpg");
		}
		else
		{
			SM.toast(activity.context, "图片下载失败，请再试一次");
			SM.spSaveString(activity.context, "search_result", "no_value");
		}
	}
}
