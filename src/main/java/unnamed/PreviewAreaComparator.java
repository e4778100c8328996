/*
 * Sorts preview Camera.Size values from largest to smallest area, with width times height as the
 * key. For example, 1280x720 (921600) comes before 640x480 (307200). Equal areas return 0, and any
 * element that is not a Camera.Size fails at the cast.
 */
package unnamed;

import android.hardware.Camera;

import com.qh.half.activity.camera2.CameraBestSize;

import java.util.Comparator;

// 按面积从大到小排列尺寸
public class PreviewAreaComparator implements Comparator
{
	final CameraBestSize bestSize;
	
	public PreviewAreaComparator(CameraBestSize ref)
	{
		this.bestSize = ref;
	}
	
	@Override
	public int compare(Object object1, Object object2)
	{
		return compareArea((Camera.Size)object1, (Camera.Size)object2);
	}

	public int compareArea(Camera.Size camera_org, Camera.Size camera_dest) 
	{
        int area_org = camera_org.height * camera_org.width;
        int area_dest = camera_dest.height * camera_dest.width;
        if (area_dest < area_org)
            return -1;
        if (area_dest > area_org)
            return 1;
        return 0;
	}
}
