package unnamed;

import android.view.View;

import com.qh.half.adapter.NoticeLoversAdapter;
import com.qh.half.model.NoticeLoversData;

/**
 * Row click of the lovers billboard. A row carries only the couple's names and love index (no
 * couple id), so there is no page to open: the click is taken so the row does not pass it on.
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
	}
}
