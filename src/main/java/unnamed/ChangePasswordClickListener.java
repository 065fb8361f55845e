/*
 * Keeps the change-password form's two fields and its parent layout, and on each click starts
 * ChangePasswordTask, which reads them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2736040.ChangePasswordActivity;

final class ChangePasswordClickListener implements android.view.View.OnClickListener {
    final EditText oldPassword;
    final EditText newPassword;
    final ChangePasswordLayout parent;
    
    ChangePasswordClickListener(ChangePasswordLayout parent, ChangePasswordActivity activity, EditText oldPassword, EditText newPassword) {
        this.parent = parent;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts a new thread, so the request runs off the UI thread and repeated
        // clicks send parallel requests.
        new Thread(new ChangePasswordTask(this)).start();
    }
}
