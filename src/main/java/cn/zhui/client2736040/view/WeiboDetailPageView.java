/*
 * Shows a post's detail page inside a FrameLayout and keeps the state that its helper objects
 * share. init stores the activity, action and page, inflates the layout, queues rendering on the
 * handler, and installs refresh and resume callbacks on the activity. Reloads run retryRunnable on
 * a new thread behind the loading dialog, and comment pages go through loadMoreTask. Helpers built
 * with this view reach its fields through static get/set pairs. init must run before the rest,
 * because activity, item and progressDialog are set only there.
 */
package cn.zhui.client2736040.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;
import unnamed.UserNameClickableSpan;
import unnamed.WeiboCommentAdapter;
import unnamed.WeiboDetailRefreshCallback;
import unnamed.WeiboDetailResumeCallback;
import unnamed.WeiboHtmlLoadRunnable;
import unnamed.WeiboItemMenuListener;
import unnamed.WeiboListLoadRunnable;
import unnamed.WeiboListResult;
import unnamed.WeiboPageHost;

import java.util.ArrayList;

/**
 * A post (view type 3): its author, HTML and image, and two comment tabs (WeiboPageHost) whose
 * "more" row loads the next page of comments (WeiboListLoadRunnable). Tab one is tab value 2, tab
 * two is tab value 1; the list type of a load is the current tab.
 */
public final class WeiboDetailPageView extends FrameLayout
{
  private BaseActivity activity;
  private ActionItem item;
  private HtmlPageInfo result;
  private WeiboListResult listResult;
  private boolean loading;
  /**
   * A Handler created with no Looper binds to the thread that builds the view, which is the UI
   * thread here, so the work posted to it runs there.
   */
  private Handler handler = new Handler();
  private LoadingDialog progressDialog;
  /**
   * Both runnables are created once per view and reused, so each reload or comment load runs the
   * same instance.
   */
  private WeiboHtmlLoadRunnable retryRunnable = new WeiboHtmlLoadRunnable(this);
  private WeiboListLoadRunnable loadMoreTask = new WeiboListLoadRunnable(this);
  private byte currentTab;
  private WeiboCommentAdapter tabOneAdapter;
  private WeiboCommentAdapter tabTwoAdapter;
  private String more;
  /**
   * Both page counters start at 2, not 1, and change only through setFirstPage and setSecondPage.
   */
  private int firstPage = 2;
  private int secondPage = 2;

  public WeiboDetailPageView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem, HtmlPageInfo page)
  {
    this.activity = activity;
    this.item = actionItem;
    this.result = page;
    // The dialog must exist before reloadContent runs, and reloadContent shows it without
    // checking.
    this.progressDialog = LoadingDialog.create(activity);
    inflate(activity, R.layout.weibo_detail, this);
    // Rendering is only queued here, so the layout is already inflated when WeiboPageHost runs.
    showHtml(this, activity, page);
    // These assignments replace any refresh or resume callbacks the activity already held.
    activity.refreshListener = new WeiboDetailRefreshCallback(this);
    activity.resumeCallback = new WeiboDetailResumeCallback(this);
  }

  /** A failed status: its message over the actions it offers, then a retry unless it has more. */
  public void showError(BaseActivity activity, ActionResult status)
  {
    // One slot per action, plus one for retry unless hasMore is set; for example, two actions with
    // hasMore false give three items, and retry is at index 2.
    CharSequence[] items = new CharSequence[status.actions.size() + (status.hasMore ? 0 : 1)];
    for (int i = 0; i < status.actions.size(); i++)
      items[i] = ((ActionItem)status.actions.get(i)).title;
    if (!status.hasMore)
      items[status.actions.size()] = activity.getString(R.string.common_retry);
    // The listener gets the same items array and status, so a chosen index lines up with items.
    new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new WeiboItemMenuListener(this, status, activity, items)).show();
  }

  /** Sizes the list to its rows, as it sits in the page's scroll view. */
  public void setListViewHeightBasedOnChildren(ListView listView)
  {
    ListAdapter adapter = listView.getAdapter();
    if (adapter == null)
      return;
    // With a null adapter, the method returns before this point and the list keeps its current
    // height.
    int height = 0;
    for (int i = 0; i < adapter.getCount(); i++)
    {
      // Passing a null convertView makes the adapter build a new row for each index, so every row
      // is measured on its own.
      View row = adapter.getView(i, null, listView);
      // A measure spec of 0 is UNSPECIFIED, so each row reports its natural height.
      row.measure(0, 0);
      height += row.getMeasuredHeight();
    }
    // Adds the gaps between rows; three 100 px rows with a 2 px divider give 300 + 2×2 = 304 px.
    listView.getLayoutParams().height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
    // The layout params are changed in place, so requestLayout is needed for the new height to
    // apply.
    listView.requestLayout();
  }

  /** Shows the page on the UI thread; called from the load thread too. */
  public static void showHtml(WeiboDetailPageView view, BaseActivity activity, HtmlPageInfo page)
  {
    view.handler.post(new WeiboPageHost(view, activity, page));
  }

  /** Loads the page again off the UI thread, with the loading dialog up. */
  public static void reloadContent(WeiboDetailPageView view, BaseActivity activity)
  {
    view.progressDialog.show();
    // Each call starts a new thread running the shared retryRunnable.
    new Thread(view.retryRunnable).start();
  }

  /** A comment's text: its pieces, each "@name" mention opening its action. */
  public static void renderContent(WeiboDetailPageView view, ArrayList contents, TextView textView)
  {
    SpannableStringBuilder text = new SpannableStringBuilder();
    for (int i = 0; i < contents.size(); i++)
    {
      ActionItem piece = (ActionItem)contents.get(i);
      text.append(piece.title);
      // Only pieces with a non-zero actionType become links, and the rest stay plain text.
      if (piece.actionType != 0)
        text.setSpan(new UserNameClickableSpan(view, piece), text.length() - piece.title.length(), text.length(), 0);
    }
    textView.setText(text);
    // ClickableSpans get no taps without LinkMovementMethod.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  public static BaseActivity getContext(WeiboDetailPageView view)
  {
    return view.activity;
  }

  public static ActionItem getItem(WeiboDetailPageView view)
  {
    return view.item;
  }

  public static HtmlPageInfo getResult(WeiboDetailPageView view)
  {
    return view.result;
  }

  public static void setResult(WeiboDetailPageView view, HtmlPageInfo result)
  {
    view.result = result;
  }

  public static WeiboListResult getListResult(WeiboDetailPageView view)
  {
    return view.listResult;
  }

  public static void setListResult(WeiboDetailPageView view, WeiboListResult listResult)
  {
    view.listResult = listResult;
  }

  public static boolean isLoading(WeiboDetailPageView view)
  {
    return view.loading;
  }

  public static void setLoading(WeiboDetailPageView view, boolean loading)
  {
    view.loading = loading;
  }

  public static Handler getHandler(WeiboDetailPageView view)
  {
    return view.handler;
  }

  public static LoadingDialog getProgressDialog(WeiboDetailPageView view)
  {
    return view.progressDialog;
  }

  public static WeiboHtmlLoadRunnable getRetryRunnable(WeiboDetailPageView view)
  {
    return view.retryRunnable;
  }

  public static WeiboListLoadRunnable getLoadMoreTask(WeiboDetailPageView view)
  {
    return view.loadMoreTask;
  }

  public static byte getCurrentTab(WeiboDetailPageView view)
  {
    return view.currentTab;
  }

  /** Records the tab just shown and sizes the list to its rows. */
  public static void setCurrentTab(WeiboDetailPageView view, byte tab)
  {
    view.currentTab = tab;
    // The tabs keep separate adapters with different row counts, so the list is sized again after
    // each switch.
    view.setListViewHeightBasedOnChildren(getListView(view));
  }

  public static TextView getTabOneLabel(WeiboDetailPageView view)
  {
    // Looked up on every call, and it finds nothing until init has inflated the layout.
    return (TextView)view.findViewById(R.id.weibo_tab_one);
  }

  public static TextView getTabTwoLabel(WeiboDetailPageView view)
  {
    return (TextView)view.findViewById(R.id.weibo_tab_two);
  }

  public static ListView getListView(WeiboDetailPageView view)
  {
    return (ListView)view.findViewById(R.id.weibo_list);
  }

  public static WeiboCommentAdapter getTabOneAdapter(WeiboDetailPageView view)
  {
    return view.tabOneAdapter;
  }

  public static void setTabOneAdapter(WeiboDetailPageView view, WeiboCommentAdapter adapter)
  {
    view.tabOneAdapter = adapter;
  }

  public static WeiboCommentAdapter getTabTwoAdapter(WeiboDetailPageView view)
  {
    return view.tabTwoAdapter;
  }

  public static void setTabTwoAdapter(WeiboDetailPageView view, WeiboCommentAdapter adapter)
  {
    view.tabTwoAdapter = adapter;
  }

  public static String getMore(WeiboDetailPageView view)
  {
    return view.more;
  }

  public static void setMore(WeiboDetailPageView view, String more)
  {
    view.more = more;
  }

  public static int getFirstPage(WeiboDetailPageView view)
  {
    return view.firstPage;
  }

  public static void setFirstPage(WeiboDetailPageView view, int page)
  {
    view.firstPage = page;
  }

  public static int getSecondPage(WeiboDetailPageView view)
  {
    return view.secondPage;
  }

  public static void setSecondPage(WeiboDetailPageView view, int page)
  {
    view.secondPage = page;
  }
}
