package cn.zhui.client2736040.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.Callback;
import unnamed.LoadMoreListener;
import unnamed.RefreshListener;
import unnamed.XListFooterView;
import unnamed.XListLoadMoreClickListener;

/**
 * A list that refreshes (refreshCallback) when pulled down at its top, and loads more
 * (loadMoreListener) when pulled up past its end or when its footer is tapped; scrollListener is
 * told where it is scrolled.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener
{
  public Callback refreshCallback;
  public RefreshListener loadMoreListener;
  public LoadMoreListener scrollListener;
  /** No page after the last one loaded (the comment list loads no more then). */
  public boolean lastPage;
  private XListFooterView footerView;
  private float lastY;
  private float pulled;

  public XListView(Context context)
  {
    super(context);
    this.footerView = new XListFooterView(this, context);
    this.footerView.setOnClickListener(new XListLoadMoreClickListener(this));
    addFooterView(this.footerView, null, false);
    setOnScrollListener(this);
  }

  public XListFooterView getFooterView()
  {
    return this.footerView;
  }

  public void loadMore()
  {
    this.loadMoreListener.onRefresh();
  }

  /**
   * A drag down from the top further than 100 px refreshes; a drag up at the end lifts the footer
   * (at 1/1.8 of the drag), and more than 50 px loads more.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      this.lastY = event.getRawY();
      break;
    case MotionEvent.ACTION_MOVE:
      float dy = event.getRawY() - this.lastY;
      this.lastY = event.getRawY();
      if ((getFirstVisiblePosition() == 0) && ((dy > 0) || (this.pulled > 0)))
        this.pulled += dy;
      else if ((getLastVisiblePosition() == getCount() - 1) && ((dy < 0) || (this.footerView.getBottomMargin() > 0)))
      {
        this.footerView.setBottomMargin(this.footerView.getBottomMargin() - (int)(dy / 1.8F));
        this.footerView.setState(this.footerView.getBottomMargin() > 50 ? 1 : 3);
      }
      break;
    default:
      if (this.pulled > 100)
        this.refreshCallback.call();
      else if (this.footerView.getBottomMargin() > 50)
        loadMore();
      this.pulled = 0;
      this.footerView.setBottomMargin(0);
    }
    return super.onTouchEvent(event);
  }

  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    if (this.scrollListener != null)
      this.scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
  }

  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
