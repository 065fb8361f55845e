/*
 * On click, moves the InnerWebView's web view forward one page, and does nothing when no forward
 * step exists.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.InnerWebView;

//前进点击事件
public final class InnerForwardClickListener implements View.OnClickListener
{
    private InnerWebView view;
    
    public InnerForwardClickListener(InnerWebView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onClick(View v)
    {
        if(view.webView.canGoForward())
        {
            view.webView.goForward();
        }
    }
}
