package unnamed;

import cn.zhui.client2736040.view.WeShopCommentListView;

final class CommentRefreshRunnable implements Runnable {

    private CommentListHolder holder;
    private CommentSubmitResult comment;

    CommentRefreshRunnable(CommentListHolder holder, CommentSubmitResult comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public final void run() {
        // Only shows the status message from the submit result. The comment list is not changed.
        WeShopCommentListView.showMessage(holder.view, WeShopCommentListView.getActivity(holder.view), comment.status.message);
    }
}
