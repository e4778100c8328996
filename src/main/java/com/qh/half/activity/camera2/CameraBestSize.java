/*
 * Picks one camera size from a supported list. It sorts a copy with the given comparator and
 * returns the first size whose width is at most maxWidth, or the last one if none fit. Both public
 * methods share pick and differ only in the comparator.
 */
package com.qh.half.activity.camera2;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PictureAreaComparator;
import unnamed.PreviewAreaComparator;

/**
 * 选择相机的预览尺寸和拍照尺寸：按面积从大到小，取第一个宽不超过 maxWidth 的
 */
public class CameraBestSize {

	@SuppressWarnings("unchecked")
	public Camera.Size getPreviewSize(List<Camera.Size> sizes, int maxWidth) {
		// Sorting a copy leaves the caller's list in its original order.
		List<Camera.Size> list = new ArrayList<Camera.Size>(sizes);
		Collections.sort(list, new PreviewAreaComparator(this));
		return pick(list, maxWidth);
	}

	@SuppressWarnings("unchecked")
	public Camera.Size getPictureSize(List<Camera.Size> sizes, int maxWidth) {
		List<Camera.Size> list = new ArrayList<Camera.Size>(sizes);
		Collections.sort(list, new PictureAreaComparator(this));
		return pick(list, maxWidth);
	}

	private Camera.Size pick(List<Camera.Size> list, int maxWidth) {
		// The first fit in sorted order wins. For example, widths 1920, 1280, 640 with maxWidth
		// 1280 give 1280.
		for (Camera.Size size : list) {
			if (size.width <= maxWidth) {
				return size;
			}
		}
		// 都比 maxWidth 大时取最小的
		return list.isEmpty() ? null : list.get(list.size() - 1);
	}
}
