/*
 * Gson TypeToken subclass that captures the type ArrayList<IndexPhotoData>, letting a JSON array
 * be parsed into that list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.fragment.v3.HomeFragment;
import com.qh.half.model.IndexPhotoData;

import java.util.ArrayList;

public class HomeIndexPhotoListTypeToken extends TypeToken<ArrayList<IndexPhotoData>> {

	final HomeFragment fragment;

	public HomeIndexPhotoListTypeToken(HomeFragment fragment1){
		this.fragment = fragment1;
	}
}
