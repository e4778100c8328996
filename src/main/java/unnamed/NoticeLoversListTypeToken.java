/*
 * Gson type token that supplies the generic type ArrayList of NoticeLoversData when a JSON array
 * is parsed.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.half.activity.v3.NoticeLoversActivity;
import com.qh.half.model.NoticeLoversData;

import java.util.ArrayList;

public class NoticeLoversListTypeToken extends TypeToken<ArrayList<NoticeLoversData>> {

	final NoticeLoversActivity activity;

	public NoticeLoversListTypeToken(NoticeLoversActivity activity) {
		super();
		this.activity = activity;
	}
}
