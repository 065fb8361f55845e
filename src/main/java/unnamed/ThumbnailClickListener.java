/*
 * Opens action 200009 for one thumbnail's item, passing its uid as an "&hpUid=" parameter to
 * ActionLauncher with the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopDetailPageView;

final class ThumbnailClickListener implements View.OnClickListener {
    /**
     * The item is bound when the cell is built, so each click uses its own cell's item.
     */
    private PicItem item;
    private ThumbnailAdapter thumbnailAdapter;

    ThumbnailClickListener(ThumbnailAdapter thumbnailAdapter, PicItem item) {
        this.thumbnailAdapter = thumbnailAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200009;
        actionItem.actionParam = "&hpUid=" + this.item.uid;
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.thumbnailAdapter.pageView), actionItem, null);
    }
}
