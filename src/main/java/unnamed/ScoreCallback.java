/*
 * Reply handler for score submissions that ignores both the reply and any error, so failures stay
 * silent.
 */
package unnamed;

import android.plus.JsonTask;

class ScoreCallback
	implements JsonTask.JsonCallBack
{
	final GameScoreBridge bridge;

	ScoreCallback(GameScoreBridge bridge)
	{
		this.bridge = bridge;
	}

	@Override
	public void getError(int id)
	{
	}

	@Override
	public void getJsonCallBack(int id, String jsonStr)
	{
	}
}
