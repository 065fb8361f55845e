/*
 * On click, marks only this listener's ActionItem as selected in the shared list and redraws the
 * logistics view. It then starts LogisticQueryTask on a new thread to fetch that item's logistics
 * by order number. The task reads item and logisticView from this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener
{
	final ActionItem item;
	final WeShopLogisticView logisticView;
	
	private List items;
	
	public LogisticItemClickListener(WeShopLogisticView view, List items, ActionItem item) {
		this.logisticView = view;
		this.items = items;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		// 取消所有项的选中状态
		for (int i = 0; i < items.size(); i++) {
			// Every element of the list must be an ActionItem.
			ActionItem item = (ActionItem)items.get(i);
			item.selected = false;
		}
		// 标记按钮为已选中状态
		item.selected = true;
		// 刷新视图的显示
		logisticView.refresh(items, WeShopLogisticView.getSelectedIndex(logisticView));
		// 发送请求
		new Thread(new LogisticQueryTask(this)).start();
	}
	
}
