/*
 * Lets the user drag a ContentShowView's menu handle (v) up and down together with view.goback,
 * and a tap that never became a drag expands the toolbar. ACTION_DOWN records the raw Y and clears
 * change, ACTION_MOVE shifts both views once the offset exceeds 5 pixels and sets change, and
 * ACTION_UP acts only while change is false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.view.ContentShowView;

/**
 * 拖动监听器
 */
public final class ToolbarDragListener implements View.OnTouchListener
{
    private ContentShowView view;
    private ActionItem actionItem;
    
    public ToolbarDragListener(ContentShowView view, ActionItem actionItem)
    {
        this.view = view;
        this.actionItem = actionItem;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) 
    {
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            view.webviewtool_y = (int) event.getRawY();
            view.canscroll = true;
            view.change = false;
            break;
        case MotionEvent.ACTION_UP:
            if (!view.change)
            {
                // A tap hides the floating back and menu buttons and shows the full toolbar,
                // except for viewType 1, which keeps its layout.
                if (actionItem.viewType != 1)
                {
                    view.goback.setVisibility(View.GONE);
                    view.menu.setVisibility(View.GONE);
                    view.toolbar.setVisibility(View.VISIBLE);
                }
            }
            view.canscroll = false;
            break;
        case MotionEvent.ACTION_MOVE:
            int offset = (int) event.getRawY() - view.webviewtool_y;
            // Both views keep their horizontal bounds; only the top and bottom move.
            int left = view.goback.getLeft();
            int left2 = v.getLeft();
            int top = v.getTop() + offset;
            int right = view.goback.getRight();
            int right2 = v.getRight();
            int bottom = v.getBottom() + offset;
            if (view.canscroll
                    && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5))
            {
                // Clamping holds the height fixed within 0 to view.screenHeight. For example, with
                // height 120 and screenHeight 900, a bottom of 950 becomes 900 and the top becomes
                // 780.
                if (top < 0)
                {
                    top = 0;
                    bottom = top + v.getHeight();
                }
                if (bottom > view.screenHeight)
                {
                    bottom = view.screenHeight;
                    top = bottom - v.getHeight();
                }
                v.layout(left2, top, right2, bottom);
                view.goback.layout(left, top, right, bottom);
                // Resetting the reference Y makes each move measure from the previous one.
                view.webviewtool_y = (int) event.getRawY();
                view.change = true;
            }
            break;
        default:
            break;
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
