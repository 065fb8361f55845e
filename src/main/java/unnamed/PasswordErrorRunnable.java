/*
 * Shows a failed password change as a short toast on the activity reached through the task's
 * listener.
 */
package unnamed;

import android.widget.Toast;

final class PasswordErrorRunnable implements Runnable {
    private ChangePasswordTask task;
    private Exception error;

    PasswordErrorRunnable(ChangePasswordTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        // toString gives the exception's class name along with its message.
        Toast.makeText(this.task.listener.parent.activity, this.error.toString(), Toast.LENGTH_SHORT).show();
    }
}
