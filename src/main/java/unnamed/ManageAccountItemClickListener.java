/*
 * Opens one account screen for each row of the manage-account list, using the list position to
 * choose the activity and marking each launch with the "isExtends" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2736040.ChangePasswordActivity;
import cn.zhui.client2736040.ChangeUsernameActivity;
import cn.zhui.client2736040.LoginActivity;
import cn.zhui.client2736040.ManageAccountActivity;
import cn.zhui.client2736040.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
    private ManageAccountLayout layout;

    ManageAccountItemClickListener(ManageAccountLayout layout, ManageAccountActivity activity) {
        this.layout = layout;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Positions 0 to 3 follow the order of the four titles in ManageAccountLayout's adapter,
        // so reordering one means reordering the other.
        switch (position) {
        case 0:
            intent.setClass(layout.activity, ChangeUsernameActivity.class);
            break;
        case 1:
            intent.setClass(layout.activity, ChangePasswordActivity.class);
            break;
        case 2:
            intent.setClass(layout.activity, LoginActivity.class);
            break;
        case 3:
            intent.setClass(layout.activity, UserInfoActivity.class);
            break;
        }
        // Every launch gets "isExtends" set to true, whichever row was tapped.
        intent.putExtra("isExtends", true);
        // The layout's activity starts the screen, so the new activity sits on top of the
        // manage-account screen.
        layout.activity.startActivity(intent);
    }
}
