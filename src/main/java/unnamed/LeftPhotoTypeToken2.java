/*
 * Gson type token for an ArrayList of LeftPhoto, which LoginListCallback uses to parse the
 * "left_photo" array.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

class LeftPhotoTypeToken2 extends TypeToken<ArrayList<LeftPhoto>> {

	final LoginListCallback owner;

	LeftPhotoTypeToken2(LoginListCallback loginlistcallback) {
		super();
		owner = loginlistcallback;
	}
}
