/*
 * Gson type token describing TaskSecretData, used to parse a JSON object into that model.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.TaskSecretActivity;
import com.qh.half.model.TaskSecretData;

public class TaskSecretDataToken extends TypeToken<TaskSecretData> {

	final TaskSecretActivity activity;

	public TaskSecretDataToken(TaskSecretActivity activity) {
		this.activity = activity;
	}

}
