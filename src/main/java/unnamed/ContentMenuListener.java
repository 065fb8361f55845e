/*
 * Closes the activity's options menu when an item is clicked. Returning false leaves the click
 * unconsumed, so the menu's normal item handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2736040.view.ContentShowView;

/**
 * 选项菜单点击监听器
 */
public final class ContentMenuListener implements MenuItem.OnMenuItemClickListener
{
    private ContentShowView view;
    
    public ContentMenuListener(ContentShowView view)
    {
        this.view = view;
    }
    
    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        view.context.closeOptionsMenu();
        return false;
    }
}
