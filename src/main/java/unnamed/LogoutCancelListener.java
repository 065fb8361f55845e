/*
 * Negative-button handler that keeps nothing from its AccountActionListener and does nothing on
 * click, so the dialog just closes.
 */
package unnamed;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {
    LogoutCancelListener(AccountActionListener listener) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
