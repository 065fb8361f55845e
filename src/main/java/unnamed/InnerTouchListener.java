/*
 * Watches touches on an InnerWebView's content to switch the toolbar back to floating buttons, and
 * to decide whether the activity's slide layout may take a swipe. x1 is recorded on ACTION_DOWN
 * and x2 on each ACTION_MOVE, and the two are compared during the move.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.view.InnerWebView;

/**
 * 窗口触摸监听器
 */
public final class InnerTouchListener implements View.OnTouchListener
{
    private InnerWebView view;
    private ActionItem actionItem;
    
    public InnerTouchListener(InnerWebView view, ActionItem actionItem)
    {
        this.view = view;
        this.actionItem = actionItem;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Any touch action collapses the toolbar into the menu and back buttons, except for
        // viewType 1.
        if (actionItem.viewType != 1)
        {
            view.toolbar.setVisibility(View.GONE);
            view.menu.setVisibility(View.VISIBLE);
            view.goback.setVisibility(View.VISIBLE);
        }
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            view.x1 = event.getX();
            break;
        case MotionEvent.ACTION_UP:
            if (!v.hasFocus())
                v.requestFocus();
            if (!v.hasFocus())
                v.requestFocus();
            break;
        case MotionEvent.ACTION_MOVE:
            view.x2 = event.getX();
            // The slide layout is enabled only while the content is scrolled fully left and the
            // finger moves right. For example, x1 100 and x2 160 give -60 and enable it, while any
            // horizontal scroll disables it.
            if (v.getScrollX() == 0 && view.x1 - view.x2 < 0)
                view.context.slideLayout.setTouchable(true);
            else
                view.context.slideLayout.setTouchable(false);
            break;
        }
        // Returning false lets the view still scroll and handle the touch itself.
        return false;
    }
}
