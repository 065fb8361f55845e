/*
 * Reloads the current page of the InnerWebView's web view when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.InnerWebView;

//刷新点击事件
public final class InnerReloadListener implements View.OnClickListener
{
    private InnerWebView view;
    
    public InnerReloadListener(InnerWebView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onClick(View v)
    {
        view.webView.reload();
    }
}
