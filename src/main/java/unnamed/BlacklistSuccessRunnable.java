/*
 * UI-thread half of a successful blacklist request from AddBlacklistTask: it closes the progress
 * dialog the task was given and shows a short success toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.qh.half.R;

class BlacklistSuccessRunnable implements Runnable {
    private final ProgressDialog dialog;
    final AddBlacklistTask task;

    BlacklistSuccessRunnable(AddBlacklistTask task, ProgressDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    public void run() {
        dialog.dismiss();
        Toast.makeText(task.activity.getApplicationContext(), R.string.Move_into_blacklist_success, Toast.LENGTH_SHORT).show();

    }
};
