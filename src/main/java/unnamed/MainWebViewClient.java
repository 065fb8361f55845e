/*
 * Handles the main WebView's page events and link clicks. onPageFinished reveals the page, shows
 * the reload and menu buttons, marks content loaded, syncs cookies and reports a page view;
 * shouldOverrideUrlLoading routes action and action-group links to ActionLauncher and lets the
 * WebView load other links only when they are marked to open there.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.main;

public final class MainWebViewClient extends WebViewClient
{
    private main activity;

    public MainWebViewClient(main activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        ActionApi.log("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        // Any SSL error cancels the request instead of continuing it.
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        ActionApi.log("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.titlebackclickarea).setVisibility(View.GONE);
        activity.findViewById(R.id.titleReadClickArea).setVisibility(View.GONE);
        activity.findViewById(R.id.titleReload).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.titlePopMenu).setVisibility(View.VISIBLE);
        main.setContentLoaded(true);
        main.setLoading(activity, false);
        CookieSyncManager.getInstance().sync();
        new PageViewReportTask(activity, url, 0).execute();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        ActionApi.log("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
        LinkInfo link = ActionApi.parseLink(activity, url);
        if (link.type == LinkType.ACTION)
        {
            // value is an index into the content's actions; e.g. 3 launches the fourth action only
            // if at least four exist, otherwise the click is swallowed.
            if (main.getContentData(activity).actions.size() > Integer.parseInt(link.value))
            {
                ActionItem actionItem = (ActionItem)main.getContentData(activity).actions.get(Integer.parseInt(link.value));
                ActionLauncher.launch(activity, actionItem, null);
            }
        }
        else if (link.type == LinkType.ACTIONGROUP)
        {
            boolean matched = false;
            int actionGroupId = Integer.parseInt(link.value);
            // Every group with a matching id is handled, as the loop doesn't break: more than one
            // action launches the first with an InnerItem for the whole group, exactly one
            // launches it alone, and none launches nothing but still counts as a match.
            for (int i = 0; ; i++)
            {
                if (i >= main.getContentData(activity).actionGroups.size())
                {
                    // With no matching group the id goes back to parseLink as actionitems:<id>,
                    // and the link is consumed either way.
                    if (!matched)
                        ActionApi.parseLink(activity, "actionitems:" + actionGroupId);
                    return true;
                }
                if (((ActionGroup)main.getContentData(activity).actionGroups.get(i)).id != actionGroupId)
                    continue;
                if (((ActionGroup)main.getContentData(activity).actionGroups.get(i)).actions.size() > 1)
                {
                    InnerItem innerItem = new InnerItem(true, (ActionGroup)main.getContentData(activity).actionGroups.get(i), null);
                    ActionLauncher.launch(activity, (ActionItem)((ActionGroup)main.getContentData(activity).actionGroups.get(i)).actions.get(0), innerItem);
                    matched = true;
                }
                else
                {
                    if (((ActionGroup)main.getContentData(activity).actionGroups.get(i)).actions.size() == 1)
                        ActionLauncher.launch(activity, (ActionItem)((ActionGroup)main.getContentData(activity).actionGroups.get(i)).actions.get(0), null);
                    matched = true;
                }
            }
        }
        else if (link.openInWebView)
        {
            // Returning false lets the WebView load the URL itself; every other path returns true
            // and keeps it from loading.
            super.shouldOverrideUrlLoading(view, url);
            return false;
        }
        return true;
    }
}
