/*
 * Shows a paged list of conversations in a vertical layout, with a ListView filling the space
 * above a hidden loading footer. bind wires the host activity's result callback and a load-more
 * scroll listener, records the first result's page count and applies it at once. Later pages come
 * from MessageLastLoadTask, which reports back through handleLastLoaded or showError. Helper
 * classes share currentPage, pageCount, loading, lastResult, the message list and the adapter
 * through the static accessors, so they must keep the page counter and the loading flag in step.
 * bind has to run before any load, because it sets activity and lastResult.
 */
package cn.zhui.client2736040.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.LastMessageResult;
import unnamed.ListAdapterConfig;
import unnamed.LoadMoreScrollListener;
import unnamed.MessageLastActivityResultListener;
import unnamed.MessageLastAdapter;
import unnamed.MessageLastApplyRunnable;
import unnamed.MessageLastDismissDialogListener;
import unnamed.MessageLastLoadTask;
import unnamed.MessageListScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * The logged-in user's conversations, 20 a page: the next page loads at the end of the list, a tap
 * opens the chat, and the list reloads when the chat answers 60235.
 */
public final class WeShopMessageLastListView extends LinearLayout
{
  private BaseActivity activity;
  private ListView listView;
  private TextView footerView;
  /**
   * Bound to the looper of the thread that constructs the view; handleLastLoaded posts through it
   * so that the list is only touched on that thread.
   */
  private Handler handler = new Handler();
  private LastMessageResult lastResult;
  /**
   * Raw list handed out by getMessages: the helpers fill it and the adapter reads it.
   */
  private ArrayList messages = new ArrayList();
  private MessageLastAdapter messageAdapter;
  private ListAdapterConfig adapterConfig = new ListAdapterConfig();
  /**
   * A single task instance, reused for every page load.
   */
  private MessageLastLoadTask loadRunnable = new MessageLastLoadTask(this);
  /**
   * 1-based page number, moved forward by advancePage and stepped back by showError.
   */
  private int currentPage = 1;
  private int pageCount;
  /**
   * Stops a second load from starting while one is running; it is cleared on both success and
   * failure.
   */
  private boolean loading;
  /**
   * Reads the server's full timestamps; displayFormat writes them again in a shorter form.
   */
  private SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  private SimpleDateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm");

  public WeShopMessageLastListView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    this.listView = new ListView(context);
    // A height of 0 with a weight of 1 gives the list all the space the footer leaves, so the
    // footer stays at the bottom.
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
    this.footerView = new TextView(context);
    this.footerView.setText(R.string.message_loading);
    // Hidden until a load shows it; showError hides it again.
    this.footerView.setVisibility(View.GONE);
    addView(this.footerView);
  }

  /** Shows the first page, loaded by LastMessageLoadTask. */
  public void bind(BaseActivity activity, LastMessageResult result)
  {
    this.activity = activity;
    // Replaces any earlier callback on the activity, so results from screens opened here come to
    // this view's listener.
    activity.resultCallback = new MessageLastActivityResultListener(this);
    // The view's own scroll logic is wrapped in LoadMoreScrollListener.
    this.listView.setOnScrollListener(new LoadMoreScrollListener(new MessageListScrollListener(this)));
    this.lastResult = result;
    // Read before the apply runnable runs, so that it sees this result's page count.
    this.pageCount = result.paging.pageCount;
    // Run directly instead of posted, so bind must be called on the UI thread.
    new MessageLastApplyRunnable(this).run();
  }

  /** MessageLastLoadTask (off the UI thread): a page has loaded; it is shown on the UI thread. */
  public static void handleLastLoaded(WeShopMessageLastListView view)
  {
    // Reads from lastResult, so the new page has to be stored there before this call.
    view.pageCount = view.lastResult.paging.pageCount;
    // Cleared at once, so the next scroll to the end can start another load.
    view.loading = false;
    // Views can't be touched from the loading thread, so the apply step is posted to the handler's
    // thread.
    view.handler.post(new MessageLastApplyRunnable(view));
  }

  /** A failed next page is given up: the next scroll to the end asks for it again. */
  public static void showError(WeShopMessageLastListView view, BaseActivity activity, String message)
  {
    view.loading = false;
    // Example: page 3 fails, so currentPage goes from 3 back to 2 and the next load asks for 3
    // again. Page 1 is never stepped below 1.
    if (view.currentPage > 1)
      view.currentPage--;
    view.footerView.setVisibility(View.GONE);
    // The dialog is built on the activity passed in, not on view.activity.
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.common_ok, new MessageLastDismissDialogListener(view)).show();
  }

  public static BaseActivity getHostActivity(WeShopMessageLastListView view)
  {
    return view.activity;
  }

  public static Handler getHandler(WeShopMessageLastListView view)
  {
    return view.handler;
  }

  public static ListView getMessageListView(WeShopMessageLastListView view)
  {
    return view.listView;
  }

  public static View getFooterView(WeShopMessageLastListView view)
  {
    return view.footerView;
  }

  public static LastMessageResult getLastResult(WeShopMessageLastListView view)
  {
    return view.lastResult;
  }

  public static void setLastResult(WeShopMessageLastListView view, LastMessageResult result)
  {
    view.lastResult = result;
  }

  public static ArrayList getMessages(WeShopMessageLastListView view)
  {
    return view.messages;
  }

  public static MessageLastAdapter getMessageAdapter(WeShopMessageLastListView view)
  {
    return view.messageAdapter;
  }

  public static void setMessageAdapter(WeShopMessageLastListView view, MessageLastAdapter adapter)
  {
    view.messageAdapter = adapter;
  }

  public static ListAdapterConfig getAdapterConfig(WeShopMessageLastListView view)
  {
    return view.adapterConfig;
  }

  public static MessageLastLoadTask getLoadRunnable(WeShopMessageLastListView view)
  {
    return view.loadRunnable;
  }

  public static int getCurrentPage(WeShopMessageLastListView view)
  {
    return view.currentPage;
  }

  public static void setCurrentPage(WeShopMessageLastListView view, int page)
  {
    view.currentPage = page;
  }

  /**
   * Called before a load to ask for the next page; showError undoes the step when that load fails.
   */
  public static void advancePage(WeShopMessageLastListView view)
  {
    view.currentPage++;
  }

  public static int getPageCount(WeShopMessageLastListView view)
  {
    return view.pageCount;
  }

  public static boolean isLoading(WeShopMessageLastListView view)
  {
    return view.loading;
  }

  public static void setLoading(WeShopMessageLastListView view, boolean loading)
  {
    view.loading = loading;
  }

  public static SimpleDateFormat getParseFormat(WeShopMessageLastListView view)
  {
    return view.parseFormat;
  }

  public static SimpleDateFormat getDisplayFormat(WeShopMessageLastListView view)
  {
    return view.displayFormat;
  }
}
