/*
 * Sets the sex filter to "2" and reloads the secret list; the orderBy chosen by the sort listeners
 * is kept.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v3.SecretActivity;

public class SecretFilterTwoClickListener implements View.OnClickListener{
    final SecretActivity activity;

	public SecretFilterTwoClickListener(SecretActivity activity){
	   this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.sex = "2";
		activity.loadDatas();
	}
}
