/*
 * Shows a loading dialog as soon as it is built and fetches the friend feed for the action's
 * actionParam off the main thread. Back on the main thread it dismisses the dialog, then either
 * reports an error or starts BaseActivity with the feed, the action item and the inner item as
 * extras. The container and layout params are taken but not kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.LayoutRelative;

/**
 * Loads the friend feed of action 262 in the background, then opens it in BaseActivity: mode 0
 * starts it, mode 1 starts it for result 60234.
 */
public final class FriendDynamicLoadTask extends AsyncTask
{
  private Context context;
  private ActionItem actionItem;
  private int mode;
  private InnerItem innerItem;
  private LoadingDialog loadingDialog;

  public FriendDynamicLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.mode = mode;
    this.innerItem = innerItem;
    // Because the dialog is shown in the constructor, it is up before execute is called, and only
    // onPostExecute dismisses it.
    this.loadingDialog = LoadingDialog.create(context);
    this.loadingDialog.show();
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      return ActionApi.loadFriendDynamic(this.context, this.actionItem.actionParam);
    }
    catch (Exception e)
    {
      // Any failure becomes null, which onPostExecute reports with the generic link error string.
      e.printStackTrace();
      return null;
    }
  }

  @Override
  protected final void onPostExecute(Object object)
  {
    this.loadingDialog.dismiss();
    HomePageResult result = (HomePageResult)object;
    // A null result means the load threw, and a refused status shows the server's message. Only a
    // successful result opens the feed.
    if (result == null)
      ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.link_err_error), null);
    else if (!result.status.success)
      ActionLauncher.showError((Activity)this.context, result.status.message, result.status);
    else
    {
      Intent intent = new Intent(this.context, BaseActivity.class);
      // The loaded feed travels with the intent, so the opened activity gets it through the
      // intent.
      intent.putExtra("FriendDynamic", result);
      intent.putExtra("ActionItem", this.actionItem);
      intent.putExtra("InnerItem", this.innerItem);
      // Modes other than 0 and 1 start nothing. Mode 1 and both error paths cast context to
      // Activity.
      if (this.mode == 0)
        this.context.startActivity(intent);
      else if (this.mode == 1)
        ((Activity)this.context).startActivityForResult(intent, 60234);
    }
  }
}
