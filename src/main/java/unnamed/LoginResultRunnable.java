package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message for a refused login; the login screen stays open.
 */
final class LoginResultRunnable implements Runnable {
    private LoginTask task;
    private ApiResponse result;

    LoginResultRunnable(LoginTask task, ApiResponse result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(this.task.listener.parent.activity, this.result.status.message, Toast.LENGTH_SHORT).show();
    }
}
