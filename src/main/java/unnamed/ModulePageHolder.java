package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.ModulePageView;

/**
 * Reloads a module page in the background (the title bar's reload, a retry) and posts the answer
 * to the view: its status to ModuleDataRunnable, a failure to load to ModuleErrorRunnable.
 */
public final class ModulePageHolder implements Runnable, View.OnClickListener
{
  public final ModulePageView view;
  private ActionItem actionItem;
  public ModulePage page;

  public ModulePageHolder(ModulePageView view, ActionItem actionItem)
  {
    this.view = view;
    this.actionItem = actionItem;
  }

  @Override
  public final void onClick(View v)
  {
    ModulePageView.getProgressDialog(this.view).show();
    new Thread(this).start();
  }

  @Override
  public final void run()
  {
    try
    {
      this.page = ActionApi.loadModulePage(ModulePageView.getActivity(this.view), this.actionItem.moduleUrl, this.actionItem.actionParam);
      this.view.post(new ModuleDataRunnable(this, this.page.status));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.view.post(new ModuleErrorRunnable(this, e));
    }
    ModulePageView.getProgressDialog(this.view).dismiss();
  }
}
