/*
 * Each selection in the source spinner starts a new thread that builds a catalog request URL from
 * the view's action item, the target field and the chosen source option, then sends it. The
 * outcome always returns to the UI through the view's handler: a status message or exception text
 * as a toast, or a refill of the target spinner. The saved-state bundle read at construction is
 * used by the first successful refill and then dropped.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.ActionView;

import java.util.ArrayList;

/**
 * Links two spinners: choosing an option in the source spinner fetches the matching catalog (off
 * the UI thread) and refills the target spinner's options and adapter.
 */
public final class ActionSpinnerListener
  implements AdapterView.OnItemSelectedListener, Runnable
{
  final ActionView view;
  /**
   * Field whose spinner gets refilled; its options list is cleared and refilled in place rather
   * than replaced by a new list.
   */
  private ActionBinding targetBinding;
  private ActionBinding sourceBinding;
  /**
   * Index of the latest selection, written on the UI thread by onItemSelected and read by run on
   * the worker thread.
   */
  private int position;
  private Bundle saved;

  public ActionSpinnerListener(ActionView view, ActionBinding targetBinding, ActionBinding sourceBinding)
  {
    this.view = view;
    this.targetBinding = targetBinding;
    this.sourceBinding = sourceBinding;
    // after a recreate, the first refill chooses the target's saved option again
    this.saved = ActionView.getActivity(view).savedState;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View itemView, int position, long id)
  {
    this.position = position;
    new Thread(this).start();
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = ActionView.getActivity(this.view);
      int zid = ActionView.getActionItem(this.view).zid;
      int actionId = ActionView.getActionItem(this.view).actionId;
      String catalogId = this.targetBinding.item.catalogId;
      // The selected index must line up with the source binding's options list; a mismatch throws
      // and ends up as an error toast.
      String cataValue = ((CatalogOption)this.sourceBinding.options.get(this.position)).value;
      String sourceId = ActionView.getActionItem(this.view).sourceId;
      String extraParams = ActionView.getActionItem(this.view).extraParams;
      ActionItem actionItem = ActionView.getActionItem(this.view);
      // For example actionId 5, zid 2 and catalog id c1 give
      // .../action/Catalog.<ext>?ActionID=5&ZID=2&CataLogID=c1 plus the common parameters;
      // SourceID, CataValue and then the raw extra params string are appended after it.
      String url = AppConfig.getServerUrl(activity, actionItem.host) + "/action/Catalog." + AppConfig.pageExtension + "?ActionID=" + actionId + "&ZID=" + zid + "&CataLogID=" + catalogId + AppConfig.getCommonParams(activity);
      if (sourceId != null)
        url = url + "&SourceID=" + sourceId;
      if (cataValue != null)
        url = url + "&CataValue=" + cataValue;
      String requestUrl = extraParams != null ? url + extraParams : url;
      // A negative cacheTime passes false as the fourth request argument.
      CatalogResult result = new CatalogResult(HttpUtil.request(activity, requestUrl, actionItem.cacheTime, actionItem.cacheTime >= 0, false));
      if (!result.status.success)
      {
        this.view.handler.post(new ShowToastRunnable(this, result.status.message));
      }
      else if (this.targetBinding.view instanceof Spinner)
      {
        // The options and the adapter are replaced on the UI thread.
        this.view.handler.post(() ->
        {
          Spinner spinner = (Spinner)this.targetBinding.view;
          int count = result.items.size();
          ArrayList options = this.targetBinding.options;
          options.clear();
          ArrayList names = new ArrayList();
          for (int i = 0; i < count; i++)
          {
            options.add(result.items.get(i));
            names.add(((CatalogOption)result.items.get(i)).name);
          }
          ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(this.view), R.layout.form_spinner_item, (String[])names.toArray(new String[names.size()]));
          adapter.setDropDownViewResource(R.layout.form_spinner_item);
          spinner.setAdapter(adapter);
          if (this.saved != null)
            spinner.setSelection(this.saved.getInt(this.targetBinding.item.name));
          this.saved = null;
        });
      }
    }
    catch (Exception e)
    {
      this.view.handler.post(new ShowErrorToastRunnable(this, e));
    }
  }

  @Override
  public final void onNothingSelected(AdapterView parent)
  {
  }
}
