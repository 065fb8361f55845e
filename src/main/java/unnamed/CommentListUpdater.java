/*
 * Merges the freshly loaded comment page held by the view into its comment list, then clears the
 * loading flag. On a refresh the list is emptied first.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopCommentListView;

public final class CommentListUpdater implements Runnable {

    private WeShopCommentListView view;

    public CommentListUpdater(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (WeShopCommentListView.isRefreshing(view)) {
            WeShopCommentListView.getComments(view).clear();
        }
        // An empty later page changes nothing in the list; an empty first page shows the cleared
        // list. The loading flag is cleared either way.
        if (WeShopCommentListView.getCommentPage(view).comments.size() > 0 || WeShopCommentListView.isRefreshing(view)) {
            WeShopCommentListView.getComments(view).addAll(WeShopCommentListView.getCommentPage(view).comments);
            // Page 2 or later is appended to the list the existing adapter already shows, so a
            // notify is enough. Page 1 or lower builds a new adapter over the list and sets it on
            // the list view.
            if (WeShopCommentListView.getPage(view) > 1) {
                WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setCommentAdapter(view, new CommentListAdapter(view, WeShopCommentListView.getActivity(view), WeShopCommentListView.getAdapterConfig(view), WeShopCommentListView.getComments(view)));
                WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getCommentAdapter(view));
            }
        }
        WeShopCommentListView.setLoading(view, false);
    }
}
