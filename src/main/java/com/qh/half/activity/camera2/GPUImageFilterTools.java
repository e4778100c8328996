/*
 * Maps four adjustment types to GPUImage filters and converts a 0-100 progress value into each
 * filter's parameter. createFilterForType builds a filter for a type. A FilterAdjuster wraps that
 * filter, and its adjust method is called with each new progress value. FilterList only holds an
 * ordered list of types.
 */
package com.qh.half.activity.camera2;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * 滤镜工具：调节亮度、色调、饱和度、对比度
 */
public class GPUImageFilterTools {

	public interface OnGpuImageFilterChosenListener {
		void onGpuImageFilterChosenListener(GPUImageFilter filter);
	}

	public enum FilterType {
		BRIGHTNESS, HUE, SATURATION, CONTRAST
	}

	public static class FilterList {
		public List<FilterType> filters = new LinkedList<FilterType>();
	}

	public static GPUImageFilter createFilterForType(Context context, FilterType type) {
		switch (type) {
		case BRIGHTNESS:
			return new GPUImageBrightnessFilter();
		case HUE:
			return new GPUImageHueFilter();
		case SATURATION:
			return new GPUImageSaturationFilter();
		// Covers CONTRAST and any type not matched above.
		default:
			return new GPUImageContrastFilter();
		}
	}

	/**
	 * 把 0~100 的进度换成滤镜的取值：亮度 -1~1，色调 0~360，饱和度和对比度 0~2（50 为原图）
	 */
	public static class FilterAdjuster {
		/**
		 * Fixed at construction; adjust always acts on this one filter.
		 */
		private final GPUImageFilter filter;

		public FilterAdjuster(GPUImageFilter filter) {
			this.filter = filter;
		}

		/**
		 * Examples: 75 gives brightness 0.5, hue 270, or saturation/contrast 1.5. 0 gives -1, 0
		 * and 0 respectively.
		 */
		public void adjust(int percentage) {
			// Dispatches on the runtime filter class. A filter of any other class is left
			// unchanged.
			if (filter instanceof GPUImageBrightnessFilter) {
				((GPUImageBrightnessFilter) filter).setBrightness((percentage - 50) / 50f);
			} else if (filter instanceof GPUImageHueFilter) {
				((GPUImageHueFilter) filter).setHue(percentage * 3.6f);
			} else if (filter instanceof GPUImageSaturationFilter) {
				((GPUImageSaturationFilter) filter).setSaturation(percentage / 50f);
			} else if (filter instanceof GPUImageContrastFilter) {
				((GPUImageContrastFilter) filter).setContrast(percentage / 50f);
			}
		}
	}
}
