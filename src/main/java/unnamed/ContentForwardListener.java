/*
 * Passes clicks on the forward button to ContentShowView.forward, which does the navigation.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.ContentShowView;

/**
 * 前进点击监听器
 */
public final class ContentForwardListener implements View.OnClickListener
{
    private ContentShowView view;
    
    public ContentForwardListener(ContentShowView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.view.forward();
    }
}
