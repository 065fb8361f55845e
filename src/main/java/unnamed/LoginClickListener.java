/*
 * Checks the login form input and, when both fields have text, starts a LoginTask thread with the
 * trimmed values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2736040.LoginActivity;

final class LoginClickListener implements android.view.View.OnClickListener {
    final LoginLayout parent;
    private EditText userText;
    private EditText passText;

    LoginClickListener(LoginLayout parent, LoginActivity activity, EditText userText, EditText passText) {
        this.parent = parent;
        this.userText = userText;
        this.passText = passText;
    }

    @Override
    public final void onClick(View v) {
        String user = userText.getText().toString().trim();
        String pass = passText.getText().toString().trim();
        
        // Input that trims to empty, such as a name of only spaces, starts no thread and shows
        // nothing.
        if (user != null && pass != null && !user.equals("") && !pass.equals("")) {
            new Thread(new LoginTask(this, user, pass)).start();
        }
    }
}
