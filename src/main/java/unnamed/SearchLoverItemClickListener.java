package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.adapter.SearchLoverAdapter;
import com.qh.half.model.LoversData;

/**
 * Opens the profile of the user a search row shows; a row's lovers_id is that user's id.
 */
public class SearchLoverItemClickListener implements View.OnClickListener {
    final SearchLoverAdapter adapter;
    private final LoversData lovers;

    public SearchLoverItemClickListener(SearchLoverAdapter adapter, LoversData lovers) {
        this.adapter = adapter;
        this.lovers = lovers;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), OthersCerterActivity.class);
        intent.putExtra("USERID", lovers.getLovers_id());
        adapter.getContext().startActivity(intent);
    }
}
