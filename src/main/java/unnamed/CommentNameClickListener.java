package unnamed;

import android.view.View;

/**
 * A comment's author name or avatar: opens the author's action.
 */
final class CommentNameClickListener implements View.OnClickListener
{
  private WeiboCommentAdapter adapter;
  private MessageItemWrapper item;

  CommentNameClickListener(WeiboCommentAdapter adapter, MessageItemWrapper item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launch(this.adapter.activity, this.item.user.action, null);
  }
}
