/*
 * On click, opens ShareActivity with the ActionItem and the page title given to the constructor.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.ShareActivity;
import cn.zhui.client2736040.view.ContentShowView;

/**
 * 分享点击监听器
 */
public final class ShareClickListener implements View.OnClickListener
{
    private ContentShowView view;
    private ActionItem actionItem;
    private HtmlPageInfo htmlPage;
    
    public ShareClickListener(ContentShowView view, ActionItem actionItem, HtmlPageInfo htmlPage)
    {
        this.view = view;
        this.actionItem = actionItem;
        this.htmlPage = htmlPage;
    }
    
    @Override
    public final void onClick(View view)
    {
       Intent intent = new Intent(this.view.context, ShareActivity.class);
       intent.putExtra("ActionItem", actionItem);
       // htmlPage must be non-null; its title is read at click time.
       intent.putExtra("Title", htmlPage.title);
       this.view.context.startActivity(intent);
    }
}
