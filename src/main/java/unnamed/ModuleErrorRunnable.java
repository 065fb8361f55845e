/*
 * Shows a module load error in an alert with the exception's message, a retry button and an exit
 * button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.ModulePageView;

final class ModuleErrorRunnable implements Runnable {

    /**
     * Both button listeners read this field to reach the page view.
     */
    final ModulePageHolder holder;
    private Exception error;

    ModuleErrorRunnable(ModulePageHolder holder, Exception error) {
        this.holder = holder;
        this.error = error;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(holder.view)).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(error.getMessage()).setPositiveButton(R.string.common_retry, new ModuleErrorRetryListener(this)).setNegativeButton(R.string.common_exit, new ModuleErrorCancelListener(this)).show();
    }
}
