/*
 * Handles a tap on the account button of UserInfoView by showing one of two alert dialogs, chosen
 * by the login string captured when the view was built; each dialog button hands control to a
 * listener object that receives this instance.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.UserInfoActivity;

final class AccountActionListener implements View.OnClickListener {
    /**
     * Set only in the constructor and never re-read, so a login or logout that happens later is
     * not reflected until a new listener is made.
     */
    private String loginString;
    final UserInfoView view;

    AccountActionListener(UserInfoView infoView, UserInfoActivity activity, String loginString) {
        this.view = infoView;
        this.loginString = loginString;
    }

    public final void onClick(View v) {
        // A non-empty string leads to the logout confirmation with OK and Cancel; an empty string
        // offers login, register or guest instead.
        if (!this.loginString.equals("")) {
            new AlertDialog.Builder(this.view.activity).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(R.string.login_confirm_logout).setPositiveButton(R.string.common_ok, new LogoutOkListener(this)).setNegativeButton(R.string.common_cancel, new LogoutCancelListener(this)).show();
        } else {
            new AlertDialog.Builder(this.view.activity).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(this.view.activity.getString(R.string.login_or_reg)).setPositiveButton(R.string.common_login, new LoginListener(this)).setNeutralButton(R.string.common_register, new RegisterListener(this)).setNegativeButton(R.string.common_guest, new LoginCancelListener(this)).show();
        }
    }
}
