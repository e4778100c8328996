/*
 * Runnable that sets overturnText02 on the shape-choosing activity to text size 16 in the
 * TextView's default scaled units.
 */
package unnamed;

import com.qh.half.activity.camera.ChoosePicShapeActivity;

public class SecondTextSizeRunnable implements Runnable {

	final ChoosePicShapeActivity activity;

	public SecondTextSizeRunnable(ChoosePicShapeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.overturnText02.setTextSize(16);
	}
}
