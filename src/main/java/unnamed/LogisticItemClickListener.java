package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener
{
	/**
	 * item is the clicked entry, and its orderNo is what the query task looks up.
	 */
	final ActionItem item;
	final WeShopLogisticView logisticView;
	
	private List items;
	
	/**
	 * items is held by reference, so a click changes the selected flags on those same objects.
	 */
	public LogisticItemClickListener(WeShopLogisticView view, List items, ActionItem item) {
		this.logisticView = view;
		this.items = items;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		// å–æ¶ˆå˜ˆæ‰€æœ‰é¡¹çš„é€‰ä¸­çŠ¶æ€
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem)items.get(i);
			item.selected = false;
		}
		// æ ‡è®°æŒ‰é’®ä¸ºå·²é€‰ä¸­çŠ¶æ€
		item.selected = true;
		// åˆ·æ–°è§†å›¾çš„æ˜¾ç¤º
		logisticView.refresh(items, WeShopLogisticView.getSelectedIndex(logisticView));
		// å‘é€è¯·æ±‚
		new Thread(new LogisticQueryTask(this)).start();
	}
	
}
