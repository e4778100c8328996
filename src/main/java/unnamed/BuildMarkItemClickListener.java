/*
 * Opens BuildMarkActivity for one building row, passing its id and name as the lbstag_id and
 * lbstag_title extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v3.BuildMarkActivity;
import com.qh.half.adapter.BuildMarkWithCityAdapter;
import com.qh.half.model.BuildMarkData;

/**
 * 至建筑
 * 
 */
public class BuildMarkItemClickListener implements View.OnClickListener {

  final BuildMarkWithCityAdapter adapter;

  public BuildMarkItemClickListener(BuildMarkWithCityAdapter adapter, BuildMarkData data) {
    this.adapter = adapter;
    this.data = data;
  }

  private final BuildMarkData data;


  @Override
  public void onClick(View v) {
    // The adapter's context is the Intent's source and, cast to Activity, also starts it, so it
    // must be an Activity.
    Intent intent = new Intent(adapter.context, BuildMarkActivity.class);
    intent.putExtra("lbstag_id", data.getId());
    intent.putExtra("lbstag_title", data.getName());
    ((Activity) adapter.context).startActivity(intent);
  }
}
