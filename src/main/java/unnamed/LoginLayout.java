/*
 * Builds the login screen by inflating the form into this view, wiring its submit text view to a
 * LoginClickListener that holds the username and password fields, and setting the activity title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.LoginActivity;
import cn.zhui.client2736040.R;

public final class LoginLayout extends RelativeLayout {
    /**
     * LoginTask reaches this through the listener's parent to build the request, find the handler
     * and finish the screen with a result.
     */
    final LoginActivity activity;

    public LoginLayout(LoginActivity activity, Context context) {
        super(context);
        
        this.activity = activity;

        LayoutInflater.from(context).inflate(R.layout.form_login, this);
        
        EditText username = (EditText) this.findViewById(R.id.login_username);
        EditText password = (EditText) this.findViewById(R.id.login_password);
        
        TextView login = (TextView) this.findViewById(R.id.login_submit);
        login.setOnClickListener(new LoginClickListener(this, activity, username, password));
        
        activity.setTitleText(this.getResources().getString(R.string.login_title), null);
    }
}
