/*
 * Gson type token for ArrayList<LeftPhoto>, keeping the element type at runtime; it holds the
 * HotAndNewActivity that created it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.HotAndNewActivity;
import com.qh.half.model.LeftPhoto;

import java.util.ArrayList;

public class HotAndNewListTypeToken extends TypeToken<ArrayList<LeftPhoto>>{
	final HotAndNewActivity activity;

	public HotAndNewListTypeToken(HotAndNewActivity activity){
		this.activity = activity;
	}
}
