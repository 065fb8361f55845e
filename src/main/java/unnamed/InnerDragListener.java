/*
 * Lets the user drag the InnerWebView's back button up and down together with view.menu, and
 * treats a tap that never became a drag as a back step in the web view. ACTION_DOWN records the
 * raw Y and clears change, ACTION_MOVE shifts both views and sets change, and ACTION_UP acts only
 * if change stayed false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.InnerWebView;

//拖动监听器
public final class InnerDragListener implements View.OnTouchListener
{
    private InnerWebView view;
    
    public InnerDragListener(InnerWebView view)
    {
        this.view = view;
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
                // A tap goes back a page when one exists; otherwise it finishes the activity, just
                // like InnerBackClickListener.
                if(view.webView.canGoBack())
                {
                    view.webView.goBack();
                    // The forward icon shows main_previous_on when historyforward holds more than
                    // one entry or a forward step exists.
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
            view.canscroll = false;
            break;
        case MotionEvent.ACTION_MOVE:
            int offset = (int) event.getRawY() - view.webviewtool_y;
            int left = v.getLeft();
            int left2 = view.menu.getLeft();
            int top = v.getTop() + offset;
            int right = v.getRight();
            int right2 = view.menu.getRight();
            int bottom = v.getBottom() + offset;
            // Drags of 5 pixels or less are ignored, so a small jitter during a tap is still
            // treated as a tap.
            if (view.canscroll
                    && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5))
            {
                // The button keeps its height and is pinned between 0 and view.screenHeight. For
                // example, with height 100 and screenHeight 800, a bottom of 850 becomes bottom
                // 800 and top 700.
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
                v.layout(left, top, right, bottom);
                view.menu.layout(left2, top, right2, bottom);
                // Moving the reference Y to this event makes the next offset relative to the last
                // move.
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
