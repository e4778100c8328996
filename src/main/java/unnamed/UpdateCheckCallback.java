/*
 * Update-check callback: parses version, title, context and url from the JSON reply and passes
 * them, with a fixed download folder, to a new UpdateManager that is not kept.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.UpdateManager;

import com.qh.half.activity.TabHostActivity;

import org.json.JSONObject;

public class UpdateCheckCallback implements JsonTask.JsonCallBack {

	final TabHostActivity activity;

	public UpdateCheckCallback(TabHostActivity activity) {

		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int status, String str) {
		try {
			// A missing key or malformed JSON is caught and logged, and no UpdateManager is
			// created.
			JSONObject obj1 = new JSONObject(str);
			// 版本号
			String version = obj1.getString("version");
			// 更新标题
			String menu = obj1.getString("title");
			// 更新描述
			String description = obj1.getString("context");
			// 下载地址
			String pathUrl = obj1.getString("url");
			// 存放路径
			String pathName = "/sdcard/yiban/apk/";
			// 初始化对象
			new UpdateManager(activity.context2, version, menu, description,
					pathUrl, pathName);

		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}

	@Override
	public void getError(int Http_Status) {
	}
}
