/*
 * Gson TypeToken that captures BuildMarkSelectedData as a generic type for deserialization,
 * holding an upload activity reference alongside.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.camera.Upload2Activity;
import com.qh.half.model.BuildMarkSelectedData;

public class BuildMarkTypeToken extends TypeToken<BuildMarkSelectedData> {

	final Upload2Activity activity;

	public BuildMarkTypeToken(Upload2Activity activity) {
		super();
		this.activity = activity;
	}

}
