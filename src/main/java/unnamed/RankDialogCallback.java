/*
 * Turns the game ranking reply into a dialog. rank_top is parsed with Gson into GameRankData
 * items, each item becomes one line, and a cancelable list dialog titled "leaderboard" with an OK
 * button is shown.
 */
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

	public RankDialogCallback(GameActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Request failures are ignored, and no dialog appears.
	 */
	@Override
	public void getError(int id)
	{
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr)
	{
		try
		{
			JSONObject json = new JSONObject(jsonStr);
			// getString throws JSONException when rank_top is missing, which is caught and printed
			// below.
			ArrayList list = (ArrayList)new Gson().fromJson(json.getString("rank_top"), new RankDataTypeToken(this).getType());
			// An empty ranking shows no dialog.
			if (list.size() > 0)
			{
				String[] items = new String[list.size()];
				for (int i = 0; i < items.length; i++)
					items[i] = ("第" + String.valueOf(i + 1) + "名" + "    " + ((GameRankData)list.get(i)).getName() + "    " + ((GameRankData)list.get(i)).getScore() + "盒礼物");
				AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context).setItems(items, null);
				builder.setCancelable(true);
				builder.setTitle("排行榜");
				builder.setPositiveButton("确定", new RankDialogDismissListener(this));
				builder.show();
			}
			return;
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
