/*
 * Sets orderBy to "1" and reloads the secret list; the sex filter chosen by the filter listeners
 * is kept.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v3.SecretActivity;

public class SecretSortOneClickListener implements View.OnClickListener{
    final SecretActivity activity;

	public SecretSortOneClickListener(SecretActivity activity){
	   this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.orderBy = "1";
		activity.loadDatas();
	}
}
