/*
 * Turns touches on the floating back button into either a drag or a tap, using the touch state
 * (last Y, dragging, moved) kept on HtmlModeActivity and also used by HtmlMenuDragListener. A
 * press records the start Y. Moves drag the back button and the menu button up and down together.
 * A release without movement goes back one page in the web view, or asks to confirm exit when
 * there is no page to go back to.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.HtmlModeActivity;
import cn.zhui.client2736040.R;

final class HtmlBackDragListener implements View.OnTouchListener {
    final HtmlModeSetupRunnable holder;

    HtmlBackDragListener(HtmlModeSetupRunnable holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            HtmlModeActivity.setLastTouchY(holder.activity, (int) event.getRawY());
            HtmlModeActivity.setDragging(holder.activity, true);
            HtmlModeActivity.setMoved(holder.activity, false);
            break;
        case MotionEvent.ACTION_UP:
            HtmlModeActivity.setDragging(holder.activity, false);
            if (!HtmlModeActivity.isMoved(holder.activity)) {
                if (holder.activity.webView.canGoBack()) {
                    holder.activity.webView.goBack();
                    // Only going back consumes the event; every other path returns false.
                    handled = true;
                } else {
                    new AlertDialog.Builder(holder.activity)
                        .setIcon(R.drawable.icon)
                        .setTitle(R.string.common_alert)
                        .setMessage(R.string.exit_confirm)
                        .setPositiveButton(R.string.common_ok, new ExitClickListener(this))
                        .setNegativeButton(R.string.common_cancel, new DismissClickListener())
                        .show();
                }
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // This is the offset since the last applied move: a last Y of 300 and a raw Y of 290
            // give -10.
            int dragged = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(holder.activity);
            
            int left = v.getLeft();
            int menuLeft = HtmlModeActivity.getMenuButton(holder.activity).getLeft();
            
            int top = v.getTop() + dragged;
            
            int right = v.getRight();
            int menuRight = HtmlModeActivity.getMenuButton(holder.activity).getRight();
            
            int bottom = dragged + v.getBottom();
            
            // Nothing moves until the offset exceeds 5 pixels, so small jitter still counts as a
            // tap on release.
            if (HtmlModeActivity.isDragging(holder.activity) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
                if (top < 0) {
                    top = 0;
                    bottom = 0 + v.getHeight();
                }
                // Each clamp keeps the view's height: a bottom past the limit pulls the top up by
                // the same amount.
                if (bottom > HtmlModeActivity.getBottomLimit(holder.activity)) {
                    bottom = HtmlModeActivity.getBottomLimit(holder.activity);
                    top = bottom - v.getHeight();
                }
                v.layout(left, top, right, bottom);
                // The menu button keeps its own left and right but takes the back button's new top
                // and bottom, so the two stay level.
                HtmlModeActivity.getMenuButton(holder.activity).layout(menuLeft, top, menuRight, bottom);
                HtmlModeActivity.setLastTouchY(holder.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(holder.activity, true);
            }
            break;
        }
        return handled;
    }
}
