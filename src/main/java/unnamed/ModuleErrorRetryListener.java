/*
 * Retry button of the module load error dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener {

    private ModuleErrorRunnable errorTask;

    ModuleErrorRetryListener(ModuleErrorRunnable errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The progress dialog is shown on the UI thread before the view's load runnable starts on
        // a new thread.
        ModulePageView.getProgressDialog(errorTask.holder.view).show();
        new Thread(ModulePageView.getLoadRunnable(errorTask.holder.view)).start();
    }
}
