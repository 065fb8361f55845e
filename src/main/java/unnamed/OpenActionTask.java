/*
 * Loads the home-page result for one action item in the background, then opens a new screen or
 * embeds a view, depending on mode. The constructor creates the loading dialog and shows it at
 * once. doInBackground does the request. onPostExecute reads the stored homePage field and picks
 * one of three paths: start an activity (mode 0 or 1), add a personal-center view to the given
 * container (negative mode), or show an error. The dialog is dismissed at the end of every path.
 * The container and layout params are used only on the negative-mode path.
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
import cn.zhui.client2736040.view.WeShopPersonalCenterView;

public final class OpenActionTask extends AsyncTask
{
	private HomePageResult homePage;
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private LoadingDialog loadingDialog;
	private Intent intent;
	private RelativeLayout.LayoutParams layoutParams;
	private InnerItem innerItem;
	private LayoutRelative container;

	public OpenActionTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog stays visible from construction until onPostExecute dismisses it, so the task
		// should be executed after it is built.
		this.loadingDialog = LoadingDialog.create(context);
		this.loadingDialog.show();
	}

	/**
	 * Requests the page for the action's param with the fixed arguments 1 and 20. On an exception,
	 * homePage keeps its earlier value (null on a fresh task) and the dialog is dismissed here
	 * too. onPostExecute then takes its null branch and dismisses the dialog a second time.
	 */
	private HomePageResult loadHomePage()
	{
		try
		{
			this.homePage = ActionApi.loadHomePage(this.context, this.actionItem.actionParam, 1, 20);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			this.loadingDialog.dismiss();
		}
		return this.homePage;
	}

	/**
	 * Runs off the UI thread; the execute parameters are not read.
	 */
	protected final Object doInBackground(Object[] params)
	{
		return loadHomePage();
	}

	protected final void onPostExecute(Object obj)
	{
		HomePageResult result = (HomePageResult)obj;
		// The field, not the cast result, decides the branch; both hold the same object. Null
		// means the load failed, and the generic link error is shown.
		if (this.homePage != null)
		{
			if (this.homePage.status.success)
			{
				// mode 小于 0 时直接把页面加到容器里，否则打开新界面
				if (this.mode >= 0)
				{
					// The new screen gets the loaded page and the whole action item. It also gets
					// the item's zid, action id, source id and param as separate extras, plus the
					// inner item.
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("HomePage", this.homePage);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID",this.actionItem.zid);
					this.intent.putExtra("ActionID",this.actionItem.actionId);
					this.intent.putExtra("SourceID",this.actionItem.sourceId);
					this.intent.putExtra("ActionParam",this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, FLAG_ACTIVITY_NO_HISTORY keeps the opened activity off
					// the back stack once the user leaves it. setFlags replaces any flags set
					// before.
					if (!this.actionItem.keepHistory)
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 0 starts the screen plainly. Mode 1 starts it for result with request
					// code 60234 and needs the context to be an Activity. Positive modes other
					// than 0 and 1 build the intent but start nothing.
					if (this.mode == 0){
						this.context.startActivity(this.intent);
					}else if (this.mode == 1){
						((Activity)this.context).startActivityForResult(this.intent, 60234);
					}
				}
				else
				{
					// The bind call casts the context to BaseActivity, so embedding needs that
					// activity type as the context.
					WeShopPersonalCenterView baseView = new WeShopPersonalCenterView(this.context);
					baseView.setLayoutParams(this.layoutParams);
					baseView.bind((BaseActivity)this.context, this.actionItem, this.homePage);
					this.container.addView(baseView);
				}
			}
			else
			{
				// The server rejected the request, so its own status message is shown along with
				// the status.
				ActionLauncher.showError((Activity)this.context, this.homePage.status.message, this.homePage.status);
			}
		}
		else
		{
			ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.link_err_error), null);
		}
		// Reached on every path, so the dialog never outlives the result.
		this.loadingDialog.dismiss();
		super.onPostExecute(result);
	}
}
