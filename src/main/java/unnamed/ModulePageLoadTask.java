/*
 * Loads a module page off the UI thread and then shows it. The constructor shows a loading dialog
 * at once, and doInBackground fetches the page through ActionApi.loadModulePage into a field.
 * onPostExecute then adds a ModulePageView to the container, starts BaseActivity with the page and
 * action as extras, or reports an error, and finally dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.component.LayoutRelative;
import cn.zhui.client2736040.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask
{
	  private Context context;
	  private ActionItem action;
	  /**
	   * A mode below 0 shows the page inline, 0 starts an activity, 1 starts one for a result, and
	   * any other value starts nothing.
	   */
	  private int mode;
	  private InnerItem innerItem;
	  private LayoutRelative container;
	  private RelativeLayout.LayoutParams layoutParams;
	  /**
	   * Set by loadModule and read by onPostExecute; it stays null if the load throws.
	   */
	  private ModulePage moduleResult;
	  private Intent intent;
	  private LoadingDialog dialog;
	  private String param;

	  public ModulePageLoadTask(Context context, ActionItem action, String param, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	  {
	    this.context = context;
	    this.action = action;
	    this.mode = mode;
	    this.innerItem = innerItem;
	    this.container = container;
	    this.layoutParams = layoutParams;
	    this.param = param;
	    this.dialog = LoadingDialog.create(context);
	    this.dialog.show();
	  }

	  private ModulePage loadModule() {
	    try {
	      // The action's parameter and the extra param are joined by plain concatenation, e.g.
	      // "id=5" and "&p=2" give "id=5&p=2".
	      this.moduleResult = ActionApi.loadModulePage(this.context, this.action.moduleUrl, this.action.actionParam + this.param);
	      return this.moduleResult;
	    } catch (Exception e) {
	      // A failed load is only printed; onPostExecute then sees a null result and shows the
	      // generic link error.
	      e.printStackTrace();
	    }
	    return this.moduleResult;
	  }
	  
	  @Override
	  protected Object doInBackground(Object[] params) {
		  return loadModule();
	  }
	  
	  @Override
	  protected void onPostExecute(Object result) {
		    if (this.moduleResult != null)
		    {
		      if (this.moduleResult.status.success)
		      {
		        // a negative mode shows the page inline instead of opening an activity
		        if (this.mode < 0)
		        {
		          // Inline mode needs a container and layout params from the caller, and a context
		          // that is a BaseActivity.
		          ModulePageView pageView = new ModulePageView(this.context);
		          pageView.setLayoutParams(this.layoutParams);
		          pageView.setup((BaseActivity)this.context, this.action, this.moduleResult);
		          this.container.addView(pageView);
		        }
		        else
		        {
		          this.intent = new Intent(this.context, BaseActivity.class);
		          this.intent.putExtra("ModulePage", this.moduleResult);
		          this.intent.putExtra("ActionItem", this.action);
		          this.intent.putExtra("ZID", this.action.zid);
		          this.intent.putExtra("ActionID", this.action.actionId);
		          this.intent.putExtra("SourceID", this.action.sourceId);
		          this.intent.putExtra("ActionParam", this.action.actionParam);
		          this.intent.putExtra("InnerItem", this.innerItem);
		          // Actions that do not keep history launch with FLAG_ACTIVITY_NO_HISTORY, so the
		          // new activity is not kept on the back stack once the user leaves it.
		          if (!this.action.keepHistory)
		          {
		            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		          }

		          if (this.mode == 0)
		          {
		            this.context.startActivity(this.intent);
		          }
		          else
		          {
		            if (this.mode == 1)
		            {
		              ((Activity)this.context).startActivityForResult(this.intent, 60234);
		            }
		          }
		        }
		      }
		      else
		      {
		        ActionLauncher.showError((Activity)this.context, this.moduleResult.status.message, this.moduleResult.status);
		      }
		    }
		    else
		    {
		      ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.link_err_error), null);
		    }

		    this.dialog.dismiss();
		    super.onPostExecute(result);
	  }
}
