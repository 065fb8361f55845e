package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopCommentListView;

/**
 * The send button of a comment list: posts the input as a comment on a worker thread; the stored
 * comment goes on top of the list, a refusal shows its message.
 */
public final class CommentSendClickListener implements View.OnClickListener, Runnable
{
  final WeShopCommentListView view;

  public CommentSendClickListener(WeShopCommentListView view)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    new Thread(this).start();
  }

  public final void run()
  {
    try
    {
      CommentSubmitResult result = ActionApi.submitComment(WeShopCommentListView.getActivity(this.view), 0L, WeShopCommentListView.getCommentInput(this.view).getText().toString(), 0L, 0L, 0L, "", WeShopCommentListView.getActionItem(this.view).actionParam);
      WeShopCommentListView.getHandler(this.view).post(result.status.success ? new CommentClearRunnable(this, result) : new CommentSendFailRunnable(this, result));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
