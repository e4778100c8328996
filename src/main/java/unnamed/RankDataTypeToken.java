/*
 * Gson type token that captures ArrayList<GameRankData> for parsing the ranking list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.model.GameRankData;

import java.util.ArrayList;

class RankDataTypeToken extends TypeToken<ArrayList<GameRankData>>
{
	final RankDialogCallback callback;

	RankDataTypeToken(RankDialogCallback callback)
	{
		this.callback = callback;
	}
}
