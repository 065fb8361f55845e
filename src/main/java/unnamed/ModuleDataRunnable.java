/*
 * Runs the module page view's showResult with the view's activity and the ActionResult it was
 * built with.
 */
package unnamed;

import cn.zhui.client2736040.view.ModulePageView;

final class ModuleDataRunnable implements Runnable {

    private ModulePageHolder holder;
    private ActionResult result;

    ModuleDataRunnable(ModulePageHolder holder, ActionResult result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        holder.view.showResult(ModulePageView.getActivity(holder.view), result);
    }
}
