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
	public void getError(int paramInt)
	{
	}

	@Override
	public void getJsonCallBack(int rv, String paramString)
	{
	}
}
