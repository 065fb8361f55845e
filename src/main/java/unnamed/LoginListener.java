/*
 * Dialog button handler that starts LoginActivity from the activity of the listener's view.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2736040.LoginActivity;

final class LoginListener implements DialogInterface.OnClickListener {
    private AccountActionListener listener;

    LoginListener(AccountActionListener listener) {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The same activity serves as the intent's context and as the one that starts it.
        Intent intent = new Intent(this.listener.view.activity, LoginActivity.class);
        // The isExtends extra is always true on this path.
        intent.putExtra("isExtends", true);
        this.listener.view.activity.startActivity(intent);
    }
}
