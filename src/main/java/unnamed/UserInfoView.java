/*
 * Builds the user info screen: inflates form_userinfo, sets the title, and fills the user name and
 * password lines from the login preferences. The account button keeps its layout text when a login
 * string exists and switches to the login label when none does. In both cases
 * AccountActionListener gets the current login string and chooses between the logout and login
 * dialogs from it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {

	final UserInfoActivity activity;

	public UserInfoView(final UserInfoActivity activity, Context con) {
		super(con);
		this.activity = activity;
		inflate(con, R.layout.form_userinfo, this);
		
        activity.setTitleText(this.getResources().getString(R.string.userinfo_title),
                null);
        
        SharedPreferences sp = activity.getSharedPreferences("login", 0);
        String username = sp.getString("username", "");
        String password = sp.getString("password", "");
        TextView usernameView = (TextView)this.findViewById(R.id.userinfo_username);
        // The label and the value are joined with a full-width colon, for example the username
        // label followed by ：user1.
        usernameView.setText(activity.getString(R.string.userinfo_username)+"："+username);
        
        // An empty stored password, which RegRequestTask writes after registering, shows the
        // nopass text instead.
        String passwordText = password.equals("") ?  activity.getString(R.string.userinfo_password_nopass) : password;
        TextView passwordView = (TextView)this.findViewById(R.id.userinfo_password);
        passwordView.setText(activity.getString(R.string.userinfo_password)+"："+passwordText);
        TextView accountActionView = (TextView)this.findViewById(R.id.userinfo_account_top_button);
        // loginstr defaults to an empty string, which the check below and AccountActionListener
        // both treat as not logged in.
        String loginStr = activity.getSharedPreferences("login", 0).getString("loginstr", "");
        if(loginStr.equals("")){
            accountActionView.setText(this.getResources().getString(R.string.userinfo_login_button));
        }
        accountActionView.setOnClickListener(new AccountActionListener(this, activity, loginStr));
	}
}
