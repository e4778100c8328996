/*
 * Parses the sticker list reply. When result is "1" it reads data.list into CharletData items via
 * Gson, using ChartletTypeToken for the list type, and any other result shows a load-failure
 * toast. Malformed JSON or a missing field throws inside the try block, and the exception is only
 * logged, so the user sees no toast in that case.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.half.activity.camera3.ChartletCamera3Activity;
import com.qh.half.model.CharletData;

import java.util.ArrayList;

import org.json.JSONObject;

// 贴图-获取贴图列表回调
public class ChartletJsonCallback implements JsonTask.JsonCallBack
{
	final ChartletCamera3Activity activity;
	
	public ChartletJsonCallback(ChartletCamera3Activity ref)
	{
		this.activity = ref;
	}
	
	@Override
	public void getJsonCallBack(int what, String url)
	{
		try
		{
			JSONObject json = new JSONObject(url);
			if(json.getString("result").equals("1"))
			{
				JSONObject json2 = json.getJSONObject("data");
				ArrayList<CharletData> list = new Gson().fromJson(json2.getString("list"), new ChartletTypeToken(this).getType());
			}
			else
			{
				SM.toast(activity.context, "加载失败");
			}
		}
		catch (Exception e)
		{
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int what)
	{
		
	}
}
