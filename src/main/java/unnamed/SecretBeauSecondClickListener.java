/*
 * Opens the screen for the second entry of a beau list. If that entry's score flag is "1" the
 * evaluate screen opens, otherwise the task screen, with the entry's beau id passed as the beau_id
 * extra. A null list, or one with fewer than two entries, does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v3.EvaluateSecretActivity;
import com.qh.half.activity.v3.SecretActivity;
import com.qh.half.activity.v3.TaskSecretActivity;
import com.qh.half.model.SecretBeauData;

import java.util.ArrayList;

public class SecretBeauSecondClickListener implements View.OnClickListener{
    final SecretActivity activity;
	private final ArrayList beauList;

	public SecretBeauSecondClickListener(SecretActivity activity,ArrayList beauList){
	   this.activity = activity;
	   this.beauList = beauList;
    }

	@Override
	public void onClick(View v) {
		 if (beauList!=null) {
			if (beauList.size() > 1) {
				// The list is raw, so a non-SecretBeauData element at index 1 fails this cast.
				// getIs_score must be non-null for equals to be called.
				if (((SecretBeauData) beauList.get(1)).getIs_score().equals("1")) {
					// The Intent is stored in the activity's shared intent field, which replaces
					// any earlier one.
					activity.intent = new Intent(activity.context, EvaluateSecretActivity.class);
				} else {
					activity.intent = new Intent(activity.context, TaskSecretActivity.class);
				}
				activity.intent.putExtra("beau_id",((SecretBeauData) beauList.get(1)).getBeau_id());
				activity.startActivity(activity.intent);
			}
		}
	}
}
