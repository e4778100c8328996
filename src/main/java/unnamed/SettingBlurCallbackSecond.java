/*
 * Image-load callback for the settings screen. After BitmapAjaxCallback processes the result, the
 * same bitmap is passed to Utils.setImgToBlur, which draws into the activity's gpuImageView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.qh.half.activity.SettingActivity;
import com.qh.half.utils.Utils;

public class SettingBlurCallbackSecond extends BitmapAjaxCallback {
    final SettingActivity activity;

    public SettingBlurCallbackSecond(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void callback(String url, ImageView iv, Bitmap bitmap, AjaxStatus status) {
        super.callback(url, iv, bitmap, status);
        Utils.setImgToBlur(bitmap, activity.gpuImageView);
    }
}
