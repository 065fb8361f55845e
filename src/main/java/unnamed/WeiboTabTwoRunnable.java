package unnamed;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeiboDetailPageView;

/**
 * Performs the delayed switch to the second tab: it recolours the labels, attaches the adapter and
 * records the tab.
 */
final class WeiboTabTwoRunnable
  implements Runnable
{
  private WeiboTabTwoClickListener listener;

  WeiboTabTwoRunnable(WeiboTabTwoClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    WeiboDetailPageView.getTabTwoLabel(this.listener.host.page).setTextColor(this.listener.host.page.getResources().getColor(R.color.weibo_tab_selected));
    WeiboDetailPageView.getTabOneLabel(this.listener.host.page).setTextColor(this.listener.host.page.getResources().getColor(R.color.weibo_tab_normal));
    // The adapter is built once, on first switch to this tab
    if (WeiboDetailPageView.getTabTwoAdapter(this.listener.host.page) == null)
    {
      // With null or empty data no adapter is built, and the list shows no rows; the tab still
      // becomes 1.
      if ((this.listener.host.detail.tabTwoData != null) && (this.listener.host.detail.tabTwoData.items.size() > 0))
      {
        WeiboDetailPageView.setTabTwoAdapter(this.listener.host.page, new WeiboCommentAdapter(this.listener.host.page, this.listener.host.activity, this.listener.host.detail.tabTwoData.items));
        if (this.listener.host.detail.tabTwoData.more != null)
        {
          // The adapter holds the detail's own list, so this title row is added to
          // tabTwoData.items too.
          WeiboDetailPageView.getTabTwoAdapter(this.listener.host.page).items.add(new CommentMoreItem(WeiboDetailPageView.getContext(this.listener.host.page).getString(R.string.comment_list_title)));
          WeiboDetailPageView.setMore(this.listener.host.page, this.listener.host.detail.tabTwoData.more);
        }
        WeiboDetailPageView.getListView(this.listener.host.page).setAdapter(WeiboDetailPageView.getTabTwoAdapter(this.listener.host.page));
      }
      else
        WeiboDetailPageView.getListView(this.listener.host.page).setAdapter(null);
    }
    else
    {
      // The list loads its next page from the more marker of the tab shown.
      WeiboDetailPageView.setMore(this.listener.host.page, this.listener.host.detail.tabTwoData.more);
      WeiboDetailPageView.getListView(this.listener.host.page).setAdapter(WeiboDetailPageView.getTabTwoAdapter(this.listener.host.page));
    }
    WeiboDetailPageView.getProgressDialog(this.listener.host.page).dismiss();
    WeiboDetailPageView.setCurrentTab(this.listener.host.page, (byte)1);
  }
}
