/*
 * Inflates the loading layout into this view and keeps its container and label in public fields,
 * so callers can show, hide or relabel the loading indicator.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;

public final class LoadingLayout extends LinearLayout {
    public View container;
    public TextView label;

    public LoadingLayout(BaseActivity activity, Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.loading_layout, this);

        // Both lookups must follow the inflate, since the views exist only after it.
        container = findViewById(R.id.loading_container);
        label = (TextView) findViewById(R.id.loading_label);
    }
}
