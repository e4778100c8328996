/*
 * A plain View that, on every redraw, asks the hosting ARActivity's dataView to changeView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.qh.half.activity.v3.ARActivity;

public class ArOverlayView extends View {
  ARActivity activity;

  public ArOverlayView(final Context context) {
    super(context);
    // The context must be an ARActivity, or this cast throws ClassCastException.
    activity = (ARActivity) context;
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    if (activity.dataView != null) {
      activity.dataView.changeView();
    }
  }

}
