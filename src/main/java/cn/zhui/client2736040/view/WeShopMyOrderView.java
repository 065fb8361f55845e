/*
 * Lists the user's orders. init inflates the layout, sets the title, wires a load-more scroll
 * listener and the home button, makes the view the activity's result callback, and starts
 * OrderLoadTask on a new thread. Each loaded page arrives through setOrderResult and then
 * onOrdersLoaded, which posts OrderListRefresher to the UI thread. The helpers use the static
 * accessors to grow orders, move pageIndex, and track loading and loadStartRow. A nonzero activity
 * result clears that state and loads the first page again, and a tapped order launches its action.
 */
package cn.zhui.client2736040.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultCallback;
import unnamed.DismissOrderDialogListener;
import unnamed.ListAdapterConfig;
import unnamed.LoadMoreScrollListener;
import unnamed.MyOrderScrollListener;
import unnamed.OrderOpenMainClickListener;
import unnamed.OrderGroup;
import unnamed.OrderListAdapter;
import unnamed.OrderListRefresher;
import unnamed.OrderListResult;
import unnamed.OrderLoadTask;

import java.util.ArrayList;

/**
 * My orders (action 232): the user's orders of the action's FilterType, 20 a page, the next page
 * loaded at the end of the list. An action opened from an order refreshes the list when it answers.
 */
public class WeShopMyOrderView extends LinearLayout implements ActivityResultCallback
{
  private BaseActivity activity;
  /**
   * Raw list of the orders loaded so far. Its size is getLoadedCount, which sits beside the
   * server's totalCount from getTotalCount.
   */
  private ArrayList orders = new ArrayList();
  private OrderListResult orderResult;
  private OrderListAdapter adapter;
  private ListAdapterConfig adapterConfig = new ListAdapterConfig();
  /**
   * 1-based page number; onActivityResult resets it to 1.
   */
  private int pageIndex = 1;
  // the first visible row when the last load was started from the end of the list
  private int loadStartRow;
  private boolean loading;
  /**
   * Bound to the looper of the constructing thread; onOrdersLoaded posts through it.
   */
  private Handler handler = new Handler();
  /**
   * One runnable instance; each load runs it on a fresh Thread.
   */
  private OrderLoadTask loadRunnable;
  private ListView listView;
  private View loadingView;

  public WeShopMyOrderView(Context context)
  {
    // Nothing is set up until init, so listView, loadingView and loadRunnable stay null before it
    // runs.
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem)
  {
    this.activity = activity;
    // Inflating with this view as the root attaches the layout's children directly to this
    // LinearLayout.
    LayoutInflater.from(activity).inflate(R.layout.weshop_my_order, this);
    activity.setTitleText(actionItem.title, null);
    listView = (ListView)findViewById(R.id.order_list);
    loadingView = findViewById(R.id.order_loading);
    listView.setOnScrollListener(new LoadMoreScrollListener(new MyOrderScrollListener(this)));
    findViewById(R.id.order_home).setOnClickListener(new OrderOpenMainClickListener(this));
    // Replaces any earlier callback, so results from actions launched from orders reach
    // onActivityResult.
    activity.resultCallback = this;
    loadRunnable = new OrderLoadTask(this);
    // The first page starts loading at once; the loading flag is not set here.
    new Thread(loadRunnable).start();
  }

  /** An answer from an order's action loads the list again from its first page. */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // A result code of 0 (Activity.RESULT_CANCELED) leaves the list as it is; any other code
    // reloads it.
    if (resultCode != 0)
    {
      // Cleared before the thread starts, so the first page is added to an empty list and the old
      // start row is not reused.
      orders.clear();
      pageIndex = 1;
      loadStartRow = 0;
      loadingView.setVisibility(View.VISIBLE);
      // A new Thread runs the same runnable object again.
      new Thread(loadRunnable).start();
    }
  }

  public void showOrder(OrderGroup order)
  {
    // The order's own action is launched, with null as the third argument.
    ActionLauncher.launch(activity, order.action, null);
  }

  public static BaseActivity getActivity(WeShopMyOrderView view)
  {
    return view.activity;
  }

  public static ActivityResultCallback getActionListener(WeShopMyOrderView view)
  {
    // Returns the view itself, which is the ActivityResultCallback.
    return view;
  }

  public static Handler getHandler(WeShopMyOrderView view)
  {
    return view.handler;
  }

  public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message)
  {
    // Built on the activity passed in; DismissOrderDialogListener handles the OK button.
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new DismissOrderDialogListener(view)).show();
  }

  public static OrderLoadTask getLoadRunnable(WeShopMyOrderView view)
  {
    return view.loadRunnable;
  }

  public static OrderListResult getOrderResult(WeShopMyOrderView view)
  {
    return view.orderResult;
  }

  public static void setOrderResult(WeShopMyOrderView view, OrderListResult result)
  {
    view.orderResult = result;
  }

  /** Called on the loading thread with a page in getOrderResult. */
  public static void onOrdersLoaded(WeShopMyOrderView view)
  {
    // This runs on the loading thread, so the list update is posted to the handler's thread.
    view.handler.post(new OrderListRefresher(view));
  }

  public static ArrayList getOrders(WeShopMyOrderView view)
  {
    return view.orders;
  }

  public static OrderListAdapter getAdapter(WeShopMyOrderView view)
  {
    return view.adapter;
  }

  public static void setAdapter(WeShopMyOrderView view, OrderListAdapter adapter)
  {
    view.adapter = adapter;
  }

  public static ListAdapterConfig getAdapterConfig(WeShopMyOrderView view)
  {
    return view.adapterConfig;
  }

  public static ListView getListView(WeShopMyOrderView view)
  {
    return view.listView;
  }

  public static View getLoadingView(WeShopMyOrderView view)
  {
    return view.loadingView;
  }

  public static int getPageIndex(WeShopMyOrderView view)
  {
    return view.pageIndex;
  }

  /** Moves to the next page, which the load runnable then loads. */
  public static void toNextPage(WeShopMyOrderView view)
  {
    // Only moves the counter; a load has to be started for the new page to appear.
    view.pageIndex++;
  }

  public static int getLoadStartRow(WeShopMyOrderView view)
  {
    return view.loadStartRow;
  }

  public static void setLoadStartRow(WeShopMyOrderView view, int first)
  {
    view.loadStartRow = first;
  }

  public static int getLoadedCount(WeShopMyOrderView view)
  {
    return view.orders.size();
  }

  public static int getTotalCount(WeShopMyOrderView view)
  {
    // Needs a loaded result, because orderResult is null until the first page arrives.
    return view.orderResult.totalCount;
  }

  public static boolean isLoading(WeShopMyOrderView view)
  {
    return view.loading;
  }

  public static void setLoading(WeShopMyOrderView view, boolean loading)
  {
    view.loading = loading;
  }
}
