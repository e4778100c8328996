/*
 * JsonTask subclass that passes its arguments straight to JsonTask and also keeps the fans adapter
 * it was built for.
 */
package unnamed;

import android.content.Context;
import android.plus.JsonTask;

import com.qh.half.adapter.SearchMyFansAdapter;

public class UnfollowFansTask extends JsonTask {

	public UnfollowFansTask(SearchMyFansAdapter adapter1,Context context, String url,
							JsonTask.JsonCallBack jsonCallBack, int id, boolean loading) {
		super(context, url, jsonCallBack, id, loading);
		this.adapter = adapter1;
	}

	final SearchMyFansAdapter adapter;
}
