/*
 * Click listener bound to one row of the lovers billboard; a tap starts CoteLoversActivity from
 * the adapter's context, passing the couple's id under "lovers_id".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v3.CoteLoversActivity;
import com.qh.half.adapter.NoticeLoversAdapter;
import com.qh.half.model.NoticeLoversData;

/**
 * Row click of the lovers billboard: opens the couple's page.
 */
public class NoticeLoversItemClickListener implements View.OnClickListener {

	final NoticeLoversAdapter adapter;
	private final NoticeLoversData lovers;

	public NoticeLoversItemClickListener(NoticeLoversAdapter adapter, NoticeLoversData lovers) {
		this.adapter = adapter;
		this.lovers = lovers;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, CoteLoversActivity.class);
		// The id comes from the data given when the listener was created, not from the clicked
		// view.
		intent.putExtra("lovers_id", lovers.getLovers_id());
		adapter.context.startActivity(intent);
	}
}
