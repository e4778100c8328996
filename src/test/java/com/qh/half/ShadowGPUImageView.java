package com.qh.half;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's GPU for GPUImageView: Robolectric has no OpenGL ES, so GPUImage refuses to start and capture()
 * would wait for a GL thread forever. This keeps the image and filter the app sets and captures the image
 * centre-cropped to the view's size without running shaders (the tone curves shipped in assets are identity
 * curves, so they would leave it as it is), and hands out the GPUImage that the settings' blurred background asks for.
 * Registered for every run of the app in this host in robolectric.properties.
 */
@Implements(GPUImageView.class)
public class ShadowGPUImageView extends ShadowViewGroup {

	@RealObject
	GPUImageView real;
	Bitmap image;
	GPUImageFilter filter;

	@Implementation
	protected void __constructor__(Context context, AttributeSet attrs) {
	}

	@Implementation
	protected void setScaleType(GPUImage.ScaleType scaleType) {
	}

	@Implementation
	protected void setImage(Bitmap bitmap) {
		image = bitmap;
	}

	@Implementation
	protected void setFilter(GPUImageFilter f) {
		filter = f;
	}

	@Implementation
	protected GPUImageFilter getFilter() {
		return filter;
	}

	@Implementation
	protected void requestRender() {
	}

	@Implementation
	protected GPUImage getGPUImage() {
		ConfigurationInfo gles2 = new ConfigurationInfo();
		gles2.reqGlEsVersion = 0x20000;
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
		return new GPUImage(app);
	}

	@Implementation
	protected Bitmap capture() {
		int w = real.getWidth() > 0 ? real.getWidth() : image.getWidth();
		int h = real.getHeight() > 0 ? real.getHeight() : image.getHeight();
		float scale = Math.max((float) w / image.getWidth(), (float) h / image.getHeight());
		int cw = (int) (w / scale), ch = (int) (h / scale);
		int x = (image.getWidth() - cw) / 2, y = (image.getHeight() - ch) / 2;
		return Bitmap.createScaledBitmap(Bitmap.createBitmap(image, x, y, cw, ch), w, h, true);
	}
}
