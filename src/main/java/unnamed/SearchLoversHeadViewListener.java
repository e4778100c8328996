/*
 * When the adapter reports a head item, shows it through the activity's static showHeadView. It
 * then empties the list and drops the load-more footer, so only the head content remains.
 */
package unnamed;

import com.qh.half.activity.v3.SearchLoversActivity;
import com.qh.half.adapter.SearchLoverAdapter;
import com.qh.half.model.LoversData;

import java.util.ArrayList;

public class SearchLoversHeadViewListener implements SearchLoverAdapter.UpdateHeadViewListener{
    final SearchLoversActivity activity;

	public SearchLoversHeadViewListener(SearchLoversActivity activity){
	   this.activity = activity;
    }

	@Override
	public void callback(LoversData headData) {
		SearchLoversActivity.showHeadView(activity, headData);
		// A new empty list replaces the rows rather than clearing the old one, and the notify call
		// redraws the now empty list.
		activity.adapter.setDatas(new ArrayList<LoversData>());
		activity.adapter.notifyDataSetChanged();
		activity.listView.removeFootView();
	}
}
