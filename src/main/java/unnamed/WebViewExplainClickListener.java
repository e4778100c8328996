package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.ClassActivity;
import com.qh.half.activity.v3.WebViewExplainActivity;

public class WebViewExplainClickListener implements View.OnClickListener {

  final WebViewExplainActivity activity;

  public WebViewExplainClickListener(WebViewExplainActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the class page for classId, then finishes this screen so that going back skips it.
   */
  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.context, ClassActivity.class);
    intent.putExtra("class_id", activity.classId);
    activity.startActivity(intent);
    activity.finish();
  }
}
