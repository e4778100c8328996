/*
 * Paged loader callback for the font list: a successful response either replaces the adapter's
 * items on page 1 or appends to them, advances the page, and shows or removes the footer by the
 * "isnext" flag.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.camera3.FontCameraActivity;

import java.util.ArrayList;

import org.json.JSONObject;

// 字体-获取字体列表回调
public class FontListCallback implements JsonTask.JsonCallBack {

	final FontCameraActivity activity;

	public FontListCallback(FontCameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String jsonString) {
		try {
			JSONObject json = new JSONObject(jsonString);
			if (json.getString("result").equals("1")) {
				JSONObject data = json.getJSONObject("data");
				ArrayList<String> list = new Gson().fromJson(data.getString("list"), new TypeToken<ArrayList<String>>() {
				}.getType());
				// Page 1 means a fresh load, so its items replace the list instead of being added.
				if (activity.adapter.getPage() == 1) {
					activity.adapter.setDatas(list);
				} else {
					activity.adapter.getDatas().addAll(list);
				}
				// The page moves on after each successful response, e.g. once page 1 is loaded the
				// next footer load asks for page 2.
				activity.adapter.setPage(activity.adapter.getPage() + 1);
				// isnext "1" keeps the footer so reaching the end loads again; any other value
				// removes it.
				if (data.getString("isnext").equals("1")) {
					activity.list_view_font.showFootView();
				} else {
					activity.list_view_font.removeFootView();
				}
				activity.adapter.notifyDataSetChanged();
			} else {
				SM.toast(activity.context, "加载失败");
			}
		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}

	@Override
	public void getError(int what) {
		// On request failure the footer is removed so the list stops asking for more.
		activity.list_view_font.removeFootView();
	}
}
