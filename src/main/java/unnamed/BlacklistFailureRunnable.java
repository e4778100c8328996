/*
 * UI-thread half of a failed blacklist request from AddBlacklistTask: it closes the progress
 * dialog the task was given and shows a short failure toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.qh.half.R;

class BlacklistFailureRunnable implements Runnable {
    private final ProgressDialog dialog;
    final AddBlacklistTask task;

    BlacklistFailureRunnable(AddBlacklistTask task, ProgressDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    public void run() {
        dialog.dismiss();
        Toast.makeText(task.activity.getApplicationContext(), R.string.Move_into_blacklist_failure, Toast.LENGTH_SHORT).show();

    }
};
