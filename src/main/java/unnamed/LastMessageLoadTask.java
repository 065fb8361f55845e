/*
 * Fetches the latest messages off the UI thread, then either opens BaseActivity with them or adds
 * a list view showing them to a given container. The constructor shows a loading dialog at once,
 * so the task must be built on the UI thread, and onPostExecute closes it once the result has been
 * handled. doInBackground keeps the fetch in a field as well as returning it, and onPostExecute
 * reads both. A null result shows the generic link error string; a result whose status is not
 * successful shows its own status message.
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
import cn.zhui.client2736040.view.WeShopMessageLastListView;

public final class LastMessageLoadTask extends AsyncTask
{
  private Context context;
  private ActionItem actionItem;
  private int mode;
  /**
   * Written on the background thread and read in onPostExecute; AsyncTask makes the background
   * write visible to the UI thread.
   */
  private LastMessageResult result;
  private InnerItem innerItem;
  private Intent intent;
  private LoadingDialog loadingDialog;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;

  public LastMessageLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.loadingDialog = LoadingDialog.create(context);
    this.loadingDialog.show();
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadLastMessages();
  }

  private LastMessageResult loadLastMessages()
  {
    try
    {
      // The arguments 20 and 1 go to the request as given; an exception is only printed, and
      // because an AsyncTask runs once, result is still null afterwards.
      this.result = ActionApi.loadLastMessages(this.context, 20, 1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.result;
  }

  @Override
  protected final void onPostExecute(Object object)
  {
    // This is the same object as this.result, so the extras below that read the field carry the
    // data checked here.
    LastMessageResult lastMessageResult = (LastMessageResult)object;
    if (lastMessageResult != null)
    {
      if (lastMessageResult.status.success)
      {
        // mode 0 starts an activity, 1 starts it for a result, a negative mode shows the list inline
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("LastMsgItemInfo", this.result);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory the opened screen is dropped from the back stack once the user
          // leaves it.
          if (!this.actionItem.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Mode 1 casts context to an Activity, and 60234 is the request code that activity will
          // receive in onActivityResult.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // Inline mode uses container and layoutParams from the constructor, and context must be
          // a BaseActivity for bind.
          WeShopMessageLastListView listView = new WeShopMessageLastListView(this.context);
          listView.setLayoutParams(this.layoutParams);
          listView.bind((BaseActivity)this.context, this.result);
          this.container.addView(listView);
        }
      }
      else
        ActionLauncher.showError((Activity)this.context, lastMessageResult.status.message, lastMessageResult.status);
    }
    else
      ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.link_err_error), null);
    // Closed only after the activity has started or the list has been added, so the dialog covers
    // the whole handoff.
    this.loadingDialog.dismiss();
    super.onPostExecute(lastMessageResult);
  }
}
