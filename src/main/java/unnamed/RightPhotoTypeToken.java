/*
 * Gson type token for RightPhoto, used by the right-photo publish callback to deserialize the
 * reply.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.RightPhoto;

class RightPhotoTypeToken extends TypeToken<RightPhoto> {

	final PublishRightPhotoCallback callback;

	RightPhotoTypeToken(PublishRightPhotoCallback callback) {
		super();
		this.callback = callback;
	}
}
