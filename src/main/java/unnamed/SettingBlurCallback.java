/*
 * Image-load callback for the settings screen. BitmapAjaxCallback handles the loaded image first,
 * and then the same bitmap goes to Utils.setImgToBlur with the activity's gpuImageView as the
 * target.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.qh.half.activity.SettingActivity;
import com.qh.half.utils.Utils;

public class SettingBlurCallback extends BitmapAjaxCallback {
    final SettingActivity activity;

    public SettingBlurCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void callback(String url, ImageView iv, Bitmap bitmap, AjaxStatus status) {
        super.callback(url, iv, bitmap, status);
        Utils.setImgToBlur(bitmap, activity.gpuImageView);
    }
}
