/*
 * Posted by CommentLoadTask when the fetched page reports failure. It shows that page's status
 * message through the view.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopCommentListView;

final class CommentLoadFailPoster implements Runnable {

    private CommentLoadTask task;

    CommentLoadFailPoster(CommentLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(task.view, WeShopCommentListView.getActivity(task.view), WeShopCommentListView.getCommentPage(task.view).status.message);
    }
}
