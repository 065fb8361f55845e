/*
 * Shows the given message text unchanged as a short toast on the activity held at
 * task.listener.parent, the same activity the error runnable uses.
 */
package unnamed;

import android.widget.Toast;

final class UsernameMessageRunnable implements Runnable {
    private ChangeUsernameTask task;
    private String message;

    UsernameMessageRunnable(ChangeUsernameTask task, String message) {
        this.task = task;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.task.listener.parent.activity, this.message, Toast.LENGTH_SHORT).show();
    }
}
