/*
 * Shows the message of an exception raised in CommentLoadTask through the comment view's
 * showMessage; CommentLoadTask posts it to the view's handler.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopCommentListView;

final class CommentLoadErrorPoster implements Runnable {

    private CommentLoadTask task;
    private Exception error;

    CommentLoadErrorPoster(CommentLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(task.view, WeShopCommentListView.getActivity(task.view), error.getMessage());
    }
}
