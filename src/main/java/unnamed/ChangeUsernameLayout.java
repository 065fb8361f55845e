package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout {
    final ChangeUsernameActivity activity;

    public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
        super(context);
        
        this.activity = activity;

        LayoutInflater.from(context).inflate(0x7f030011, this);
        
        EditText password = (EditText) this.findViewById(0x7f090048);
        EditText newName = (EditText) this.findViewById(0x7f090049);
        
        TextView save = (TextView) this.findViewById(0x7f09004b);
        save.setOnClickListener(new ChangeUsernameClickListener(this, activity, password, newName));
        
        activity.setTitleText(this.getResources().getString(0x7f0700a2), null);
    }
}
