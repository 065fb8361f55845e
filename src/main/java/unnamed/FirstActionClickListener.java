/*
 * Launches the order group's first action from the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens an order's first action.
 */
final class FirstActionClickListener implements View.OnClickListener
{
  private OrderListAdapter adapter;
  private OrderGroup group;

  FirstActionClickListener(OrderListAdapter adapter, OrderGroup group)
  {
    this.adapter = adapter;
    this.group = group;
  }

  public final void onClick(View v)
  {
    // If the group's actions list is empty, get(0) throws, so each group needs at least one
    // action.
    ActionLauncher.launch(adapter.activity, (ActionItem)group.actions.get(0), null);
  }
}
