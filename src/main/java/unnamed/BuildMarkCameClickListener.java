/*
 * Handles a tap on one cell of a BuildMarkCameGridViewAdapter grid, reaching the adapter's context
 * and type through its static accessors. The cell at position 7 opens FootmarkActivity, and any
 * other cell opens OthersCerterActivity for that cell's user. The Intent is stored in the
 * adapter's shared intent field before it is started.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.OthersCerterActivity;
import com.qh.half.activity.v3.FootmarkActivity;
import com.qh.half.adapter.BuildMarkCameGridViewAdapter;
import com.qh.half.model.CameData;
import com.qh.half.utils.Utils;

public class BuildMarkCameClickListener implements View.OnClickListener {

    final BuildMarkCameGridViewAdapter adapter;

    public BuildMarkCameClickListener(BuildMarkCameGridViewAdapter adapter, CameData data, int position) {
      this.adapter = adapter;
      this.data = data;
      this.position = position;
    }

    private final CameData data;
    private final int position;

    @Override
    public void onClick(View v) {
      // Every branch sits under this check: when the current user's id equals the cell's user id,
      // the tap does nothing, even at position 7.
      if (!Utils.get_user_id(BuildMarkCameGridViewAdapter.accessContext(adapter)).equals(data.getUser_id())) {
        if (position == 7) {
          adapter.intent = new Intent(BuildMarkCameGridViewAdapter.accessContext(adapter), FootmarkActivity.class);
          adapter.intent.putExtra("lbstag_id", BuildMarkCameGridViewAdapter.accessType(adapter)); // 地标id
          ((Activity) BuildMarkCameGridViewAdapter.accessContext(adapter)).startActivity(adapter.intent);
        } else {
          adapter.intent = new Intent(BuildMarkCameGridViewAdapter.accessContext(adapter), OthersCerterActivity.class);
          adapter.intent.putExtra("USERID", data.getUser_id()); // 用户id参数
          ((Activity) BuildMarkCameGridViewAdapter.accessContext(adapter)).startActivity(adapter.intent);
        }
      }
    }
  }
