/*
 * Binds one apply item to a click. The data captured at construction goes to loadDataApply, so
 * each instance always applies for the same item.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v3.SecretActivity;
import com.qh.half.model.SecretListData;

public class SecretApplyClickListener implements View.OnClickListener{
    final SecretActivity activity;
	private final SecretListData applyData;

	public SecretApplyClickListener(SecretActivity activity,SecretListData applyData){
	   this.activity = activity;
	   this.applyData=applyData;
    }

	@Override
	public void onClick(View v) {
		activity.loadDataApply(applyData);
	}
}
