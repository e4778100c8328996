package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.plus.SM;
import android.plus.ScreenShot;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.qh.half.activity.v3.ARShareActivity;
import com.qh.half.utils.Utils;

import java.io.File;

class PhotoTakenCallback extends BitmapAjaxCallback {
    final CameraPreviewView previewView;
    private final Camera camera;

    PhotoTakenCallback(CameraPreviewView cameraPreviewView, Camera camera) {
        super();
        previewView = cameraPreviewView;
        this.camera = camera;
    }

    /**
     * Runs once AQuery has loaded the captured photo into photoView. The base call sets the
     * bitmap, and bm's size fits photoView when a bitmap was decoded; the share goes ahead
     * either way.
     */
    @Override protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
        super.callback(url, iv, bm, status);

        if (bm != null) Utils.fitScreen(previewView.arActivity, previewView.photoView, bm.getWidth(), bm.getHeight(), SM.getRota(new File("/sdcard/yiban/images/pic_take_photo.jpg")), false);

        // The screenshot is taken while the photo is visible, so it holds the photo under the
        // upper layer.
        Bitmap shot = new ScreenShot().takeViewShot(previewView.arActivity.upperLayerLayout);
        ScreenShot.saveBitmapToFile(shot, "/sdcard/yiban/images/pic_share_or_save.jpg");

        previewView.photoView.setVisibility(View.GONE);

        // takePicture stops the preview, so it is restarted once the photo view is hidden.
        camera.startPreview();

        // The share file is written before the share screen starts.
        Intent intent = new Intent(previewView.arActivity, ARShareActivity.class);
        previewView.arActivity.startActivity(intent);
    }
}
