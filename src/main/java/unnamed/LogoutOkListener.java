package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Logs out on this device: drops the stored login and closes the user card.
 */
final class LogoutOkListener implements DialogInterface.OnClickListener {
    private AccountActionListener listener;

    LogoutOkListener(AccountActionListener listener) {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        AppConfig.loginString = "";
        SharedPreferences.Editor editor = this.listener.view.activity.getSharedPreferences("login", 0).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        editor.commit();
        this.listener.view.activity.finish();
    }
}
