/*
 * Confirm-button handler for an order's second action. Before launching, it makes sure action 1's
 * param carries itemid and OID taken from the first good, and action 0's param carries toUID. It
 * then marks action 1 confirmed and launches it with the order view's action listener. The group
 * needs at least two actions and one good.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeShopMyOrderView;

final class OrderConfirmClickListener
	implements DialogInterface.OnClickListener
{
	private SecondActionClickListener listener;

	OrderConfirmClickListener(SecondActionClickListener listener)
	{
		this.listener = listener;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// indexOf is a substring test, so a param already containing the key is left alone. For
		// example, "x=1" becomes "x=1&itemid=" plus the item id, and a second confirm appends
		// nothing more.
		if (((ActionItem)this.listener.group.actions.get(1)).actionParam.indexOf("itemid") < 0)
		{
			ActionItem actionItem = (ActionItem)this.listener.group.actions.get(1);
			actionItem.actionParam += "&itemid=" + ((OrderGood)this.listener.group.goods.get(0)).itemId;
		}
		if (((ActionItem)this.listener.group.actions.get(1)).actionParam.indexOf("OID") < 0)
		{
			ActionItem actionItem = (ActionItem)this.listener.group.actions.get(1);
			actionItem.actionParam += "&OID=" + ((OrderGood)this.listener.group.goods.get(0)).orderId;
		}
		if (((ActionItem)this.listener.group.actions.get(0)).actionParam.indexOf("toUID") < 0)
		{
			ActionItem actionItem = (ActionItem)this.listener.group.actions.get(0);
			actionItem.actionParam += "&toUID=" + this.listener.group.toUid;
		}
		((ActionItem)this.listener.group.actions.get(1)).confirmed = true;
		ActionLauncher.launch(this.listener.adapter.activity, (ActionItem)this.listener.group.actions.get(1), WeShopMyOrderView.getActionListener(this.listener.adapter.orderView), null, null);
	}
}
