/*
 * Shows the live camera preview on a surface and captures a still photo for ARActivity. The
 * surface callbacks manage the camera: surfaceCreated opens it, surfaceChanged sizes and starts
 * the preview, and surfaceDestroyed releases it. The JPEG from capturePhoto is written to a fixed
 * file and then loaded into the activity's img_bg view, where PhotoTakenCallback takes over.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.plus.Log4Trace;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.BitmapAjaxCallback;
import com.qh.half.R;
import com.qh.half.activity.v3.ARActivity;
import com.dradaro.arview.Compatibility;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback, Camera.PictureCallback {
    /**
     * Set by casting the constructor's context, so the view must be created with an ARActivity or
     * construction throws ClassCastException.
     */
    ARActivity arActivity;
    SurfaceHolder surfaceHolder;
    Camera camera;
    ImageView photoView;

    public CameraPreviewView(Context context) {
        super(context);
        arActivity = (ARActivity) context;
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Requests only the JPEG callback. If the camera is null because opening failed, or
     * takePicture throws, the activity's screenshot share runs instead.
     */
    public void capturePhoto() {
        try {
            camera.takePicture(null, null, this);
        } catch (Exception e) {
            Log4Trace.show(e);
            if (null != arActivity) arActivity.shareScreenshot();
        }
    }

    @Override public void onPictureTaken(byte[] data, Camera camera) {
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(
                    "/sdcard/yiban/images/pic_take_photo.jpg");
            outStream.write(data);
            outStream.close();
        } catch (Exception e) {
            Log4Trace.show(e);
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception e) {
                }
            }
        }

        photoView = (ImageView) arActivity.upperLayerLayout.findViewById(R.id.img_bg);
        photoView.setVisibility(View.VISIBLE);
        // Clearing the cache makes AQuery read the newly written file rather than an earlier image
        // cached for the same path.
        BitmapAjaxCallback.clearCache();
        new AQuery(arActivity).id(photoView).image(
                "/sdcard/yiban/images/pic_take_photo.jpg", true, true,
                300, R.drawable.err,
                new PhotoTakenCallback(this, camera));
    }

    /**
     * A camera left from an earlier surface is released before a new one is opened.
     */
    @Override public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera != null) {
                try {
                    camera.stopPreview();
                } catch (Exception e) {
                }
                try {
                    camera.release();
                } catch (Exception e) {
                }
                camera = null;
            }
        } catch (Exception e) {
        }
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            arActivity.camera = camera;
            // On any failure the camera is released and left null, and surfaceChanged and
            // capturePhoto then catch the resulting exceptions.
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            try {
                if (camera != null) {
                    try {
                        camera.stopPreview();
                    } catch (Exception e2) {
                    }
                    try {
                        camera.release();
                    } catch (Exception e2) {
                    }
                    camera = null;
                }
            } catch (Exception e2) {
            }
        }
    }

    @Override public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            try {
                List<Camera.Size> previewSizes = Compatibility.getSupportedPreviewSizes(parameters);

                // Offset each size by the surface size before sorting, then add it back for the chosen one
                for (Camera.Size s : previewSizes) {
                    s.width = s.width - w;
                    s.height = s.height - h;
                }

                Collections.sort(previewSizes, new CameraSizeComparator());

                // Adding w and h back gives the last size in CameraSizeComparator order. For
                // example, 1920 by 1080 on a 1080 by 1920 surface is stored as 840 by -840 and set
                // back to 1920 by 1080.
                parameters.setPreviewSize(w + previewSizes.get(previewSizes.size() - 1).width, previewSizes.get(previewSizes.size() - 1).height + h);
            } catch (Exception e) {
                // Used when the size list cannot be read or sorted.
                parameters.setPreviewSize(arActivity.screenWidth, arActivity.screenHeight);
            }

            parameters.setRotation(90);
            camera.setParameters(parameters);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            if (camera != null) {
                try {
                    camera.stopPreview();
                } catch (Exception e) {
                }
                try {
                    camera.release();
                } catch (Exception e) {
                }
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
