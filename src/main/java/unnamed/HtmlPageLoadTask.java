/*
 * Loads a page description for an ActionItem on a background thread, then either opens the page in
 * a new BaseActivity or inserts a matching detail view into a container. The constructor shows a
 * loading dialog at once, so the task is created on the UI thread. doInBackground calls
 * loadContent, which stores the page in the htmlPage field, and onPostExecute reads that field
 * rather than its argument. A null page or an unsuccessful status ends in an error dialog. The
 * loading dialog is dismissed once the outcome has been handled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.LayoutRelative;
import cn.zhui.client2736040.view.CommodityDetailPageView;
import cn.zhui.client2736040.view.ContentShowView;
import cn.zhui.client2736040.view.PersonDetailPageView;
import cn.zhui.client2736040.view.WeiboDetailPageView;

public final class HtmlPageLoadTask extends AsyncTask
{
    /**
     * Written by loadContent on the worker thread and read by onPostExecute. It stays null if
     * loading throws.
     */
    private HtmlPageInfo htmlPage = null;
    private Context context;
    private ActionItem actionItem;
    /**
     * 0 starts an activity, 1 starts it for a result, other non-negative values start nothing, and
     * negative values embed a view in container.
     */
    private int openMode;
    private InnerItem innerItem = null;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams viewParams;
    /**
     * Appended to actionItem.actionParam when the page is requested, not sent on its own.
     */
    private String paramSuffix;

    private Intent intent;
    private LoadingDialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadContent();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        if (htmlPage != null)
        {
            if (this.htmlPage.status.success)
            {
                if (openMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", htmlPage);
                    intent.putExtra("ActionItem", actionItem);
                    // Besides the whole ActionItem, four of its fields are also put as separate
                    // extras.
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // Without keepHistory the new activity is marked no-history, so it does not
                    // stay on the back stack once the user leaves it.
                    if (!actionItem.keepHistory)
                    {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (openMode == 0)
                    {
                        context.startActivity(intent);
                    }
                    else
                    {
                        // The launch uses request code 60234, which the activity sees when the
                        // result returns.
                        if (openMode == 1)
                        {
                            ((Activity) context).startActivityForResult(intent, 60234);
                        }
                    }
                }
                else
                {
                    // viewType picks the view class: 2, 3 and 301 each have their own, while 0 and
                    // every other value fall back to ContentShowView. Every branch applies the
                    // shared viewParams and adds the view to container.
                    switch (actionItem.viewType)
                    {
                        case 0:
                        {
                            // init receives context cast to BaseActivity, so any other context
                            // type throws here.
                            ContentShowView contentview = new ContentShowView(context);
                            contentview.setLayoutParams(viewParams);
                            contentview.init((BaseActivity) context, actionItem, htmlPage);
                            container.addView(contentview);
                            break;
                        }
                        case 2:
                        {
                            CommodityDetailPageView commodityview = new CommodityDetailPageView(context);
                            commodityview.setLayoutParams(viewParams);
                            commodityview.init((BaseActivity) context, actionItem, htmlPage);
                            container.addView(commodityview);
                            break;
                        }
                        case 3:
                        {
                            WeiboDetailPageView weiboview = new WeiboDetailPageView(context);
                            weiboview.setLayoutParams(viewParams);
                            weiboview.init((BaseActivity) context, actionItem, htmlPage);
                            container.addView(weiboview);
                            break;
                        }
                        case 301:
                        {
                            PersonDetailPageView personview = new PersonDetailPageView(context);
                            personview.setLayoutParams(viewParams);
                            personview.init((BaseActivity) context, actionItem, htmlPage);
                            container.addView(personview);
                            break;
                        }
                        default:
                        {
                            ContentShowView contentview = new ContentShowView(context);
                            contentview.setLayoutParams(viewParams);
                            contentview.init((BaseActivity) context, actionItem, htmlPage);
                            container.addView(contentview);
                            break;
                        }
                    }
                }
            }
            else
            {
                // The server returned a page but marked it as failed, so its own message and
                // status are shown.
                ActionLauncher.showError((Activity) context, htmlPage.status.message, htmlPage.status);
            }
        }
        else
        {
            // A null page, for example after loadContent caught an exception, gets a generic link
            // error with no status.
            ActionLauncher.showError((Activity) context, context.getString(R.string.link_err_error), null);
        }
        // Dismissing last keeps the loading dialog up until the result has been handled.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    public HtmlPageLoadTask(Context context, ActionItem actionItem, String params, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams viewParams)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.container = container;
        this.viewParams = viewParams;
        this.paramSuffix = params;
        // The dialog is shown in the constructor, before execute, so it is already visible while
        // the worker thread runs.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    /**
     * Picks loadPage arguments by viewType and returns the stored page. Any exception is printed
     * and swallowed, which leaves htmlPage null.
     */
    private HtmlPageInfo loadContent()
    {
        try
        {
            // Although default is listed first, it still runs only for viewTypes other than 2, 3
            // and 301.
            switch (actionItem.viewType)
            {
                default:
                {
                    // The display metrics come from an Activity's window manager, so context must
                    // be an Activity.
                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // For example, a 720-pixel-wide screen requests width 680. Only a result of
                    // exactly 0, which comes from a 40-pixel reading, is replaced by 280.
                    int width = dm.widthPixels - 40;
                    if (width == 0)
                    {
                        width = 280;
                    }
                    // The NoOptimize flag comes from the private htmlshow preferences and is 0
                    // when it is unset.
                    SharedPreferences prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
                    int noOptimize = prefs.getInt("NoOptimize", 0);
                    htmlPage = ActionApi.loadPage(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, actionItem.actionParam
                            + paramSuffix, 1, noOptimize, "", "", width, actionItem, false);
                    break;
                }
                case 2:
                {
                    // Detail views send an empty sourceId, optimization 0, a fixed width of 200
                    // and true as the last argument, unlike the default branch.
                    htmlPage = ActionApi.loadPage(context, actionItem.zid, actionItem.actionId, "", actionItem.actionParam
                            + paramSuffix, 1, 0, "", "", 200, actionItem, true);
                    break;
                }
                case 3:
                case 301:
                {
                    // Same request as for viewType 2.
                    htmlPage = ActionApi.loadPage(context, actionItem.zid, actionItem.actionId, "", actionItem.actionParam
                            + paramSuffix, 1, 0, "", "", 200, actionItem, true);
                    break;
                }
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return htmlPage;
    }
}
