/*
 * Footer listener of the class list that asks the activity for more data through loadDatas each
 * time the auto-loading list reaches its footer.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.ClassActivity;

public class ClassFootViewListener implements ListViewWithAutoLoad.FootViewListener {
	final ClassActivity activity;

	public ClassFootViewListener(ClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		// 滑到底部时按 adapter 中的页码加载下一页
		activity.loadDatas();
	}
}
