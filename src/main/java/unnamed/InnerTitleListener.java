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
    public final void call()
    {
        // Shows the title stored by the web view client, without a reload button.
        view.context.setTitleText(view.OrgTitle, null);
    }
}
