/*
 * Gson TypeToken subclass that captures the type ArrayList<LeftPhoto>, so a JSON array can be
 * parsed into that list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.fragment.v3.FocusFragment;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

public class FocusPhotoListType extends TypeToken<ArrayList<LeftPhoto>> {

	final FocusFragment fragment;

	public FocusPhotoListType(FocusFragment fragment1) {
		this.fragment = fragment1;
	}
}
