package unnamed;

import android.view.View;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopCommentListView;

/**
 * "Write a review" of a shop's reviews: opens the evaluation as a comment action for the shop; it
 * answers 222 once the review is stored.
 */
public final class CommentReviewClickListener implements View.OnClickListener
{
  private WeShopCommentListView view;

  public CommentReviewClickListener(WeShopCommentListView view)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    ActionItem review = new ActionItem();
    review.actionType = 200010;
    review.isComment = true;
    review.actionParam = WeShopCommentListView.getActionItem(this.view).actionParam;
    review.title = WeShopCommentListView.getActivity(this.view).getString(R.string.comment_write_review);
    ActionLauncher.launch(WeShopCommentListView.getActivity(this.view), review, this.view, null, null);
  }
}
