/*
 * Flips a module page carousel when message 1 arrives. It loads the current page into the flip
 * view's current frame and the following page into the next frame, wrapping to page 0 after the
 * last page. It then advances the layout's page index. With one page it only adds the current
 * page's view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client2736040.component.ModulePageLayout;

/**
 * 布模块轮播图翻页消息处理器类。 收到布模块轮播图翻页消息时，根据 layout 中的布模块翻页序列号切换当前显示的布模块。
 */
public final class PageUpdateHandler extends Handler {
	private ModulePageLayout layout;
	private int pageCount;
	private PageViewHolder holder;
	private ModuleStyle style;
	private PageAdapter adapter;
	private View view;

	public PageUpdateHandler(ModulePageLayout layout,
			int pageCount, PageViewHolder holder,
			ModuleStyle style, PageAdapter adapter, View view) {
		this.layout = layout;
		this.pageCount = pageCount;
		this.holder = holder;
		this.adapter = adapter;
		this.style = style;
		// The view argument is not stored, so getView is always called with no view to reuse.
		this.view = null;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only message 1 is handled. The pages flip only when there are two or more.
		if (msg.what == 1)
			if (pageCount > 1) {
				// The animation is set and both frames are cleared before the two new page views
				// are added.
				holder.flipView.setAnimation(style.displayType);
				holder.flipView.currentFrame.removeAllViews();
				holder.flipView.nextFrame.removeAllViews();
				// Example with 3 pages: at page 2, 2 + 1 >= 3, so the frames show pages 2 and 0
				// and the index resets to 0. At page 0, they show pages 0 and 1 and the index
				// moves to 1.
				if (1 + ModulePageLayout.getCurrentPage(layout) >= pageCount) {
					holder.flipView.currentFrame.addView(adapter.getView(ModulePageLayout.getCurrentPage(layout),view, null));
					holder.flipView.nextFrame.addView(adapter.getView(0, view, null));
					ModulePageLayout.setCurrentPage(layout, 0);
				} else {
					holder.flipView.currentFrame.addView(adapter.getView(ModulePageLayout.getCurrentPage(layout),view, null));
					holder.flipView.nextFrame.addView(adapter.getView(1 + ModulePageLayout.getCurrentPage(layout), view, null));
					ModulePageLayout.nextPage(layout);
				}	
			} else {
				// A single page gets no animation, and the page index is not changed.
				holder.flipView.currentFrame.addView(adapter.getView(
						ModulePageLayout.getCurrentPage(layout), view, null));
			}
	}
}
