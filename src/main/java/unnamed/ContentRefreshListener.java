/*
 * Passes clicks on the refresh button to ContentShowView.refresh, which does the actual work.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.ContentShowView;

/**
 * 刷新点击监听器
 */
public final class ContentRefreshListener implements View.OnClickListener
{
    private ContentShowView view;
    
    public ContentRefreshListener(ContentShowView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.view.refresh();
    }
}
