/*
 * Shows a paged list of comments in an XListView whose pull-down and load-more callbacks both come
 * back to this view. Every load starts the one shared CommentLoadTask on a new thread, after page
 * has been set. The loading side stores its results through the static accessors. It then calls
 * postUpdate, which posts CommentListUpdater to the view's Handler so the list changes on the UI
 * thread. The activity's result callback is taken over so that a stored review starts
 * CommentReloadTask. init must run before anything else, because it creates the list, the input
 * and the task.
 */
package cn.zhui.client2736040.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.XListView;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.Callback;
import unnamed.CommentDialogDismissListener;
import unnamed.CommentListAdapter;
import unnamed.CommentListUpdater;
import unnamed.CommentLoadTask;
import unnamed.CommentPage;
import unnamed.CommentReloadTask;
import unnamed.CommentReviewClickListener;
import unnamed.CommentSendClickListener;
import unnamed.ListAdapterConfig;
import unnamed.RefreshListener;

import java.util.ArrayList;

/**
 * The comments of an action, 20 a page: a shop's reviews (222, with the row of the item each is
 * about, and "write a review", which opens the evaluation) or a topic's comments (other types,
 * with their menu, and an input to post one). Pulled down it loads again, pulled up the next page.
 */
public class WeShopCommentListView extends LinearLayout implements Callback, RefreshListener, ActivityResultCallback
{
  private BaseActivity activity;
  private ActionItem actionItem;
  /**
   * A Handler built with no looper argument binds to the thread that constructs the view, which is
   * where postUpdate's runnables run.
   */
  private Handler handler = new Handler();
  private InputMethodManager inputManager;
  private XListView listView;
  private EditText commentInput;
  private CommentPage commentPage;
  private ArrayList comments = new ArrayList();
  private CommentListAdapter commentAdapter;
  private ListAdapterConfig adapterConfig = new ListAdapterConfig();
  /**
   * Counts from 1. call resets it to 1 and onRefresh raises it, both before the thread starts, so
   * each load starts with the new value already set.
   */
  private int page = 1;
  private int pageCount;
  /**
   * Written only through setLoading. While it is true, onRefresh asks for no further page.
   */
  private boolean loading;
  /**
   * One runnable, reused for the first load, each pull-down and each next page.
   */
  private CommentLoadTask loadTask;

  public WeShopCommentListView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem)
  {
    this.activity = activity;
    this.actionItem = actionItem;
    // Inflating with this as the root puts the layout's views inside this view, so the
    // findViewById calls below search them.
    LayoutInflater.from(activity).inflate(R.layout.weshop_comment_list, this);
    activity.setTitleText(actionItem.title, null);
    inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The list is built in code and placed in the layout's container. refreshCallback reaches call
    // (the Callback side) and loadMoreListener reaches onRefresh (the RefreshListener side).
    listView = new XListView(activity);
    listView.refreshCallback = this;
    listView.loadMoreListener = this;
    ((ViewGroup)findViewById(R.id.comment_list_container)).addView(listView);
    commentInput = (EditText)findViewById(R.id.comment_input);
    findViewById(R.id.comment_send).setOnClickListener(new CommentSendClickListener(this));
    findViewById(R.id.comment_review).setOnClickListener(new CommentReviewClickListener(this));
    // Reviews (222) hide the input bar and every other type hides the review button, so exactly
    // one of the two stays on screen.
    findViewById(actionItem.actionType == 222 ? R.id.comment_input_bar : R.id.comment_review).setVisibility(View.GONE);
    // The activity hands its results to this view, which is how onActivityResult gets called.
    activity.resultCallback = this;
    loadTask = new CommentLoadTask(this);
    new Thread(loadTask).start();
  }

  /** Pulled down: loads the first page again. */
  public void call()
  {
    // Resetting page before the start makes isRefreshing true, so the loaded page replaces the
    // list instead of adding to it.
    page = 1;
    new Thread(loadTask).start();
  }

  /** Pulled up: loads the next page, unless one loads or this is the last. */
  public void onRefresh()
  {
    // Example: page is 2, no load is running and the list is not on its last page, so page becomes
    // 3 and the load starts. If either check fails, nothing changes.
    if (!loading && !listView.lastPage)
    {
      page++;
      new Thread(loadTask).start();
    }
  }

  /** A stored review: the reviews load again from the first page. */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Any other result code is ignored.
    if (resultCode == 222)
      new Thread(new CommentReloadTask(this)).start();
  }

  /**
   * The helpers live in another package and cannot read the private fields, so each field they
   * need has a static getter or setter here.
   */
  public static BaseActivity getActivity(WeShopCommentListView view)
  {
    return view.activity;
  }

  public static ActionItem getActionItem(WeShopCommentListView view)
  {
    return view.actionItem;
  }

  public static Handler getHandler(WeShopCommentListView view)
  {
    return view.handler;
  }

  public static InputMethodManager getInputManager(WeShopCommentListView view)
  {
    return view.inputManager;
  }

  public static XListView getListView(WeShopCommentListView view)
  {
    return view.listView;
  }

  public static EditText getCommentInput(WeShopCommentListView view)
  {
    return view.commentInput;
  }

  public static CommentPage getCommentPage(WeShopCommentListView view)
  {
    return view.commentPage;
  }

  public static void setCommentPage(WeShopCommentListView view, CommentPage commentPage)
  {
    view.commentPage = commentPage;
  }

  public static ArrayList getComments(WeShopCommentListView view)
  {
    return view.comments;
  }

  public static CommentListAdapter getCommentAdapter(WeShopCommentListView view)
  {
    return view.commentAdapter;
  }

  public static void setCommentAdapter(WeShopCommentListView view, CommentListAdapter commentAdapter)
  {
    view.commentAdapter = commentAdapter;
  }

  public static ListAdapterConfig getAdapterConfig(WeShopCommentListView view)
  {
    return view.adapterConfig;
  }

  public static int getPage(WeShopCommentListView view)
  {
    return view.page;
  }

  public static void setPage(WeShopCommentListView view, int page)
  {
    view.page = page;
  }

  public static int getPageCount(WeShopCommentListView view)
  {
    return view.pageCount;
  }

  public static void setPageCount(WeShopCommentListView view, int pageCount)
  {
    view.pageCount = pageCount;
  }

  public static void setLoading(WeShopCommentListView view, boolean loading)
  {
    view.loading = loading;
  }

  /** The first page (the first load or a refresh) replaces the list; later pages add to it. */
  public static boolean isRefreshing(WeShopCommentListView view)
  {
    // Example: after call, page is 1, so this is true. After one onRefresh, page is 2, so this is
    // false.
    return view.page == 1;
  }

  /** Shows the loaded page (called on the loading thread). */
  public static void postUpdate(WeShopCommentListView view)
  {
    // The runnable is posted, not run, so CommentListUpdater always runs on the Handler's thread
    // even when this is called from the loading thread.
    view.handler.post(new CommentListUpdater(view));
  }

  public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message)
  {
    // The dialog has a single OK button, whose click goes to CommentDialogDismissListener.
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new CommentDialogDismissListener(view)).show();
  }
}
