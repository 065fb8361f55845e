/*
 * Shows the status message of a submitted comment result through the comment view reached via the
 * send listener. It changes nothing else.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopCommentListView;

final class CommentSendFailRunnable implements Runnable {

    private CommentSendClickListener holder;
    private CommentSubmitResult comment;

    CommentSendFailRunnable(CommentSendClickListener holder, CommentSubmitResult comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(holder.view, WeShopCommentListView.getActivity(holder.view), comment.status.message);
    }
}
