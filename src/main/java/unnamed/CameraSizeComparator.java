/*
 * Orders camera sizes ascending by width plus height, so a 640x480 size (sum 1120) sorts before a
 * 1280x720 size (sum 2000).
 */
package unnamed;

import android.hardware.Camera;

import java.util.Comparator;

class CameraSizeComparator implements Comparator {
	public int compare(Object paramObject1, Object paramObject2) {
		return compareSize((Camera.Size) paramObject1, (Camera.Size) paramObject2);
	}

	public int compareSize(Camera.Size paramSize1, Camera.Size paramSize2) {
		return Float.compare((paramSize1.width + paramSize1.height), (paramSize2.width + paramSize2.height));
	}
}
