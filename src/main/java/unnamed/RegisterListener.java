/*
 * Dialog button that opens RegActivity with isExtends set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2736040.RegActivity;

final class RegisterListener implements DialogInterface.OnClickListener {
    private AccountActionListener listener;

    RegisterListener(AccountActionListener listener) {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The activity is reached through the AccountActionListener's view, so both must still be
        // set when the button is pressed.
        Intent intent = new Intent(this.listener.view.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        this.listener.view.activity.startActivity(intent);
    }
}
