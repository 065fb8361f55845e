/*
 * Shows the exception's toString() text, class name included, as a short toast on the activity
 * held at task.listener.parent.
 */
package unnamed;

import android.widget.Toast;

final class UsernameErrorRunnable implements Runnable {
    private ChangeUsernameTask task;
    private Exception error;

    UsernameErrorRunnable(ChangeUsernameTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        Toast.makeText(this.task.listener.parent.activity, this.error.toString(), Toast.LENGTH_SHORT).show();
    }
}
