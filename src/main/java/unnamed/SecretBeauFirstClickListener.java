/*
 * Opens the screen for the first entry of a beau list. If that entry's score flag is "1" the
 * evaluate screen opens, otherwise the task screen, with the entry's beau id passed as the beau_id
 * extra. A null or empty list makes the click do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v3.EvaluateSecretActivity;
import com.qh.half.activity.v3.SecretActivity;
import com.qh.half.activity.v3.TaskSecretActivity;
import com.qh.half.model.SecretBeauData;

import java.util.ArrayList;

public class SecretBeauFirstClickListener implements View.OnClickListener{
    final SecretActivity activity;
	private final ArrayList beauList;

	public SecretBeauFirstClickListener(SecretActivity activity,ArrayList beauList){
	   this.activity = activity;
	   this.beauList =beauList;
    }

	@Override
	public void onClick(View v) {
		if (beauList != null) {
			if (beauList.size() > 0) {
				// The list is raw, so a non-SecretBeauData element fails this cast. getIs_score
				// must be non-null, since equals is called on it.
				if (((SecretBeauData) beauList.get(0)).getIs_score().equals("1")) {
					// The Intent is kept in the activity's shared intent field, which replaces any
					// earlier one.
					activity.intent = new Intent(activity.context, EvaluateSecretActivity.class);
				} else {
					activity.intent = new Intent(activity.context, TaskSecretActivity.class);
				}
				activity.intent.putExtra("beau_id", ((SecretBeauData) beauList.get(0)).getBeau_id());
				activity.startActivity(activity.intent);
			}
		}
	}
}
