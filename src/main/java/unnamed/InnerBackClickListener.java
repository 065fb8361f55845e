/*
 * On click, moves the InnerWebView's web view back one page, or finishes the activity when there
 * is no earlier page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.InnerWebView;

//返回点击事件
public final class InnerBackClickListener implements View.OnClickListener
{
    private InnerWebView view;
    
    public InnerBackClickListener(InnerWebView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onClick(View v)
    {
        if(view.webView.canGoBack())
        {
            view.webView.goBack();
            // The forward icon is chosen by the same rule as a tap in InnerDragListener: on when a
            // forward step exists, active otherwise.
            if (view.historyforward.size() > 1 || view.webView.canGoForward())
            {
                view.forward.setImageResource(R.drawable.main_previous_on);
            }
            else
            {
                view.forward.setImageResource(R.drawable.main_previous_active);
            }
        }
        else
        {
            view.context.finish();
        }
    }
}
