/*
 * Fetches the OptionListResult off the UI thread. Then, on the UI thread, it either toasts an
 * error or stores the result on the activity and fills the activity's list view.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client2736040.OptionListActivity;
import cn.zhui.client2736040.R;

/**
 * Loads the option rows into the options menu's list; "HideAccount" leaves out the
 * account row (type 5).
 */
public final class OptionLoadTask extends AsyncTask
{
  private OptionListActivity activity;

  public OptionLoadTask(OptionListActivity activity)
  {
    this.activity = activity;
  }

  protected final Object doInBackground(Object[] params)
  {
    try
    {
      // Any exception becomes null, which onPostExecute reports as a network error.
      return ActionApi.loadOptions(this.activity);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }

  protected final void onPostExecute(Object obj)
  {
    OptionListResult result = (OptionListResult)obj;
    if ((result == null) || (!result.status.success))
    {
      // A null result gets the generic network error string, and a failed status shows the
      // server's own message.
      Toast.makeText(this.activity, result == null ? this.activity.getString(R.string.common_network_error) : result.status.message, Toast.LENGTH_SHORT).show();
      return;
    }
    // The full result is stored before filtering, so the row listeners still read its action,
    // pageUrl and notice.
    this.activity.options = result;
    ArrayList items = new ArrayList();
    // Example: rows of types 1, 5 and 6 with hideAccount true give a list of types 1 and 6. With
    // hideAccount false, all three rows stay.
    for (int i = 0; i < result.options.size(); i++)
      if ((!this.activity.hideAccount) || (((OptionItem)result.options.get(i)).type != 5))
        items.add(result.options.get(i));
    this.activity.listView.setAdapter(new OptionListAdapter(this.activity, this.activity, items));
  }
}
