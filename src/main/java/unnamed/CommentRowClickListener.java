/*
 * Tapping a shop review's item row builds an item action (type 200001) with the review's itemId as
 * sourceId and launches it from the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * The item row of a shop review: opens the item (200001).
 */
final class CommentRowClickListener implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private CommentItem item;

  CommentRowClickListener(CommentListAdapter adapter, CommentItem item, CommentViewHolder holder)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View v)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 200001;
    // The review's itemId picks which item opens.
    actionItem.sourceId = this.item.itemId;
    ActionLauncher.launch(this.adapter.activity, actionItem, null);
  }
}
