/*
 * Negative button of the module load error dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.ModulePageView;

final class ModuleErrorCancelListener implements DialogInterface.OnClickListener {

    private ModuleErrorRunnable errorTask;

    ModuleErrorCancelListener(ModuleErrorRunnable errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This finishes the whole activity, not just the dialog.
        ModulePageView.getActivity(errorTask.holder.view).finish();
    }
}
