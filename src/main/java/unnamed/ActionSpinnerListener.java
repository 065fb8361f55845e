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
  private ActionBinding targetBinding;
  private ActionBinding sourceBinding;
  private int position;
  private Bundle saved;

  public ActionSpinnerListener(ActionView paramActionView, ActionBinding paramBinding1, ActionBinding paramBinding2)
  {
    this.view = paramActionView;
    this.targetBinding = paramBinding1;
    this.sourceBinding = paramBinding2;
    // after a recreate, the first refill chooses the target's saved option again
    this.saved = ActionView.getActivity(paramActionView).savedState;
  }

  @Override
  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.position = paramInt;
    new Thread(this).start();
  }

  @Override
  public final void run()
  {
    // Any exception ends in a toast posted through the view's handler and is not rethrown. This
    // includes a request failure or a position outside the source options.
    try
    {
      BaseActivity localActivity = ActionView.getActivity(this.view);
      int i = ActionView.getActionItem(this.view).zid;
      int j = ActionView.getActionItem(this.view).actionId;
      String str1 = this.targetBinding.item.catalogId;
      // The selected position indexes the source binding's options, so that list must line up with
      // the source spinner's adapter.
      String str2 = ((CatalogOption)this.sourceBinding.options.get(this.position)).value;
      String str3 = ActionView.getActionItem(this.view).sourceId;
      String str4 = ActionView.getActionItem(this.view).extraParams;
      ActionItem localActionItem = ActionView.getActionItem(this.view);
      String str5 = AppConfig.getServerUrl(localActivity, localActionItem.host) + "/action/Catalog." + AppConfig.pageExtension + "?ActionID=" + j + "&ZID=" + i + "&CataLogID=" + str1 + AppConfig.getCommonParams(localActivity);
      // SourceID, CataValue and extra parameters are appended only when non-null. extraParams is
      // appended as is, so it must carry its own leading separator.
      if (str3 != null)
        str5 = str5 + "&SourceID=" + str3;
      if (str2 != null)
        str5 = str5 + "&CataValue=" + str2;
      String str6 = str4 != null ? str5 + str4 : str5;
      // The cache flag is true only for a non-negative cache time.
      CatalogResult localResult = new CatalogResult(HttpUtil.request(localActivity, str6, localActionItem.cacheTime, localActionItem.cacheTime >= 0, false));
      if (!localResult.status.success)
      {
        String str7 = localResult.status.message;
        this.view.handler.post(new ShowToastRunnable(this, str7));
      }
      else if (this.targetBinding.view instanceof Spinner)
      {
        // The options and the adapter are replaced on the UI thread.
        this.view.handler.post(() ->
        {
          Spinner localSpinner = (Spinner)this.targetBinding.view;
          int k = localResult.items.size();
          ArrayList localArrayList1 = this.targetBinding.options;
          // The options are cleared and refilled in the same order as the names, so each position in
          // the new adapter maps to the option at that position.
          localArrayList1.clear();
          ArrayList localArrayList2 = new ArrayList();
          for (int m = 0; m < k; m++)
          {
            localArrayList1.add(localResult.items.get(m));
            localArrayList2.add(((CatalogOption)localResult.items.get(m)).name);
          }
          ArrayAdapter localArrayAdapter = new ArrayAdapter(ActionView.getActivity(this.view), R.layout.form_spinner_item, (String[])localArrayList2.toArray(new String[localArrayList2.size()]));
          localArrayAdapter.setDropDownViewResource(R.layout.form_spinner_item);
          localSpinner.setAdapter(localArrayAdapter);
          if (this.saved != null)
            localSpinner.setSelection(this.saved.getInt(this.targetBinding.item.name));
          this.saved = null;
        });
      }
    }
    catch (Exception localException)
    {
      this.view.handler.post(new ShowErrorToastRunnable(this, localException));
    }
  }

  @Override
  public final void onNothingSelected(AdapterView paramAdapterView)
  {
  }
}
