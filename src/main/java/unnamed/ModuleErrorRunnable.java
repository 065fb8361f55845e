package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.view.ModulePageView;

/**
 * Offers to retry or close after a module page load fails.
 */
final class ModuleErrorRunnable implements Runnable {

    final ModulePageHolder holder;
    private Exception error;

    ModuleErrorRunnable(ModulePageHolder holder, Exception error) {
        this.holder = holder;
        this.error = error;
    }

    @Override
    public final void run() {
        // Shows the error message in a dialog. The positive button reruns the load and the
        // negative one finishes the activity.
        new AlertDialog.Builder(ModulePageView.getActivity(holder.view)).setIcon(0x7f02009e).setTitle(0x7f070028).setMessage(error.getMessage()).setPositiveButton(0x7f070027, new ModuleErrorRetryListener(this)).setNegativeButton(0x7f070058, new ModuleErrorCancelListener(this)).show();
    }
}
