/*
 * Builds the manage-account screen by inflating its layout into this view, filling the list with
 * four fixed titles and handing taps to ManageAccountItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2736040.ManageAccountActivity;
import cn.zhui.client2736040.R;

public final class ManageAccountLayout extends RelativeLayout {
    /**
     * Used by the item listener as the context for each launch.
     */
    final ManageAccountActivity activity;

    public ManageAccountLayout(ManageAccountActivity activity, Context context) {
        super(context);
        
        this.activity = activity;

        LayoutInflater.from(context).inflate(R.layout.manage_account, this);
        
        // The list view is stored on the activity itself, so the activity and this layout share
        // it.
        activity.listView = (ListView) this.findViewById(R.id.manage_account_list);
        // A one-pixel divider between rows.
        activity.listView.setDividerHeight(1);
        // The title order sets the positions: 0 change username, 1 change password, 2 switch
        // account, 3 account info, and ManageAccountItemClickListener relies on this.
        activity.listView.setAdapter(new ArrayAdapter<String>(activity,
            android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.change_username_title),
                activity.getString(R.string.change_password_title), activity.getString(R.string.switch_account),
                activity.getString(R.string.account_info) }));
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));

        // The second title argument is passed as null, as on the other form screens.
        activity.setTitleText(this.getResources().getString(R.string.manage_account_title), null);
    }
}
