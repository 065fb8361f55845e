package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;

public final class LoadingLayout extends LinearLayout {
    public View container;
    public TextView label;

    public LoadingLayout(BaseActivity activity, Context context) {
        super(context);

        LayoutInflater.from(context).inflate(0x7f0300a1, this);

        container = findViewById(0x7f0902b0);
        label = (TextView) findViewById(0x7f0902af);
    }
}
