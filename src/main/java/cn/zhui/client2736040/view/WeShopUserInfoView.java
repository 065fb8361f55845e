/*
 * Builds the profile page. bind inflates the layout and attaches a separate listener object to
 * each order filter, the user data row, settings and the header drag. It then makes the view the
 * activity's result callback and starts a UserInfoLoadTask. show fills the name, avatar and six
 * menu entries from the loaded model, each entry labelled with its action's title and wired to its
 * own listener. setProgress moves the header for the pull gesture, and triggerRefresh and
 * onActivityResult start fresh loads.
 */
package cn.zhui.client2736040.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.PullScrollView;
import cn.zhui.client2736040.component.RoundImageView;
import unnamed.ActionItem;
import unnamed.ActionTarget;
import unnamed.ActivityResultCallback;
import unnamed.AvatarLoader;
import unnamed.DismissClickListener;
import unnamed.FriendDynamicClickListener;
import unnamed.OrdersToPayClickListener;
import unnamed.OrdersToReceiveClickListener;
import unnamed.OrdersToReviewClickListener;
import unnamed.OrdersToShipClickListener;
import unnamed.RefundOrdersClickListener;
import unnamed.UserInfoDragTouchListener;
import unnamed.UserInfoLoadTask;
import unnamed.UserInfoMenuTarget1ClickListener;
import unnamed.UserInfoMenuTarget2ClickListener;
import unnamed.UserInfoPrimaryLinkClickListener;
import unnamed.UserInfoSecondaryDetailClickListener;
import unnamed.UserInfoSecondaryLinkClickListener;
import unnamed.UserInfoSettingsClickListener;
import unnamed.UserInfoTertiaryLinkClickListener;
import unnamed.ViewProfileClickListener;
import unnamed.WeShopUserInfoModel;

/**
 * My profile page: avatar, name and menu of the logged-in user from the server, the order
 * shortcuts, user data and settings. Pulling the header down past its mark loads it again.
 */
public final class WeShopUserInfoView extends LinearLayout implements ActivityResultCallback
{
  private BaseActivity activity;
  private ActionItem actionItem;
  /** The action last opened from the page; my orders (232) reload it when they answer. */
  private int actionCode;
  /**
   * Empty until show copies it from the loaded model; each later load replaces it.
   */
  private String hideAccount = "";
  private View header;
  private TextView refreshTip;
  private PullScrollView scrollView;
  private RoundImageView avatar;

  public WeShopUserInfoView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
  }

  public void bind(BaseActivity activity, ActionItem actionItem)
  {
    this.activity = activity;
    this.actionItem = actionItem;
    LayoutInflater.from(activity).inflate(R.layout.weshop_user_info, this);
    this.header = findViewById(R.id.userinfo_header);
    this.refreshTip = (TextView)findViewById(R.id.userinfo_refresh_tip);
    this.scrollView = (PullScrollView)findViewById(R.id.userinfo_scroll);
    this.avatar = (RoundImageView)findViewById(R.id.userinfo_avatar);
    // Touches on the scroll view go to the drag listener, which is given this view.
    this.scrollView.setOnTouchListener(new UserInfoDragTouchListener(this));
    findViewById(R.id.userinfo_filter3).setOnClickListener(new OrdersToPayClickListener(this));
    findViewById(R.id.userinfo_filter4).setOnClickListener(new OrdersToShipClickListener(this));
    findViewById(R.id.userinfo_filter5).setOnClickListener(new OrdersToReceiveClickListener(this));
    findViewById(R.id.userinfo_filter6).setOnClickListener(new OrdersToReviewClickListener(this));
    findViewById(R.id.userinfo_filter8).setOnClickListener(new RefundOrdersClickListener(this));
    findViewById(R.id.userinfo_user_data).setOnClickListener(new FriendDynamicClickListener(this));
    findViewById(R.id.userinfo_settings).setOnClickListener(new UserInfoSettingsClickListener(this));
    activity.setTitleText(actionItem.title, null);
    // Results of activities started from this page come back to onActivityResult below.
    activity.resultCallback = this;
    // The first load starts last, once every listener and the result callback are in place.
    new UserInfoLoadTask(this).execute();
  }

  /** The loaded user: name, avatar and the six menu entries, labelled with their actions. */
  public static void show(WeShopUserInfoView view, WeShopUserInfoModel model)
  {
    view.hideAccount = model.hideAccount;
    ((TextView)view.findViewById(R.id.userinfo_name)).setText(model.userInfo.name);
    view.avatar.setOnClickListener(new ViewProfileClickListener(view, model));
    view.findViewById(R.id.userinfo_view_profile).setOnClickListener(new ViewProfileClickListener(view, model));
    // Targets at indexes 1 and 2 fill the first two entries; index 0 is not used here.
    entry(view, R.id.userinfo_entry1, ((ActionTarget)model.menu.targets.get(1)).action, new UserInfoMenuTarget1ClickListener(view, model));
    entry(view, R.id.userinfo_entry2, ((ActionTarget)model.menu.targets.get(2)).action, new UserInfoMenuTarget2ClickListener(view, model));
    entry(view, R.id.userinfo_entry3, model.primaryLink.action, new UserInfoPrimaryLinkClickListener(view, model));
    entry(view, R.id.userinfo_entry4, model.secondaryLink.action, new UserInfoSecondaryLinkClickListener(view, model));
    entry(view, R.id.userinfo_entry5, model.tertiaryLink.action, new UserInfoTertiaryLinkClickListener(view, model));
    // Entry 6 reuses secondaryLink but is labelled with, and opens, its detailAction rather than
    // its action.
    entry(view, R.id.userinfo_entry6, model.secondaryLink.detailAction, new UserInfoSecondaryDetailClickListener(view, model));
    // Queued with post, so the avatar load runs on the view's thread after show returns.
    view.post(new AvatarLoader(view, model, view.avatar));
  }

  private static void entry(WeShopUserInfoView view, int id, ActionItem action, View.OnClickListener listener)
  {
    // The label and the listener are replaced together, so a reload updates both on the same text
    // view.
    TextView entry = (TextView)view.findViewById(id);
    entry.setText(action.title);
    entry.setOnClickListener(listener);
  }

  /** Why the page could not load, in a dialog that OK closes. */
  public static void showError(WeShopUserInfoView view, String message)
  {
    // Each call shows a new dialog; the page behind it is left as it was.
    new AlertDialog.Builder(view.activity).setMessage(message).setPositiveButton(R.string.common_ok, new DismissClickListener()).show();
  }

  /** A log out in the options menu (10099) closes the page; my orders answering reload it. */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Checked in order: 10099 closes the page whatever actionCode holds. Any other result reloads
    // the page only when actionCode is 232, and otherwise does nothing. With actionCode at 0, its
    // default until setActionCode runs, no result reloads the page.
    if (resultCode == 10099)
      this.activity.finish();
    else if (this.actionCode == 232)
      triggerRefresh(this);
  }

  public static void triggerRefresh(WeShopUserInfoView view)
  {
    // Each refresh makes a new task object and does not check whether a load is still running.
    new UserInfoLoadTask(view).execute();
  }

  /** ProgressAnimTask: moves the header by distance pixels. */
  public static void setProgress(WeShopUserInfoView view, int distance)
  {
    // The cast requires the header's parent to be a LinearLayout. The distance is added to the
    // current margin, so a topMargin of -100 with distance 20 becomes -80; a negative distance
    // moves the header up.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)view.header.getLayoutParams();
    layoutParams.topMargin += distance;
    view.header.setLayoutParams(layoutParams);
  }

  public static BaseActivity getActivity(WeShopUserInfoView view)
  {
    return view.activity;
  }

  public static ActionItem getActionItem(WeShopUserInfoView view)
  {
    return view.actionItem;
  }

  /**
   * Stores the value that onActivityResult compares with 232.
   */
  public static void setActionCode(WeShopUserInfoView view, int actionCode)
  {
    view.actionCode = actionCode;
  }

  public static String getHideAccount(WeShopUserInfoView view)
  {
    return view.hideAccount;
  }

  public static PullScrollView accessPullState(WeShopUserInfoView view)
  {
    return view.scrollView;
  }

  public static View accessHeader(WeShopUserInfoView view)
  {
    return view.header;
  }

  public static TextView accessRefreshTip(WeShopUserInfoView view)
  {
    return view.refreshTip;
  }
}
