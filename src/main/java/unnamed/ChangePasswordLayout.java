/*
 * Builds the change-password screen by inflating the form into this view, wiring its save text
 * view to a ChangePasswordClickListener that holds the old and new password fields, and setting
 * the activity title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.ChangePasswordActivity;
import cn.zhui.client2736040.R;

public final class ChangePasswordLayout extends RelativeLayout {
    /**
     * ChangePasswordTask reaches this through the listener's parent to build the request, find the
     * handler and finish the screen.
     */
    final ChangePasswordActivity activity;

    public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
        super(context);
        
        this.activity = activity;

        LayoutInflater.from(context).inflate(R.layout.form_change_password, this);
        
        EditText oldPassword = (EditText) this.findViewById(R.id.change_pwd_old);
        EditText newPassword = (EditText) this.findViewById(R.id.change_pwd_new);
        
        TextView save = (TextView) this.findViewById(R.id.change_pwd_save);
        save.setOnClickListener(new ChangePasswordClickListener(this, activity, oldPassword, newPassword));
        
        activity.setTitleText(this.getResources().getString(R.string.change_password_title), null);
    }
}
