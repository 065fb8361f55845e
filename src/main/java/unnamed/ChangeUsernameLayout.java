/*
 * Builds the change-username screen by inflating the form into this view, wiring its save text
 * view to a ChangeUsernameClickListener that holds the password and new-name fields, and setting
 * the activity title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.ChangeUsernameActivity;
import cn.zhui.client2736040.R;

public final class ChangeUsernameLayout extends RelativeLayout {
    /**
     * ChangeUsernameTask reaches this through the listener's parent for the request, the handler
     * and finishing the screen.
     */
    final ChangeUsernameActivity activity;

    public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
        super(context);
        
        this.activity = activity;

        LayoutInflater.from(context).inflate(R.layout.form_change_username, this);
        
        EditText password = (EditText) this.findViewById(R.id.change_name_password);
        EditText newName = (EditText) this.findViewById(R.id.change_name_new);
        
        TextView save = (TextView) this.findViewById(R.id.change_name_save);
        save.setOnClickListener(new ChangeUsernameClickListener(this, activity, password, newName));
        
        activity.setTitleText(this.getResources().getString(R.string.change_username_title), null);
    }
}
