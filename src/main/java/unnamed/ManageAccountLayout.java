package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2736040.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountLayout(ManageAccountActivity activity, Context context) {
        super(context);
        
        this.activity = activity;

        LayoutInflater.from(context).inflate(0x7f030061, this);
        
        activity.listView = (ListView) this.findViewById(0x7f09014e);
        activity.listView.setDividerHeight(1);
        activity.listView.setAdapter(new ArrayAdapter<String>(activity,
            android.R.layout.simple_list_item_1, new String[] { activity.getString(0x7f0700a2),
                activity.getString(0x7f0700a3), activity.getString(0x7f0700a4),
                activity.getString(0x7f0700a5) }));
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));

        activity.setTitleText(this.getResources().getString(0x7f070060), null);
    }
}
