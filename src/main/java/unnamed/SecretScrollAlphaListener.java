/*
 * Fades SecretActivity's alphaLayout as the list scrolls, setting its alpha to firstVisibleItem
 * divided by count. For example, first visible item 3 of a count of 12 gives 0.25.
 */
package unnamed;

import android.os.Build;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;

import com.qh.half.activity.v3.SecretActivity;

public class SecretScrollAlphaListener  implements ListViewWithAutoLoad.ScrollFirstViewListener{

	final SecretActivity activity;

	public SecretScrollAlphaListener(SecretActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(int count, int firstVisibleItem) {
		// View.setAlpha is only available from API 11
		if (Build.VERSION.SDK_INT>10) {		
			// Both values are cast to float so the fraction is kept; integer division would give 0
			// until the last item. With count 0, float division gives NaN or infinity instead of
			// throwing.
			float alp=(float)firstVisibleItem/(float)count;
			try {
				// Any failure while setting alpha is logged and ignored, so scrolling carries on.
				activity.alphaLayout.setAlpha(alp);
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
	}

}
