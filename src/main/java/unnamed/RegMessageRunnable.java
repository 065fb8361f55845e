package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.RegActivity;

/**
 * Shows the server's message for a refused registration, or the network error of a failed
 * request; the form stays open.
 */
final class RegMessageRunnable implements Runnable {
    private RegActivity activity;
    private String message;

    RegMessageRunnable(RegActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
    }
}
