package unnamed;

import android.view.View;

/**
 * Like on a comment: sent to the server, whose answer is shown.
 */
final class CommentLikeClickListener implements View.OnClickListener
{
  final CommentListAdapter adapter;
  final CommentItem item;

  CommentLikeClickListener(CommentListAdapter adapter, CommentItem item, int position)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View v)
  {
    new CommentLikeTask(this).execute();
  }
}
