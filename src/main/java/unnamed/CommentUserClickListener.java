/*
 * Each tap builds a fresh action of type 200009 and launches it from the adapter's activity, which
 * opens the page of the comment's writer.
 */
package unnamed;

import android.view.View;

/**
 * The avatar of a comment: opens its writer's page (200009 with hpUid).
 */
final class CommentUserClickListener implements View.OnClickListener
{
  private CommentListAdapter adapter;
  private CommentItem item;

  CommentUserClickListener(CommentListAdapter adapter, CommentItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View v)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 200009;
    // The writer's uid goes in as a query fragment, so a uid of 42 gives "&hpUid=42".
    actionItem.actionParam = "&hpUid=" + this.item.uid;
    ActionLauncher.launch(this.adapter.activity, actionItem, null);
  }
}
