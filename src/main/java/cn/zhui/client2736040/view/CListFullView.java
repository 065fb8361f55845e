/*
 * Shows a pull-to-refresh list with load-more paging; tapping an entry launches that entry's first
 * action. refresh resets to page 1 and starts loadRunnable on a new thread. loadMore advances
 * currentPage and starts the same runnable, but only while pages remain and no load is running.
 * The runnable and the list callbacks reach the view's state through the static accessors.
 * firstLoad tells the runnable which kind of load is underway, and pageCount caps paging.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.component.XListView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CListLoadMoreCallback;
import unnamed.CListLoadTask;
import unnamed.CListRefreshCallback;
import unnamed.CListScrollListener;
import unnamed.FavoriteListResult;
import unnamed.GalleryItem;

import java.util.ArrayList;

/**
 * A paged list (XListView): the first page, the next one appended when the list is scrolled to its
 * end or its footer tapped, up to the last page; pulled down it loads the first page again.
 */
public final class CListFullView extends FrameLayout implements AdapterView.OnItemClickListener
{
  public static final int PAGE_SIZE = 10;
  private BaseActivity activity;
  private ActionItem actionItem;
  private XListView listView;
  private ArrayAdapter adapter;
  private Handler handler = new Handler();
  /**
   * A single runnable instance serves every load; each load starts it on a fresh thread, and it
   * reads currentPage and firstLoad at run time.
   */
  private CListLoadTask loadRunnable = new CListLoadTask(this);
  private FavoriteListResult pageResult;
  private int currentPage;
  /**
   * Starts at 1, so loadMore, which needs currentPage < pageCount, does nothing until a result
   * raises pageCount through setPageCount.
   */
  private int pageCount = 1;
  /**
   * -1 means no position has been recorded; refresh resets it to that value.
   */
  private int lastLoadPosition = -1;
  private boolean loading;
  private boolean firstLoad;

  public CListFullView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem)
  {
    this.activity = activity;
    this.actionItem = actionItem;
    this.listView = new XListView(activity);
    // The adapter starts with an empty backing list, which loads fill later.
    this.adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new ArrayList());
    this.listView.setAdapter(this.adapter);
    this.listView.setOnItemClickListener(this);
    this.listView.refreshCallback = new CListRefreshCallback(this);
    this.listView.loadMoreListener = new CListLoadMoreCallback(this);
    this.listView.scrollListener = new CListScrollListener(this);
    addView(this.listView);
    activity.setTitleText(actionItem.title, null);
    // refresh runs last, after the adapter and all three callbacks are attached, so the first page
    // has a complete list to land in.
    refresh(this);
  }

  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // getItemAtPosition returns the tapped entry as a GalleryItem; the entry's first action is
    // launched with no extra argument.
    ActionLauncher.launch(this.activity, (ActionItem)((GalleryItem)parent.getItemAtPosition(position)).actions.get(0), null);
  }

  /** Loads the first page; it replaces the list. */
  public static void refresh(CListFullView view)
  {
    // Page 1 together with firstLoad set makes the shared runnable fetch the first page as a fresh
    // list.
    view.currentPage = 1;
    view.firstLoad = true;
    view.lastLoadPosition = -1;
    new Thread(view.loadRunnable).start();
  }

  /** Loads the next page, if there is one and no load runs; it is appended. */
  public static void loadMore(CListFullView view)
  {
    // For example, with pageCount 3 and currentPage 2 the next call fetches page 3, and at page 3
    // nothing happens. The loading check, whose flag is set through setLoading, keeps two page
    // fetches from running at once.
    if ((view.currentPage < view.pageCount) && (!view.loading))
    {
      view.firstLoad = false;
      // currentPage is advanced before the thread starts, so the runnable requests the new page
      // number; previousPage undoes this step.
      nextPage(view);
      view.listView.getFooterView().setState(2);
      new Thread(view.loadRunnable).start();
    }
  }

  /**
   * Static accessors through which the load task, callbacks and listeners reach this view's
   * private state.
   */
  public static BaseActivity getHostActivity(CListFullView view)
  {
    return view.activity;
  }

  public static ActionItem getActionItem(CListFullView view)
  {
    return view.actionItem;
  }

  public static XListView getListView(CListFullView view)
  {
    return view.listView;
  }

  public static ArrayAdapter getAdapter(CListFullView view)
  {
    return view.adapter;
  }

  public static Handler getUiHandler(CListFullView view)
  {
    return view.handler;
  }

  public static FavoriteListResult getPageResult(CListFullView view)
  {
    return view.pageResult;
  }

  public static void setPageResult(CListFullView view, FavoriteListResult result)
  {
    view.pageResult = result;
  }

  public static int getCurrentPage(CListFullView view)
  {
    return view.currentPage;
  }

  public static void nextPage(CListFullView view)
  {
    view.currentPage += 1;
  }

  /** A failed page is given up: the footer's retry asks for it again. */
  public static void previousPage(CListFullView view)
  {
    view.currentPage -= 1;
  }

  public static int getPageCount(CListFullView view)
  {
    return view.pageCount;
  }

  public static void setPageCount(CListFullView view, int pageCount)
  {
    view.pageCount = pageCount;
  }

  public static int getLastLoadPosition(CListFullView view)
  {
    return view.lastLoadPosition;
  }

  public static void setLastLoadPosition(CListFullView view, int position)
  {
    view.lastLoadPosition = position;
  }

  public static boolean isLoading(CListFullView view)
  {
    return view.loading;
  }

  public static void setLoading(CListFullView view, boolean loading)
  {
    view.loading = loading;
  }

  public static boolean isFirstLoad(CListFullView view)
  {
    return view.firstLoad;
  }

  public static void setFirstLoad(CListFullView view, boolean firstLoad)
  {
    view.firstLoad = firstLoad;
  }

  public static View getFooterView(CListFullView view)
  {
    return view.listView.getFooterView();
  }

  public static Runnable getLoadRunnable(CListFullView view)
  {
    return view.loadRunnable;
  }
}
