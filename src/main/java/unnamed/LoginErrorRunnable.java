/*
 * Shows a failed login's exception text as a short toast in the activity reached through task,
 * listener and parent.
 */
package unnamed;

import android.widget.Toast;

final class LoginErrorRunnable implements Runnable {
    private LoginTask task;
    private Exception error;

    LoginErrorRunnable(LoginTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        Toast.makeText(this.task.listener.parent.activity, this.error.toString(), Toast.LENGTH_SHORT).show();
    }
}
