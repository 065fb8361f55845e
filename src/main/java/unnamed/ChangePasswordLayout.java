package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout {
    final ChangePasswordActivity activity;

    public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
        super(context);
        
        this.activity = activity;

        LayoutInflater.from(context).inflate(0x7f030017, this);
        
        EditText oldPassword = (EditText) this.findViewById(0x7f090058);
        EditText newPassword = (EditText) this.findViewById(0x7f090059);
        
        TextView save = (TextView) this.findViewById(0x7f09005a);
        save.setOnClickListener(new ChangePasswordClickListener(this, activity, oldPassword, newPassword));
        
        activity.setTitleText(this.getResources().getString(0x7f0700a3), null);
    }
}
