/*
 * Footer listener of the font list that calls the activity's loadDatas each time the auto-loading
 * list reaches its footer.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.camera3.FontCameraActivity;

/**
 * 字体列表到底时加载下一页
 */
public class FootViewListener implements ListViewWithAutoLoad.FootViewListener {

	final FontCameraActivity activity;

	public FootViewListener(FontCameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.loadDatas();
	}
}
