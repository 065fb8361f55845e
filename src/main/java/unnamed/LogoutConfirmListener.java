package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final OpenProfileClickListener host;

    LogoutConfirmListener(OpenProfileClickListener openProfileClickListener) {
        this.host = openProfileClickListener;
    }

    public final void onClick(DialogInterface dialog, int id) {
        OptionListActivity.getProgressDialog(this.host.owner.activity).show();
        new Thread(new LogoutTask(this)).start();
    }
}
