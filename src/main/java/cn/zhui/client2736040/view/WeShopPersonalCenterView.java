/*
 * Shows a shop action's personal center. bind inflates the layout, wires the clicks and the list's
 * scroll, and applies the home answer it was given through a PersonalCenterLoadSuccessTask built
 * on the shared load task. Sign-in, both list loads and the reload run on plain worker threads
 * while the loading dialog is shown. Two sets of paging fields are kept, one per list, and
 * secondShown decides which set onScroll and loadPage act on. The static accessors give code
 * outside the class access to the page indexes, item lists, adapters and refresh flag.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.PagedListView;
import cn.zhui.client2736040.component.RoundImageView;
import unnamed.ActionApi;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.HomePageResult;
import unnamed.LoadingDialog;
import unnamed.PageInfo;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterListTask;
import unnamed.PersonalCenterLoadSuccessTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterSecondListTask;
import unnamed.PersonalCenterSignInTask;
import unnamed.PersonalCenterUpdateTask;
import unnamed.UserState;

import java.util.ArrayList;

/**
 * The personal center of an action's home content (OpenActionTask): the user with his daily
 * sign-in, and two lists (kid=4, kid=3) shown one at a time, 20 a page, the next page loaded at
 * the end of the list. The empty view and the title bar's reload load it again.
 */
public final class WeShopPersonalCenterView extends LinearLayout implements View.OnClickListener, AbsListView.OnScrollListener
{
  private BaseActivity activity;
  private ActionItem actionItem;
  /**
   * Created with the view, so it posts to the thread that built it. Clicks use it to run the
   * refresh and update tasks there rather than inline.
   */
  private Handler uiHandler = new Handler();
  private LoadingDialog progressDialog;
  /**
   * One load task is kept for the view's whole life: bind wraps it with the first home answer, and
   * refresh runs it again on a new thread.
   */
  private PersonalCenterLoadTask loadTask;
  private UserState userState;
  private PageInfo pageInfo;
  private TextView noticeView;
  private RoundImageView avatar;
  private TextView nameView;
  private TextView signInCountText;
  private Button signInButton;
  private PagedListView listView;
  private View emptyView;
  private boolean secondShown;
  /**
   * Only refresh sets this to true. Nothing in this class clears it; that is left to
   * setRefreshing.
   */
  private boolean refreshing;
  /**
   * Page numbers start at 1. onScroll adds one for each time the end is reached, and a tab click
   * or refresh puts them back to 1. For example, two scrolls to the end of the first list ask for
   * pages 2 and then 3.
   */
  private int firstPageIndex = 1;
  private int firstPageCount;
  private HomePageResult firstResult;
  private ArrayList firstItems;
  private PersonalCenterAdapter firstAdapter;
  /**
   * Follows the same rules as firstPageIndex, for the second list.
   */
  private int secondPageIndex = 1;
  private int secondPageCount;
  private HomePageResult secondResult;
  private ArrayList secondItems;
  private PersonalCenterAdapter secondAdapter;

  public WeShopPersonalCenterView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
  }

  public void bind(BaseActivity activity, ActionItem actionItem, HomePageResult homePage)
  {
    this.activity = activity;
    this.actionItem = actionItem;
    this.progressDialog = LoadingDialog.create(activity);
    this.loadTask = new PersonalCenterLoadTask(this);
    // The layout is inflated into this view before the findViewById lookups below, which search
    // its inflated children.
    LayoutInflater.from(activity).inflate(R.layout.weshop_personal_center, this);
    this.noticeView = (TextView)findViewById(R.id.center_notice);
    this.avatar = (RoundImageView)findViewById(R.id.center_avatar);
    this.nameView = (TextView)findViewById(R.id.center_name);
    this.signInCountText = (TextView)findViewById(R.id.center_signin_count);
    this.signInButton = (Button)findViewById(R.id.center_signin);
    this.listView = (PagedListView)findViewById(R.id.center_list);
    this.emptyView = findViewById(R.id.center_empty);
    this.signInButton.setOnClickListener(this);
    this.emptyView.setOnClickListener(this);
    findViewById(R.id.center_tab_first).setOnClickListener(this);
    findViewById(R.id.center_tab_second).setOnClickListener(this);
    // Passing this makes the view the listener given with the title. Clicks from any view that
    // onClick does not match end in its last branch.
    activity.setTitleText(actionItem.title, this);
    // Called with run() on the calling thread, not on a worker, so the given home answer is
    // applied before bind returns.
    new PersonalCenterLoadSuccessTask(this.loadTask, homePage).run();
    // AbsListView reports the current scroll position to a newly set listener right away. That is
    // why the listener is attached only after the first content is in place.
    this.listView.setOnScrollListener(this);
  }

  /** The user of a home answer, and its message for a moment. */
  public static void showUser(WeShopPersonalCenterView view, HomePageResult homePage)
  {
    // Both fields are replaced on every home answer. onClick's sign-in check reads the userState
    // set here.
    view.userState = homePage.userState;
    view.pageInfo = homePage.paging;
    // The same 60 dp, converted to pixels, is used for the requested image's width and height and
    // for the loader's bounds.
    int size = DensityUtil.dipToPx(view.activity, 60.0F);
    view.activity.imageLoader.loadImage(view.activity, ActionApi.buildImageUrl(view.activity, view.userState.user.avatarUrl, size, size), view.avatar, view.activity.defaultAvatar, size, size, null, 0);
    view.nameView.setText(view.userState.user.name);
    // The text is the prefix string, a space, then the count; a count of 5 shows as the prefix
    // followed by " 5".
    view.signInCountText.setText(view.activity.getString(R.string.signin_count_prefix) + " " + view.userState.signInCount);
    view.signInButton.setText(view.userState.signedIn ? R.string.signin_done : R.string.signin_button);
    view.noticeView.setText(homePage.status.message);
    view.noticeView.setVisibility(VISIBLE);
    // The notice stays visible for 3000 ms, after which the hide task runs on the same handler.
    view.uiHandler.postDelayed(new PersonalCenterHideTask(view), 3000);
  }

  /** The sign-in button signs in once a day; a tab shows its list from page 1. */
  public void onClick(View v)
  {
    // Checks are made in order: the sign-in button, the empty view, the two tab ids, then anything
    // else.
    if (v == this.signInButton)
    {
      // If signedIn is already true, the click does nothing. Otherwise the sign-in runs on a new
      // thread, off the UI thread.
      if (!this.userState.signedIn)
        new Thread(new PersonalCenterSignInTask(this)).start();
    }
    else if (v == this.emptyView)
      this.uiHandler.post(new PersonalCenterRefreshTask(this));
    else if (v.getId() == R.id.center_tab_first || v.getId() == R.id.center_tab_second)
    {
      this.secondShown = v.getId() == R.id.center_tab_second;
      // Both indexes are reset even though only one list is shown, so a later switch back to the
      // other list also starts at page 1.
      this.firstPageIndex = this.secondPageIndex = 1;
      loadPage();
    }
    else
      this.uiHandler.post(new PersonalCenterUpdateTask(this));
  }

  /** At the end of the list the next page loads, or the footer says all are loaded. */
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Example: with first visible 10, 8 visible and 18 total, 18 is not below 18, so the end has
    // been reached; with 20 total the method returns. A showing dialog works as a busy flag, so no
    // second page starts while one is loading.
    if (firstVisibleItem + visibleItemCount < totalItemCount || this.progressDialog.isShowing())
      return;
    // The footer is set before the allLoaded check, so the all-loaded label appears once the last
    // page is in.
    this.listView.footer.setText(this.listView.allLoaded ? R.string.center_all_loaded : R.string.center_loading);
    if (this.listView.allLoaded)
      return;
    // Only the index of the list on screen moves forward; loadPage then picks the matching task.
    if (this.secondShown)
      this.secondPageIndex++;
    else
      this.firstPageIndex++;
    loadPage();
  }

  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }

  private void loadPage()
  {
    // The dialog is shown on the calling thread before the worker starts, which closes the
    // onScroll guard at once.
    this.progressDialog.show();
    new Thread(this.secondShown ? new PersonalCenterSecondListTask(this) : new PersonalCenterListTask(this)).start();
  }

  /** Loads the home content again: the user and the first list from page 1. */
  public static void refresh(WeShopPersonalCenterView view)
  {
    // Switches back to the first list and its adapter before the load starts. secondPageIndex is
    // left as it was.
    view.refreshing = true;
    view.secondShown = false;
    view.firstPageIndex = 1;
    view.listView.setAdapter(view.firstAdapter);
    view.progressDialog.show();
    new Thread(view.loadTask).start();
  }

  /**
   * These static accessors read and write the private fields directly, with no checks, for code
   * outside the class.
   */
  public static BaseActivity getActivity(WeShopPersonalCenterView view)
  {
    return view.activity;
  }

  public static ActionItem getActionItem(WeShopPersonalCenterView view)
  {
    return view.actionItem;
  }

  public static Handler getUiHandler(WeShopPersonalCenterView view)
  {
    return view.uiHandler;
  }

  public static LoadingDialog getProgressDialog(WeShopPersonalCenterView view)
  {
    return view.progressDialog;
  }

  public static UserState getUserState(WeShopPersonalCenterView view)
  {
    return view.userState;
  }

  public static PageInfo getPageInfo(WeShopPersonalCenterView view)
  {
    return view.pageInfo;
  }

  public static TextView getNoticeView(WeShopPersonalCenterView view)
  {
    return view.noticeView;
  }

  public static TextView getSignInCountText(WeShopPersonalCenterView view)
  {
    return view.signInCountText;
  }

  public static Button getSignInButton(WeShopPersonalCenterView view)
  {
    return view.signInButton;
  }

  public static PagedListView getListView(WeShopPersonalCenterView view)
  {
    return view.listView;
  }

  public static View getEmptyView(WeShopPersonalCenterView view)
  {
    return view.emptyView;
  }

  public static boolean isRefreshing(WeShopPersonalCenterView view)
  {
    return view.refreshing;
  }

  public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing)
  {
    view.refreshing = refreshing;
  }

  public static int getFirstPageIndex(WeShopPersonalCenterView view)
  {
    return view.firstPageIndex;
  }

  public static void setFirstPageIndex(WeShopPersonalCenterView view, int pageIndex)
  {
    view.firstPageIndex = pageIndex;
  }

  public static int getFirstPageCount(WeShopPersonalCenterView view)
  {
    return view.firstPageCount;
  }

  public static void setFirstPageCount(WeShopPersonalCenterView view, int pageCount)
  {
    view.firstPageCount = pageCount;
  }

  public static void setFirstResult(WeShopPersonalCenterView view, HomePageResult result)
  {
    view.firstResult = result;
  }

  public static ArrayList getFirstItems(WeShopPersonalCenterView view)
  {
    return view.firstItems;
  }

  public static void setFirstItems(WeShopPersonalCenterView view, ArrayList items)
  {
    view.firstItems = items;
  }

  public static PersonalCenterAdapter getFirstAdapter(WeShopPersonalCenterView view)
  {
    return view.firstAdapter;
  }

  public static void setFirstAdapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter)
  {
    view.firstAdapter = adapter;
  }

  public static int getSecondPageIndex(WeShopPersonalCenterView view)
  {
    return view.secondPageIndex;
  }

  public static void setSecondPageIndex(WeShopPersonalCenterView view, int pageIndex)
  {
    view.secondPageIndex = pageIndex;
  }

  public static int getSecondPageCount(WeShopPersonalCenterView view)
  {
    return view.secondPageCount;
  }

  public static void setSecondPageCount(WeShopPersonalCenterView view, int pageCount)
  {
    view.secondPageCount = pageCount;
  }

  public static void setSecondResult(WeShopPersonalCenterView view, HomePageResult result)
  {
    view.secondResult = result;
  }

  public static ArrayList getSecondItems(WeShopPersonalCenterView view)
  {
    return view.secondItems;
  }

  public static void setSecondItems(WeShopPersonalCenterView view, ArrayList items)
  {
    view.secondItems = items;
  }

  public static PersonalCenterAdapter getSecondAdapter(WeShopPersonalCenterView view)
  {
    return view.secondAdapter;
  }

  public static void setSecondAdapter(WeShopPersonalCenterView view, PersonalCenterAdapter adapter)
  {
    view.secondAdapter = adapter;
  }
}
