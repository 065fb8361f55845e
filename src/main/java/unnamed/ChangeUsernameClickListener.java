/*
 * Keeps the change-username form's password and new-name fields and its parent layout, and on each
 * click starts ChangeUsernameTask, which reads them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2736040.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements android.view.View.OnClickListener {
    final EditText passwordText;
    final EditText newNameText;
    final ChangeUsernameLayout parent;
    
    ChangeUsernameClickListener(ChangeUsernameLayout parent, ChangeUsernameActivity activity, EditText passwordText, EditText newNameText) {
        this.parent = parent;
        this.passwordText = passwordText;
        this.newNameText = newNameText;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts a new thread, keeping the request off the UI thread; repeated clicks
        // send parallel requests.
        new Thread(new ChangeUsernameTask(this)).start();
    }
}
