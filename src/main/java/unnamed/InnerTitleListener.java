package unnamed;

import cn.zhui.client2736040.view.InnerWebView;

//标题就绪
public final class InnerTitleListener implements Callback
{
    private InnerWebView view;
    
    public InnerTitleListener(InnerWebView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onTitleReady()
    {
        // Passes the title stored by the web view client, with null as the second argument.
        view.context.updateTitle(view.OrgTitle, null);
    }
}
