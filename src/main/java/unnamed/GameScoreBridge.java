/*
 * Object exposed to the game page's JavaScript; the page can call only the methods marked
 * @JavascriptInterface.
 */
package unnamed;

import android.plus.JsonTask;
import android.webkit.JavascriptInterface;

import com.qh.half.activity.GameActivity;
import com.qh.half.share.UMShare;
import com.qh.half.utils.Utils;

public class GameScoreBridge
{
	final GameActivity activity;

	public GameScoreBridge(GameActivity activity)
	{
		this.activity = activity;
	}

	@JavascriptInterface
	public void submitScore(int score)
	{
		// The user id and score go into the request's query string, so score 42 adds &score=42.
		// The reply goes to ScoreCallback.
		new JsonTask(activity.context, "http://203.0.113.10:81/rank/half_game_rank.php?name=" + Utils.get_user_id(this.activity.context) + "&score=" + String.valueOf(score), new ScoreCallback(this), 0, false).asyncJson(null, true);
	}

	@JavascriptInterface
	public void share()
	{
		new UMShare();
	}
}
