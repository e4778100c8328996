/*
 * Gson TypeToken subclass that captures the type ArrayList<BuildMarkData>, so a JSON array can be
 * parsed into that list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.fragment.v3.HomeFragment;
import com.qh.half.model.BuildMarkData;

import java.util.ArrayList;

public class HomeBuildMarkListType extends TypeToken<ArrayList<BuildMarkData>> {

	final HomeFragment fragment;

	public HomeBuildMarkListType(HomeFragment fragment1) {
		this.fragment = fragment1;
	}
}
