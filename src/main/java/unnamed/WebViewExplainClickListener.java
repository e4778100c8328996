package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.ClassActivity;
import com.qh.half.activity.v3.ThemeRewardsActivity;
import com.qh.half.activity.v3.WebViewExplainActivity;

public class WebViewExplainClickListener implements View.OnClickListener {

  final WebViewExplainActivity activity;

  public WebViewExplainClickListener(WebViewExplainActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the class page for classId, or without one the theme's rewards page, then finishes this
   * screen so that going back skips it.
   */
  @Override
  public void onClick(View v) {
    Intent intent;
    if (activity.classId != null && !activity.classId.trim().equals("")) {
      intent = new Intent(activity.context, ClassActivity.class);
      intent.putExtra("class_id", activity.classId);
    } else {
      intent = new Intent(activity.context, ThemeRewardsActivity.class);
      intent.putExtra("theme_id", activity.themeId);
    }
    activity.startActivity(intent);
    activity.finish();
  }
}
