package unnamed;

import cn.zhui.client2736040.view.WeShopCommentListView;

public final class CommentReloadTask implements Runnable {

    private WeShopCommentListView view;

    public CommentReloadTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Always fetches page 1 of 20 shop comments, whatever the action type.
            CommentPage page = ActionApi.fetchShopComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, 1, 20);
            // The list is cleared and the page replaced only when the new page reports success.
            // Exceptions leave the list as it was.
            if (page.status.success) {
                WeShopCommentListView.getComments(view).clear();
                WeShopCommentListView.setCommentPage(view, page);
                // Paged as a pull down pages the first page (CommentLoadTask)
                WeShopCommentListView.setPage(view, page.paging.pageIndex);
                WeShopCommentListView.setPageCount(view, page.paging.pageCount);
                WeShopCommentListView.getListView(view).lastPage = page.paging.pageIndex == page.paging.pageCount;
                WeShopCommentListView.postUpdate(view);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
