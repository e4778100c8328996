/*
 * Orders Camera.Size values by width times height, largest first. A 1920x1080 size sorts before
 * 1280x720, and equal areas compare as 0. Because the comparator is raw, it casts each element, so
 * the list being sorted must hold only Camera.Size.
 */
package unnamed;

import android.hardware.Camera;

import com.qh.half.activity.camera2.CameraBestSize;

import java.util.Comparator;

// 按面积从大到小排列尺寸
public class PictureAreaComparator implements Comparator
{
	final CameraBestSize bestSize;
	
	public PictureAreaComparator(CameraBestSize ref)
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
