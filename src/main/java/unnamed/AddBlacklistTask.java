/*
 * Blacklists one chat user off the main thread and reports the outcome on the UI thread. run calls
 * the chat SDK, then posts either a success or a failure runnable to the activity. Each of those
 * dismisses the shared progress dialog and shows a toast.
 */
package unnamed;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.qh.half.activity.HuanXinChatActivity;

public class AddBlacklistTask implements Runnable {
    private final String userName;
    private final ProgressDialog progressDialog;
    /**
     * Package-visible so the result runnables can reach the activity's application context for
     * their toasts.
     */
    final HuanXinChatActivity activity;

    public AddBlacklistTask(HuanXinChatActivity activity, String userName, ProgressDialog progressDialog) {
        this.activity = activity;
        this.userName = userName;
        this.progressDialog = progressDialog;
    }

    public void run() {
        try {
            // 调用sdk的添加到黑名单方法
            EMContactManager.getInstance().addUserToBlackList(userName, false);
            // Only reached when the SDK call returned without throwing; the dialog is dismissed
            // inside the posted runnable because Android views must be touched on the UI thread.
            activity.runOnUiThread(new BlacklistSuccessRunnable(this, progressDialog));
        } catch (EaseMobException e) {
            e.printStackTrace();
            activity.runOnUiThread(new BlacklistFailureRunnable(this, progressDialog));
        }
    }

}
