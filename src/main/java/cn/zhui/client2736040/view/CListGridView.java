/*
 * Shows a row of tabs above a three-column grid for a list action, loading its pages in the
 * background. init sizes image cells to a third of the screen width, builds both GridViews, then
 * calls reloadItems. reloadItems resets to page 1, shows the loading dialog and runs loadTask on a
 * new thread. The task and the adapters work on the tab, gallery and grid lists, the result, the
 * page counter and the tab adapter through the static accessors.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.zhui.client2736040.BaseActivity;
import unnamed.ActionItem;
import unnamed.FavoriteListResult;
import unnamed.GridLoadTask;
import unnamed.LoadingDialog;
import unnamed.TabListAdapter;

import java.util.ArrayList;

/**
 * A tabbed grid: the tabs (TabListAdapter) over a grid of three columns that
 * shows the current tab's category cells (GridItemAdapter) or, without categories, its images
 * (GridImageAdapter).
 */
public final class CListGridView extends LinearLayout
{
  private BaseActivity activity;
  private ActionItem currentAction;
  /**
   * Holds the tab actions; setCurrentAction finds a chosen action's index here by equals.
   */
  private ArrayList tabs = new ArrayList();
  private ArrayList galleryItems = new ArrayList();
  private ArrayList gridItems = new ArrayList();
  /**
   * An index into tabs; it stays 0 until setCurrentAction runs.
   */
  private int selectedTab;
  private int page = 1;
  private int imageSize;
  private boolean loading;
  private LoadingDialog progressDialog;
  private Handler handler = new Handler();
  private GridLoadTask loadTask = new GridLoadTask(this);
  private FavoriteListResult result;
  private GridView tabView;
  private GridView gridView;
  /**
   * Null until setTabAdapter supplies one; init never creates a tab adapter.
   */
  private TabListAdapter tabAdapter;

  public CListGridView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem)
  {
    this.activity = activity;
    this.currentAction = actionItem;
    // The screen width is split across the three columns, so a 720 px screen gives 240 px cells,
    // with integer division dropping any remainder.
    this.imageSize = activity.screenWidth / 3;
    this.progressDialog = LoadingDialog.create(activity);
    setOrientation(VERTICAL);
    this.tabView = new GridView(activity);
    addView(this.tabView);
    this.gridView = new GridView(activity);
    this.gridView.setNumColumns(3);
    addView(this.gridView);
    activity.setTitleText(actionItem.title, null);
    reloadItems(this);
  }

  /** Loads the current action's first page, with the loading dialog up. */
  public static void reloadItems(CListGridView view)
  {
    // Page and loading are reset before the thread starts, so the task always begins from page 1,
    // with the dialog already showing.
    view.page = 1;
    view.loading = true;
    view.progressDialog.show();
    new Thread(view.loadTask).start();
  }

  /**
   * Static accessors through which the load task, adapters and listeners reach this view's private
   * state.
   */
  public static BaseActivity getHostActivity(CListGridView view)
  {
    return view.activity;
  }

  public static ActionItem getCurrentAction(CListGridView view)
  {
    return view.currentAction;
  }

  /** A tab's action becomes the current one, and its tab the selected one. */
  public static void setCurrentAction(CListGridView view, ActionItem actionItem)
  {
    view.currentAction = actionItem;
    // indexOf returns -1 for an action that is not in tabs, and selectedTab then becomes -1.
    view.selectedTab = view.tabs.indexOf(actionItem);
  }

  public static int getSelectedTab(CListGridView view)
  {
    return view.selectedTab;
  }

  public static ArrayList getTabs(CListGridView view)
  {
    return view.tabs;
  }

  public static ArrayList getGalleryItems(CListGridView view)
  {
    return view.galleryItems;
  }

  public static ArrayList getGridItems(CListGridView view)
  {
    return view.gridItems;
  }

  public static int getImageSize(CListGridView view)
  {
    return view.imageSize;
  }

  public static int getPage(CListGridView view)
  {
    return view.page;
  }

  public static void setPage(CListGridView view, int page)
  {
    view.page = page;
  }

  public static void setLoading(CListGridView view, boolean loading)
  {
    view.loading = loading;
  }

  public static LoadingDialog getProgressDialog(CListGridView view)
  {
    return view.progressDialog;
  }

  public static Handler getUiHandler(CListGridView view)
  {
    return view.handler;
  }

  public static GridLoadTask getLoadTask(CListGridView view)
  {
    return view.loadTask;
  }

  public static FavoriteListResult getResult(CListGridView view)
  {
    return view.result;
  }

  public static void setResult(CListGridView view, FavoriteListResult result)
  {
    view.result = result;
  }

  public static GridView getTabView(CListGridView view)
  {
    return view.tabView;
  }

  public static GridView getGridView(CListGridView view)
  {
    return view.gridView;
  }

  public static TabListAdapter getTabAdapter(CListGridView view)
  {
    return view.tabAdapter;
  }

  public static void setTabAdapter(CListGridView view, TabListAdapter tabAdapter)
  {
    view.tabAdapter = tabAdapter;
  }
}
