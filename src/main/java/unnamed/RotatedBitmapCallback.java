package unnamed;

import android.graphics.Bitmap;
import android.plus.Log4Trace;
import android.plus.SM;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.qh.half.activity.camera.MyTouchListenerImg;
import com.qh.half.activity.camera3.CameraRootActivity;
import com.qh.half.utils.Utils;

import java.io.File;

public class RotatedBitmapCallback extends BitmapAjaxCallback
{
	final CameraRootActivity activity;
	
	public RotatedBitmapCallback(CameraRootActivity ref)
	{
		this.activity = ref;
	}
	
	/**
	 * The base call runs first, and nothing more is done when nothing was decoded. Fitting then
	 * uses the rotation read from the file at imagePath, so imagePath must be the file this bitmap
	 * came from. A new touch listener replaces any earlier one.
	 */
	@Override
	protected void callback(String url, ImageView imageView, Bitmap bm, AjaxStatus status)
	{
		super.callback(url,imageView,bm,status);
		if (bm == null) return;
		int rota = SM.getRota(new File(activity.picPath));
		Log4Trace.show("图片文件的路径：" + activity.picPath + "\n是否前置拍摄：" + activity.isFont + "\n图片角度：" + String.valueOf(rota) + "\n（处理前）宽：" + activity.picWidth + " ; 高：" + activity.picHeight + "\n（处理后）宽：" + bm.getWidth() + " ; 高：" + bm.getHeight());
		
		Utils.fitScreen(activity.context, CameraRootActivity.getMainImage(activity), bm.getWidth(), bm.getHeight(), rota, activity.isFont);
		CameraRootActivity.getMainImage(activity).setOnTouchListener(new MyTouchListenerImg(CameraRootActivity.getMainImage(activity)));
	}
}
