/*
 * Runnable that scrolls the activity's scrollView back to its top-left corner each time it runs.
 */
package unnamed;

import com.qh.half.activity.v3.DetailsTrifleGridViewLadyBroActivity;

public class TrifleGridScrollTopRunnable implements Runnable {
    final DetailsTrifleGridViewLadyBroActivity activity;

    public TrifleGridScrollTopRunnable(DetailsTrifleGridViewLadyBroActivity act) {
        activity = act;
    }

    @Override public void run() {
        activity.scrollView.scrollTo(0, 0);
    }
}
