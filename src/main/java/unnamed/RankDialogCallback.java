package unnamed;

import android.app.AlertDialog;
import android.plus.JsonTask;

import com.google.gson.Gson;
import com.qh.half.activity.GameActivity;
import com.qh.half.model.GameRankData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RankDialogCallback
	implements JsonTask.JsonCallBack
{
	final GameActivity activity;

	public RankDialogCallback(GameActivity paramGameActivity)
	{
		this.activity = paramGameActivity;
	}

	@Override
	public void getError(int paramInt)
	{
	}

	@Override
	public void getJsonCallBack(int rv, String paramString)
	{
		try
		{
			JSONObject localJSONObject = new JSONObject(paramString);
			ArrayList list = (ArrayList)new Gson().fromJson(localJSONObject.getString("rank_top"), new RankDataTypeToken(this).getType());
			if (list.size() > 0)
			{
				String[] arrayOfString = new String[list.size()];
				for (int i = 0; i < arrayOfString.length; i++)
					arrayOfString[i] = ("第" + String.valueOf(i + 1) + "名" + "    " + ((GameRankData)list.get(i)).getName() + "    " + ((GameRankData)list.get(i)).getScore() + "盒礼物");
				AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity.context).setItems(arrayOfString, null);
				localBuilder.setCancelable(true);
				localBuilder.setTitle("排行榜");
				localBuilder.setPositiveButton("确定", new RankDialogDismissListener(this));
				localBuilder.show();
			}
			return;
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
	}
}
