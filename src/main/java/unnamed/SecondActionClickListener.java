/*
 * Asks the user to confirm an order group's second action. It hands itself to the dialog's OK
 * listener, which keeps the adapter and group within reach.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks to confirm an order's second action; OrderConfirmClickListener then opens it.
 */
final class SecondActionClickListener implements View.OnClickListener
{
  final OrderListAdapter adapter;
  final OrderGroup group;

  SecondActionClickListener(OrderListAdapter adapter, OrderGroup group)
  {
    this.adapter = adapter;
    this.group = group;
  }

  public final void onClick(View v)
  {
    // get(1) throws unless the group holds at least two actions. Cancel goes to
    // DismissOrderDialogListener with the adapter's orderView.
    new AlertDialog.Builder(adapter.activity).setMessage(((ActionItem)group.actions.get(1)).title + "?")
      .setPositiveButton(android.R.string.ok, new OrderConfirmClickListener(this))
      .setNegativeButton(android.R.string.cancel, new DismissOrderDialogListener(adapter.orderView)).show();
  }
}
