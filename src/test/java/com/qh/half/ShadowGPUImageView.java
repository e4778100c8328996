package com.qh.half;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The host's GPU for GPUImageView: Robolectric has no OpenGL ES, so GPUImage refuses to start and capture()
 * would wait for a GL thread forever. This keeps the image and filter the app sets and captures the image
 * centre-cropped to the view's size without running shaders (the tone curves shipped in assets are identity
 * curves, so they would leave it as it is). Used with @Config(instrumentedPackages = "jp.co.cyberagent.android.gpuimage").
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
	protected Bitmap capture() {
		int w = real.getWidth() > 0 ? real.getWidth() : image.getWidth();
		int h = real.getHeight() > 0 ? real.getHeight() : image.getHeight();
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		float scale = Math.max((float) w / image.getWidth(), (float) h / image.getHeight());
		int cw = (int) (w / scale), ch = (int) (h / scale);
		int x = (image.getWidth() - cw) / 2, y = (image.getHeight() - ch) / 2;
		new Canvas(out).drawBitmap(image, new Rect(x, y, x + cw, y + ch), new Rect(0, 0, w, h), null);
		return out;
	}
}
