package unnamed;

import android.content.DialogInterface;

/**
 * Logs out on this device: drops the stored login and closes the user card.
 */
final class LogoutOkListener implements DialogInterface.OnClickListener {
    private AccountActionListener listener;

    LogoutOkListener(AccountActionListener listener) {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        AppConfig.clearLogin(this.listener.view.activity);
        this.listener.view.activity.finish();
    }
}
