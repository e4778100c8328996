/*
 * Opens the detail screen for one topic when its item is clicked. A list_mode of "1" chooses the
 * list-layout activity and any other value chooses the grid-layout one; both receive the topic id
 * as topic_id. The intent is stored in the adapter's intent field and started from the adapter's
 * context cast to Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v3.DetailsTrifleGridViewLadyBroActivity;
import com.qh.half.activity.v3.DetailsTrifleListViewLadyBroActivity;
import com.qh.half.adapter.LadyBroAdapter;
import com.qh.half.model.LadyBroData;

public class LadyBroClickListener implements View.OnClickListener {
    final LadyBroAdapter adapter;

    public LadyBroClickListener(LadyBroAdapter ladyBroAdapter,
            LadyBroData ladyBroData) {
        this.adapter = ladyBroAdapter;
        this.data = ladyBroData;
    }

    private final LadyBroData data;

    @Override
    public void onClick(View v) {
        if (data
                .getList_mode().equals("1")) {
            adapter.intent = new Intent(adapter.context,
                    DetailsTrifleListViewLadyBroActivity.class);
        } else {
            adapter.intent = new Intent(adapter.context,
                    DetailsTrifleGridViewLadyBroActivity.class);
        }
        adapter.intent.putExtra("topic_id", data
                .getTopic_id());
        ((Activity) adapter.context).startActivity(adapter.intent);
    }

}
