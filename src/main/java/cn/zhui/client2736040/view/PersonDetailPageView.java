/*
 * Shows a person's profile from the page's personDetail data in the person_detail layout, and
 * loads it again on request. init keeps the page, binds it through showDetail, and registers
 * reload and resume callbacks with the activity. loadData shows the loading dialog and runs the
 * view's single PersonDetailLoadTask on a new thread. Binding is done by a PersonDetailBinder
 * posted to the handler, never directly. The static getters expose the view's private state
 * (activity, action, page data, loading flag, handler, dialog, task) and every widget of the
 * layout outside the class.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;
import unnamed.PersonDetailBinder;
import unnamed.PersonDetailData;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadCallback;

/**
 * A person's profile (view type 301): avatar, name, mark, description, three stat cells, two
 * buttons and an extra list (PersonDetailBinder); the title bar's reload loads it again.
 */
public final class PersonDetailPageView extends FrameLayout
{
  private BaseActivity activity;
  private ActionItem actionItem;
  /**
   * Replaced through setPageData. init sets it from the page it is given.
   */
  private HtmlPageInfo pageData;
  private boolean loading;
  /**
   * Bound to the looper of the thread that constructs the view. showDetail posts through it so
   * that widgets are touched only on that thread, even when the caller is the load thread.
   */
  private Handler handler = new Handler();
  private LoadingDialog progressDialog;
  /**
   * Created with the view; every loadData call runs this same instance on a new thread.
   */
  private PersonDetailLoadTask loadRunnable = new PersonDetailLoadTask(this);

  public PersonDetailPageView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem, HtmlPageInfo page)
  {
    this.activity = activity;
    this.actionItem = actionItem;
    this.pageData = page;
    this.progressDialog = LoadingDialog.create(activity);
    // The layout must be inflated into this frame before showDetail, so that the widget lookups
    // done on the posted bind find their views.
    inflate(activity, R.layout.person_detail, this);
    // The bind is posted, not run, so it happens after init returns, on a later turn of the
    // handler's looper.
    showDetail(this, activity, page.personDetail);
    // Plain assignment overwrites any refresh and resume callbacks the activity already held.
    activity.refreshListener = new PersonDetailReloadCallback(this);
    activity.resumeCallback = new PersonDetailRefreshCallback(this);
  }

  public void showResult(BaseActivity activity, ActionResult status)
  {
    ActionLauncher.showError(activity, status.message, status);
  }

  /** Binds the person's data on the UI thread; called from the load thread too. */
  public static void showDetail(PersonDetailPageView view, BaseActivity activity, PersonDetailData data)
  {
    // Handler posts run in the order they were made, so an initial bind and a later reload's bind
    // apply in call order.
    view.handler.post(new PersonDetailBinder(view, data, activity));
  }

  /** Loads the page again off the UI thread, with the loading dialog up. */
  public static void loadData(PersonDetailPageView view, BaseActivity activity)
  {
    // The dialog is shown on the caller's thread before the load thread starts.
    view.progressDialog.show();
    new Thread(view.loadRunnable).start();
  }

  public static BaseActivity getActivity(PersonDetailPageView view)
  {
    return view.activity;
  }

  public static ActionItem getActionItem(PersonDetailPageView view)
  {
    return view.actionItem;
  }

  public static HtmlPageInfo getPageData(PersonDetailPageView view)
  {
    return view.pageData;
  }

  public static void setPageData(PersonDetailPageView view, HtmlPageInfo pageData)
  {
    view.pageData = pageData;
  }

  public static boolean isLoading(PersonDetailPageView view)
  {
    return view.loading;
  }

  public static void setLoading(PersonDetailPageView view, boolean loading)
  {
    view.loading = loading;
  }

  public static Handler getHandler(PersonDetailPageView view)
  {
    return view.handler;
  }

  public static LoadingDialog getProgressDialog(PersonDetailPageView view)
  {
    return view.progressDialog;
  }

  public static PersonDetailLoadTask getLoadRunnable(PersonDetailPageView view)
  {
    return view.loadRunnable;
  }

  public static int getScreenWidth(PersonDetailPageView view)
  {
    // Read from the activity on each call, so it follows any change to the activity's screenWidth.
    return view.activity.screenWidth;
  }

  public static View getInfoLayout(PersonDetailPageView view)
  {
    // This getter and every widget getter below call findViewById on each call. findViewById
    // returns null when the id is missing from person_detail.
    return view.findViewById(R.id.person_info);
  }

  public static ImageView getAvatarView(PersonDetailPageView view)
  {
    return (ImageView)view.findViewById(R.id.person_avatar);
  }

  public static TextView getNameView(PersonDetailPageView view)
  {
    return (TextView)view.findViewById(R.id.person_name);
  }

  public static View getMarkView(PersonDetailPageView view)
  {
    return view.findViewById(R.id.person_mark);
  }

  public static TextView getDescriptionView(PersonDetailPageView view)
  {
    return (TextView)view.findViewById(R.id.person_description);
  }

  public static TextView getExtraInfoView(PersonDetailPageView view)
  {
    return (TextView)view.findViewById(R.id.person_extra_info);
  }

  /**
   * Each of the three stat cells has a layout, a count view and a label view, and each is looked
   * up by its own id.
   */
  public static View getFirstStatLayout(PersonDetailPageView view)
  {
    return view.findViewById(R.id.person_stat_first);
  }

  public static View getSecondStatLayout(PersonDetailPageView view)
  {
    return view.findViewById(R.id.person_stat_second);
  }

  public static View getThirdStatLayout(PersonDetailPageView view)
  {
    return view.findViewById(R.id.person_stat_third);
  }

  public static TextView getFirstStatCountView(PersonDetailPageView view)
  {
    return (TextView)view.findViewById(R.id.person_stat_first_count);
  }

  public static TextView getFirstStatLabelView(PersonDetailPageView view)
  {
    return (TextView)view.findViewById(R.id.person_stat_first_label);
  }

  public static TextView getSecondStatCountView(PersonDetailPageView view)
  {
    return (TextView)view.findViewById(R.id.person_stat_second_count);
  }

  public static TextView getSecondStatLabelView(PersonDetailPageView view)
  {
    return (TextView)view.findViewById(R.id.person_stat_second_label);
  }

  public static TextView getThirdStatCountView(PersonDetailPageView view)
  {
    return (TextView)view.findViewById(R.id.person_stat_third_count);
  }

  public static TextView getThirdStatLabelView(PersonDetailPageView view)
  {
    return (TextView)view.findViewById(R.id.person_stat_third_label);
  }

  public static Button getActionButton(PersonDetailPageView view)
  {
    return (Button)view.findViewById(R.id.person_action);
  }

  public static Button getSecondaryButton(PersonDetailPageView view)
  {
    return (Button)view.findViewById(R.id.person_secondary);
  }

  public static ListView getExtraListView(PersonDetailPageView view)
  {
    return (ListView)view.findViewById(R.id.person_extra_list);
  }

  /**
   * Like the other getters, this looks the view up by id on each call.
   */
  public static View getMoreView(PersonDetailPageView view)
  {
    return view.findViewById(R.id.person_more);
  }
}
