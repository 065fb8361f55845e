/*
 * Dialog button handler that opens ManageAccountActivity from the owner activity, passing
 * isExtends set to true in the intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2736040.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {

    private AccountOptionClickListener host;

    ManageAccountClickListener(AccountOptionClickListener manageAccountHost) {
        this.host = manageAccountHost;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(this.host.owner.activity,
                ManageAccountActivity.class);
        i.putExtra("isExtends", true);
        // The current activity is not finished, so leaving the new screen returns to it.
        this.host.owner.activity.startActivity(i);
    }
}
