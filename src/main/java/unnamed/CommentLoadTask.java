/*
 * Loads one page of comments, 20 per request, for the view. It uses the shop comment source when
 * the action type is 222 and the general one otherwise. The page to fetch comes from the view, and
 * the server's page index and count are written back into it. On success it posts the list update;
 * on a failed status or an exception it posts a message runnable to the handler instead.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {

    final WeShopCommentListView view;

    public CommentLoadTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Loading is set before the request. The failure paths below clear it, and on success
        // CommentListUpdater clears it.
        WeShopCommentListView.setLoading(view, true);
        try {
            if (WeShopCommentListView.getActionItem(view).actionType == 222) {
                WeShopCommentListView.setCommentPage(view, ActionApi.fetchShopComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, WeShopCommentListView.getPage(view), 20));
            } else {
                WeShopCommentListView.setCommentPage(view, ActionApi.fetchComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, WeShopCommentListView.getPage(view), 20));
            }
            // A failed status clears loading and gives the page up, so the next load asks for it
            // again, then posts its message to the handler for display.
            if (!WeShopCommentListView.getCommentPage(view).status.success) {
                WeShopCommentListView.setLoading(view, false);
                // Example: a failed request for page 3 sets the page back to 2.
                WeShopCommentListView.setPage(view, WeShopCommentListView.getPage(view) - 1);
                WeShopCommentListView.getHandler(view).post(new CommentLoadFailPoster(this));
            } else {
                WeShopCommentListView.setPage(view, WeShopCommentListView.getCommentPage(view).paging.pageIndex);
                WeShopCommentListView.setPageCount(view, WeShopCommentListView.getCommentPage(view).paging.pageCount);
                // Example: pageIndex 3 with pageCount 3 marks the last page, while 2 of 3 does
                // not.
                if (WeShopCommentListView.getPage(view) == WeShopCommentListView.getPageCount(view)) {
                    WeShopCommentListView.getListView(view).lastPage = true;
                } else {
                    WeShopCommentListView.getListView(view).lastPage = false;
                }
                WeShopCommentListView.postUpdate(view);
            }
        } catch (Exception exception) {
            // On an exception, loading is cleared and the page given up here before the message is
            // posted.
            WeShopCommentListView.setLoading(view, false);
            WeShopCommentListView.setPage(view, WeShopCommentListView.getPage(view) - 1);
            WeShopCommentListView.getHandler(view).post(new CommentLoadErrorPoster(this, exception));
        }
    }
}
