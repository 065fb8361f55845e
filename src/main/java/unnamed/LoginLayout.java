package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.LoginActivity;

public final class LoginLayout extends RelativeLayout {
    final LoginActivity activity;

    public LoginLayout(LoginActivity activity, Context context) {
        super(context);
        
        this.activity = activity;

        LayoutInflater.from(context).inflate(0x7f03003c, this);
        
        EditText username = (EditText) this.findViewById(0x7f090089);
        EditText password = (EditText) this.findViewById(0x7f090107);
        
        TextView login = (TextView) this.findViewById(0x7f090108);
        login.setOnClickListener(new LoginClickListener(this, activity, username, password));
        
        activity.setTitleText(this.getResources().getString(0x7f0700a9), null);
    }
}
