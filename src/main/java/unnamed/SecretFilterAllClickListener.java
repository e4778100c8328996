/*
 * Sets the sex filter to "0" and reloads the secret list; the orderBy chosen by the sort listeners
 * is kept.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v3.SecretActivity;

public class SecretFilterAllClickListener implements View.OnClickListener{
    final SecretActivity activity;

	public SecretFilterAllClickListener(SecretActivity activity){
	   this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.sex = "0";
		activity.loadDatas();
	}
}
