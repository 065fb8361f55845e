package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener {
    final HtmlModeHolder holder;

    HtmlTouchListener(HtmlModeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
        case 0:
            HtmlModeActivity.setLastTouchY(holder.activity, (int) event.getRawY());
            HtmlModeActivity.setDragging(holder.activity, true);
            HtmlModeActivity.setMoved(holder.activity, false);
            break;
        case 1:
            HtmlModeActivity.setDragging(holder.activity, false);
            if (!HtmlModeActivity.isMoved(holder.activity)) {
                if (holder.activity.webView.canGoBack()) {
                    holder.activity.webView.goBack();
                    handled = true;
                } else {
                    new AlertDialog.Builder(holder.activity)
                        .setIcon(0x7f02009e)
                        .setTitle(0x7f070028)
                        .setMessage(0x7f0700bc)
                        .setPositiveButton(0x7f070025, new ExitClickListener(this))
                        .setNegativeButton(0x7f070026, new DismissClickListener())
                        .show();
                }
            }
            break;
        case 2:
            int dragged = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(holder.activity);
            
            int left1 = v.getLeft();
            int left2 = HtmlModeActivity.getPanelView(holder.activity).getLeft();
            
            int top = v.getTop() + dragged;
            
            int right1 = v.getRight();
            int right2 = HtmlModeActivity.getPanelView(holder.activity).getRight();
            
            int bottom = dragged + v.getBottom();
            
            if (HtmlModeActivity.isDragging(holder.activity) && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
                if (top < 0) {
                    top = 0;
                    bottom = 0 + v.getHeight();
                }
                if (bottom > HtmlModeActivity.getBottomLimit(holder.activity)) {
                    bottom = HtmlModeActivity.getBottomLimit(holder.activity);
                    top = bottom - v.getHeight();
                }
                v.layout(left1, top, right1, bottom);
                HtmlModeActivity.getPanelView(holder.activity).layout(left2, top, right2, bottom);
                HtmlModeActivity.setLastTouchY(holder.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(holder.activity, true);
            }
            break;
        }
        return handled;
    }
}
