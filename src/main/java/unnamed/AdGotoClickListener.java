/*
 * Click handler for the ad page's go button. It opens ClassActivity for the category passed to
 * AdActivity and then closes the ad page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.AdActivity;
import com.qh.half.activity.ClassActivity;

public class AdGotoClickListener implements View.OnClickListener {

	final AdActivity activity;

	public AdGotoClickListener(AdActivity activity) {
		this.activity = activity;
	}

	/**
	 * 进入该分类的图片列表，并关闭本页
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ClassActivity.class);
		// The id is read under "CLASS_ID" and forwarded under "class_id", so the two keys differ
		// in case. If the extra is absent, ClassActivity receives null.
		intent.putExtra("class_id", activity.getIntent().getStringExtra("CLASS_ID"));
		activity.startActivity(intent);
		// Finishing after the start removes the ad page from the back stack, so pressing back in
		// ClassActivity does not return to it.
		activity.finish();
	}
}
