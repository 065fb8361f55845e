/*
 * Shows a message string from the password change as a short toast on the activity reached through
 * the task's listener.
 */
package unnamed;

import android.widget.Toast;

final class PasswordMessageRunnable implements Runnable {
    private ChangePasswordTask task;
    private String message;

    PasswordMessageRunnable(ChangePasswordTask task, String message) {
        this.task = task;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.task.listener.parent.activity, this.message, Toast.LENGTH_SHORT).show();
    }
}
