/*
 * Gson type token giving the ArrayList of NoticeLoversData type, the same type as
 * NoticeLoversListTypeToken, for parsing a JSON array into notice items.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.NoticeLoversActivity;
import com.qh.half.model.NoticeLoversData;

import java.util.ArrayList;

public class NoticeLoversTypeToken extends TypeToken<ArrayList<NoticeLoversData>> {

	final NoticeLoversActivity activity;

	public NoticeLoversTypeToken(NoticeLoversActivity activity) {
		super();
		this.activity = activity;
	}
}
