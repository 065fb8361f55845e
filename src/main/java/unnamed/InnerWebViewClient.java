/*
 * Handles page loading for an InnerWebView: it records visited URLs in historyback, and posts the
 * page title and load errors through the view's mHandler. shouldOverrideUrlLoading asks
 * ActionApi.parseLink how to treat each link. Links flagged openInWebView stay in the web view,
 * and the others are not loaded by it. Certificate errors cancel the load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import cn.zhui.client2736040.view.InnerWebView;

//WebView 页面加载与链接跳转处理
public final class InnerWebViewClient extends WebViewClient
{
    final InnerWebView view;
    
    public InnerWebViewClient(InnerWebView view)
    {
        super();
        this.view = view;
    }
    
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        // The error is posted through mHandler rather than shown from inside this callback.
        this.view.mHandler.post(new ErrorMessageRunnable(this, description));
    }
    
    @TargetApi(8)
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        // Cancelling the handler stops the page load when its certificate fails.
        handler.cancel();
    }
    
    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isreload)
    {
        // A URL is recorded unless it contains Jump.aspx? and also starts with the server URL,
        // which keeps the server's jump pages out of historyback.
        if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(AppConfig.getServerUrl(view.getContext(), "")))
        {
            this.view.historyback.push(new HistoryItem(url, false, true));
        }
    }
    
    @Override
    public final void onPageFinished(WebView view, String url)
    {
        // Network image loading is re-enabled once the page has finished.
        view.getSettings().setBlockNetworkImage(false);
        this.view.OrgTitle = view.getTitle();
        // A null title is stored as an empty string, so readers of OrgTitle never get null.
        if (this.view.OrgTitle == null)
        {
            this.view.OrgTitle = "";
        }
        // The title update is posted through mHandler instead of being done here.
        this.view.mHandler.post(new PageTitleRunnable(this));
        // Cookies are synced to storage after every finished page.
        CookieSyncManager.getInstance().sync();
        // Starts a new PageViewReportTask for each finished URL.
        new PageViewReportTask(this.view.context, url, 0).execute();
        super.onPageFinished(view, url);
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        boolean result = true;
        // parseLink runs before the host check, even for URLs that then return early.
        LinkInfo linkInfo = ActionApi.parseLink(this.view.context, url);
        
        // For this fixed host, the URL is handed to the installed app whose package matches the
        // fixed name, and nothing is started if no match exists. Either way, false is returned, so
        // the web view also loads the URL.
        if (url.startsWith("http://redirect.simba.taobao.com"))
        {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            PackageManager pm = this.view.context.getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
            for (int i = 0; i < list.size(); i++)
            {
                ResolveInfo resolveInfo = list.get(i);
                if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
                {
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                    this.view.context.startActivity(intent);
                    break;
                }
            }
            return false;
        }
        
        // Links flagged for the web view are left to it by returning false.
        if (linkInfo.openInWebView)
        {
            super.shouldOverrideUrlLoading(view, url);
            result = false;
        }
        else
        {
            if (linkInfo.type == LinkType.ACTIONGROUP)
            {
                // value must be a decimal integer, or parseInt throws. The result is ignored, and
                // returning true keeps WebView from loading the URL.
                int actionid = Integer.parseInt(linkInfo.value);
                ActionApi.parseLink(this.view.context, "actionitems:" + actionid);
            }
        }
        // Non-web-view links other than ACTIONGROUP reach here with no further action.
        return result;
    }
}
