package cn.zhui.client2736040.view;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.ModulePageLayout;
import cn.zhui.client2736040.component.MyScrollViewTo;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.LoadingDialog;
import unnamed.ModuleItemClickListener;
import unnamed.ModulePage;
import unnamed.ModulePageHolder;
import unnamed.ModulePageTouchListener;

/**
 * A module page in BaseActivity: its modules (ModulePageLayout), titled with the page's title;
 * the title bar's reload loads it again.
 */
public final class ModulePageView extends MyScrollViewTo
{
  private BaseActivity activity;
  private LoadingDialog progressDialog;
  private ModulePageHolder loadRunnable;

  public ModulePageView(Context context)
  {
    super(context);
  }

  public void setup(BaseActivity activity, ActionItem actionItem, ModulePage page)
  {
    this.activity = activity;
    this.progressDialog = LoadingDialog.create(activity);
    this.loadRunnable = new ModulePageHolder(this, actionItem);
    showPage(page);
    activity.setTitleText(page.title, this.loadRunnable);
  }

  private void showPage(ModulePage page)
  {
    removeAllViews();
    setBackgroundColor(page.backgroundColor);
    ModulePageLayout layout = new ModulePageLayout(this.activity);
    layout.touchCallback = new ModulePageTouchListener(layout, this.activity);
    layout.addModulePage(page, null);
    addView(layout);
  }

  /**
   * The answer of a reload: a loaded page replaces the shown one; a failure shows its message and
   * the actions it offers (ModuleItemClickListener), with a retry unless it has more.
   */
  public void showResult(BaseActivity activity, ActionResult result)
  {
    if (result.success)
    {
      showPage(this.loadRunnable.page);
      return;
    }
    CharSequence[] items = new CharSequence[result.actions.size() + (result.hasMore ? 0 : 1)];
    for (int i = 0; i < result.actions.size(); i++)
      items[i] = ((ActionItem)result.actions.get(i)).title;
    if (!result.hasMore)
      items[result.actions.size()] = activity.getString(R.string.common_retry);
    new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new ModuleItemClickListener(this, result, activity, items)).show();
  }

  public static BaseActivity getActivity(ModulePageView view)
  {
    return view.activity;
  }

  public static LoadingDialog getProgressDialog(ModulePageView view)
  {
    return view.progressDialog;
  }

  public static ModulePageHolder getLoadRunnable(ModulePageView view)
  {
    return view.loadRunnable;
  }
}
