/*
 * Routes file-upload requests and JavaScript alerts from the web view of an InnerWebView. The
 * callback is passed to openFileChooser, stored in view.mUploadMessage, and completed by
 * InnerActivityResultListener when request code 1 returns. The two- and three-argument overloads
 * ask for images only, and the one-argument overload accepts any type. Alerts appear as a native
 * dialog instead of the web view's own.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2736040.MyWebChromeClient;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.InnerWebView;

//WebView 文件选择与弹窗处理
public final class InnerChromeClient extends MyWebChromeClient
{
    private InnerWebView view;
    
    public InnerChromeClient(InnerWebView view, WebChromeClient delegate)
    {
        super(delegate);
        this.view = view;
    }
    
    @TargetApi(7)
    @Override
    public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
            String capture)
    {
        // The callback is stored before the chooser starts because the file arrives later. Any
        // callback still pending is overwritten.
        view.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        view.context.startActivityForResult(
                Intent.createChooser(i, view.context.getString(R.string.upload_select)),
                1);
    }
    @TargetApi(7)
    @Override
    public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType)
    {
        view.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        view.context.startActivityForResult(
                Intent.createChooser(i, view.context.getString(R.string.upload_select)),
                1);
    }
    
    @Override
    public final void openFileChooser(ValueCallback<Uri> uploadMsg)
    {
        // While an earlier callback is pending, this overload ignores the new request, so the
        // first callback is the one completed.
        if (view.mUploadMessage == null)
        {
            view.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            view.context.startActivityForResult(Intent.createChooser(i,
                    view.context.getString(R.string.upload_file_select)), 1);
        }
    }
    
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(this.view.context)
                .setTitle(R.string.javascript_alert).setMessage(message)
                .setNegativeButton(R.string.javascript_alert_confirm, new DismissClickListener());
        // Unlike in ContentChromeClient, this dialog can also be dismissed with the back key.
        b.setCancelable(true);
        b.create();
        b.show();
        // Cancelling at once lets the script continue without waiting for the user. Returning true
        // marks the alert as handled here.
        result.cancel();
        return true;
    }
}
