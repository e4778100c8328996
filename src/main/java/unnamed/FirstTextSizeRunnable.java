/*
 * Runnable that sets overturnText01 on the shape-choosing activity to text size 16 in the
 * TextView's default scaled units.
 */
package unnamed;

import com.qh.half.activity.camera.ChoosePicShapeActivity;

public class FirstTextSizeRunnable implements Runnable {

	final ChoosePicShapeActivity activity;

	public FirstTextSizeRunnable(ChoosePicShapeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.overturnText01.setTextSize(16);
	}

}
