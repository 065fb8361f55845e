/*
 * Hosts one screen of the app: a title bar over whichever view buildView picks from the launching
 * intent, placed in slideLayout. The hosted view registers itself in the public callback fields
 * (resume, pause, map, result, key, finish, menu, state). The activity's lifecycle overrides then
 * forward each event to whichever of those hooks is set. The title bar is driven through
 * setTitleText, and ProgressUpdateTask moves the slide layout through the two static helpers at
 * the end.
 */
package cn.zhui.client2736040;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client2736040.component.LayoutRelative;
import cn.zhui.client2736040.view.ActionView;
import cn.zhui.client2736040.view.CListFullView;
import cn.zhui.client2736040.view.CListGridView;
import cn.zhui.client2736040.view.CListMapView;
import cn.zhui.client2736040.view.CListView;
import cn.zhui.client2736040.view.CShakeView;
import cn.zhui.client2736040.view.CommodityDetailPageView;
import cn.zhui.client2736040.view.ContentShowView;
import cn.zhui.client2736040.view.InnerWebView;
import cn.zhui.client2736040.view.ModulePageView;
import cn.zhui.client2736040.view.PersonDetailPageView;
import cn.zhui.client2736040.view.PicPickerView;
import cn.zhui.client2736040.view.WeShopCommentListView;
import cn.zhui.client2736040.view.WeShopDetailPageView;
import cn.zhui.client2736040.view.WeShopFinishView;
import cn.zhui.client2736040.view.WeShopEvaluationView;
import cn.zhui.client2736040.view.WeShopFriendDynamicView;
import cn.zhui.client2736040.view.WeShopLoginView;
import cn.zhui.client2736040.view.WeShopLogisticView;
import cn.zhui.client2736040.view.WeShopMessageHistroyListView;
import cn.zhui.client2736040.view.WeShopMessageLastListView;
import cn.zhui.client2736040.view.WeShopMyOrderView;
import cn.zhui.client2736040.view.WeShopOrderCartView;
import cn.zhui.client2736040.view.WeShopOrderSubmitView;
import cn.zhui.client2736040.view.WeShopPersonalCenterView;
import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;
import cn.zhui.client2736040.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2736040.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2736040.view.WeShopSelectCityView;
import cn.zhui.client2736040.view.WeShopUserInfoView;
import cn.zhui.client2736040.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.Callback;
import unnamed.ContentMenuHelper;
import unnamed.FavoriteListResult;
import unnamed.FinishCallback;
import unnamed.HomePageResult;
import unnamed.HtmlPageInfo;
import unnamed.ImageLoader;
import unnamed.ItemDetailResult;
import unnamed.LastMessageResult;
import unnamed.MapPauseHelper;
import unnamed.MapRestoreHelper;
import unnamed.MessageResult;
import unnamed.ModulePage;
import unnamed.StatusCallback;
import unnamed.ReceiverInfoResult;
import unnamed.RefreshListener;
import unnamed.ShareResponse;
import unnamed.StateSaver;

/**
 * The host of the views: a title bar over the view that the intent names, in slideLayout.
 */
public class BaseActivity extends Activity
{
  /**
   * Shared with hosted views so they load images through one loader instance.
   */
  public ImageLoader imageLoader = new ImageLoader();
  public LayoutRelative slideLayout;
  /**
   * Both sizes are in pixels, taken from the display metrics in onCreate.
   */
  public int screenWidth;
  public int screenHeight;
  /**
   * All three defaults point to the same bitmap, decoded once from R.drawable.icon in onCreate.
   */
  public Bitmap defaultImage;
  public Bitmap defaultAvatar;
  public Bitmap defaultIcon;
  /** The hosted view's taker of activity results. */
  public ActivityResultCallback resultCallback;
  /** The action this screen shows. */
  public ActionItem currentAction;
  /** The hosted content page's options menu. */
  public ContentMenuHelper menuHelper;
  /** The hosted view's hooks for the activity's resume and pause (the shake sensor). */
  public Callback resumeCallback;
  public Callback pauseCallback;
  /** The hosted map's pause and restore (CListMapView). */
  public MapPauseHelper mapPauseHelper;
  public MapRestoreHelper mapRestoreHelper;
  /** The hosted view's takers of key codes and of the finish. */
  public StatusCallback statusCallback;
  public FinishCallback finishCallback;
  /** The hosted view's reload (the title bar's reload button). */
  public RefreshListener refreshListener;
  /** The hosted view's writer of its input state, and the state saved before a recreate (or null). */
  public StateSaver stateSaver;
  public Bundle savedState;
  /**
   * Set in onCreate from the base_activity layout, so setTitleText may be called only after
   * onCreate has inflated it.
   */
  private TextView titleText;
  private View reloadButton;
  /**
   * Written through setLoading only.
   */
  private boolean sliding;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The no-title feature has to be requested before setContentView, or the framework rejects the
    // request.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.base_activity);
    this.slideLayout = (LayoutRelative)findViewById(R.id.base_content);
    this.titleText = (TextView)findViewById(R.id.base_title);
    this.reloadButton = findViewById(R.id.base_reload);
    this.screenWidth = getResources().getDisplayMetrics().widthPixels;
    this.screenHeight = getResources().getDisplayMetrics().heightPixels;
    // One decode serves the image, avatar and icon placeholders, so changing one field's bitmap
    // later does not change the others.
    this.defaultImage = this.defaultAvatar = this.defaultIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
    this.currentAction = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    // Stored before buildView runs, so a view built next can read the state saved before a
    // recreate; it is null on a first start.
    this.savedState = savedInstanceState;
    // The built view fills the slide layout; any view that registers hooks does so while being
    // built here, before the first onResume.
    this.slideLayout.addView(buildView(this.currentAction), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  /**
   * The view that the intent's extra names or, for a direct intent, the view of the action's type.
   * The extras (HtmlPageInfo by viewType, HomePage, ListInfo ...) come first, then the action types
   * (210, 211, 213, 200003 ...) in a switch on actionItem.actionType.
   */
  protected View buildView(ActionItem actionItem)
  {
    // The extras are tested in a fixed order and the first one present wins: an intent carrying
    // both ModulePage and ListInfo gets a ModulePageView.
    if (getIntent().hasExtra("ModulePage"))
    {
      ModulePageView view = new ModulePageView(this);
      view.setup(this, actionItem, (ModulePage)getIntent().getSerializableExtra("ModulePage"));
      return view;
    }
    if (getIntent().hasExtra("LastMsgItemInfo"))
    {
      WeShopMessageLastListView view = new WeShopMessageLastListView(this);
      view.bind(this, (LastMessageResult)getIntent().getSerializableExtra("LastMsgItemInfo"));
      // Only this branch sets the title here, from the action's title and with no reload button;
      // the other views set their own.
      setTitleText(actionItem.title, null);
      return view;
    }
    if (getIntent().hasExtra("Message"))
    {
      WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
      view.bind(this, (MessageResult)getIntent().getSerializableExtra("Message"), actionItem);
      return view;
    }
    if (getIntent().hasExtra("WeShopItemInfo"))
    {
      WeShopDetailPageView view = new WeShopDetailPageView(this);
      view.bindData(this, actionItem, (ItemDetailResult)getIntent().getSerializableExtra("WeShopItemInfo"));
      return view;
    }
    if (getIntent().hasExtra("HtmlPageInfo"))
    {
      HtmlPageInfo page = (HtmlPageInfo)getIntent().getSerializableExtra("HtmlPageInfo");
      // viewType picks the detail page: 2 gives a commodity page, 3 a weibo page, 301 a person
      // page, and any other value falls through to the generic ContentShowView.
      switch (actionItem.viewType)
      {
      case 2:
      {
        CommodityDetailPageView view = new CommodityDetailPageView(this);
        view.init(this, actionItem, page);
        return view;
      }
      case 3:
      {
        WeiboDetailPageView view = new WeiboDetailPageView(this);
        view.init(this, actionItem, page);
        return view;
      }
      case 301:
      {
        PersonDetailPageView view = new PersonDetailPageView(this);
        view.init(this, actionItem, page);
        return view;
      }
      }
      ContentShowView view = new ContentShowView(this);
      view.init(this, actionItem, page);
      return view;
    }
    if (getIntent().hasExtra("ListInfo"))
    {
      CListView view = new CListView(this);
      view.bindList(this, actionItem, (FavoriteListResult)getIntent().getSerializableExtra("ListInfo"));
      return view;
    }
    if (getIntent().hasExtra("HomePage"))
    {
      WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
      view.bind(this, actionItem, (HomePageResult)getIntent().getSerializableExtra("HomePage"));
      return view;
    }
    if (getIntent().hasExtra("FriendDynamic"))
    {
      WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
      view.bind(this, actionItem, (HomePageResult)getIntent().getSerializableExtra("FriendDynamic"));
      return view;
    }
    // Reached only when none of the extras above is present, so action type 3 here is separate
    // from viewType 3 in the HtmlPageInfo branch.
    switch (actionItem.actionType)
    {
    case 200002:
    {
      WeShopOrderCartView view = new WeShopOrderCartView(this);
      view.init(this, actionItem);
      return view;
    }
    case 200006:
    {
      WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
      view.init(this, actionItem);
      return view;
    }
    case 232:
    {
      WeShopMyOrderView view = new WeShopMyOrderView(this);
      view.init(this, actionItem);
      return view;
    }
    case 200008:
    {
      WeShopLogisticView view = new WeShopLogisticView(this);
      view.init(this, actionItem);
      return view;
    }
    case 200003:
    {
      WeShopFinishView view = new WeShopFinishView(this);
      view.init(this, actionItem);
      return view;
    }
    case 4:
    {
      InnerWebView view = new InnerWebView(this);
      view.init(this, actionItem);
      return view;
    }
    case 602:
    {
      CListFullView view = new CListFullView(this);
      view.init(this, actionItem);
      return view;
    }
    case 603:
    {
      CListGridView view = new CListGridView(this);
      view.init(this, actionItem);
      return view;
    }
    case 604:
    {
      CListMapView view = new CListMapView(this);
      view.init(this, actionItem);
      return view;
    }
    case 605:
    {
      CShakeView view = new CShakeView(this);
      view.init(this, actionItem);
      return view;
    }
    case 210:
    {
      WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
      // The receiver info comes from its own ReceiverInfo extra, which this method does not test
      // for before reading.
      view.setReceiverInfo(this, (ReceiverInfoResult)getIntent().getSerializableExtra("ReceiverInfo"));
      return view;
    }
    // Action types 211 and 213 both open the same address form.
    case 211:
    case 213:
    {
      WeShopReceiverAddressAddView view = new WeShopReceiverAddressAddView(this);
      view.init(this);
      return view;
    }
    case 200004:
    {
      WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
      view.init(this);
      return view;
    }
    case 200005:
    {
      WeShopSelectCityView view = new WeShopSelectCityView(this);
      view.init(this);
      return view;
    }
    case 200007:
    {
      PicPickerView view = new PicPickerView(this);
      view.init(this);
      return view;
    }
    case 200010:
    {
      WeShopEvaluationView view = new WeShopEvaluationView(this);
      view.init(this, actionItem);
      return view;
    }
    case 270:
    {
      WeShopLoginView view = new WeShopLoginView(this);
      view.bind(this, actionItem);
      return view;
    }
    case 271:
    {
      WeShopUserInfoView view = new WeShopUserInfoView(this);
      view.bind(this, actionItem);
      return view;
    }
    case 3:
    {
      // a form the server describes; ShareTask gives it as "ApiFormShowList"
      ActionView view = new ActionView(this);
      view.init(this, actionItem, (ShareResponse)getIntent().getSerializableExtra("ApiFormShowList"));
      return view;
    }
    case 221:
    case 222:
    {
      WeShopCommentListView view = new WeShopCommentListView(this);
      view.init(this, actionItem);
      return view;
    }
    }
    // An action type with no case gets null.
    return null;
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // The hook is optional; most hosted views leave it null.
    if (this.resumeCallback != null)
      this.resumeCallback.call();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    // The view's pause hook runs before the map's pause, and both run after the framework's
    // onPause.
    if (this.pauseCallback != null)
      this.pauseCallback.call();
    if (this.mapPauseHelper != null)
      this.mapPauseHelper.pause();
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState)
  {
    super.onRestoreInstanceState(savedInstanceState);
    // Only a hosted map restores from the bundle here; other views read savedState in onCreate
    // instead.
    if (this.mapRestoreHelper != null)
      this.mapRestoreHelper.restore(savedInstanceState);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Every request code and result goes to the single registered callback, so a hosted view that
    // starts activities must tell its own requests apart.
    if (this.resultCallback != null)
      this.resultCallback.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // The framework writes its own state first; the hosted view then adds its input state to the
    // same bundle.
    if (this.stateSaver != null)
      this.stateSaver.saveState(outState);
  }

  /** A hosted detail page's title in the title bar, with the view's reload. */
  public void applyResult(HtmlPageInfo page)
  {
    // The reload button is shown only if the hosted view has set refreshListener by now.
    setTitleText(page.title, this.refreshListener);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    // The helper edits the menu before the framework's default preparation, whose return value
    // decides whether the menu shows.
    if (this.menuHelper != null)
      this.menuHelper.applyMenu(menu);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Every key code is reported, including the back key; default handling still follows, so back
    // still finishes the activity.
    if (this.statusCallback != null)
      this.statusCallback.onStatusChanged(keyCode);
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void finish()
  {
    // The hosted view is told before super.finish.
    if (this.finishCallback != null)
      this.finishCallback.onFinished();
    super.finish();
  }

  /** The title bar: the title, and the reload button with its listener (none hides it). */
  public void setTitleText(String title, View.OnClickListener reloadListener)
  {
    this.titleText.setText(title);
    // A null listener clears any previous click handler and the next line hides the button with
    // GONE, so it takes no space in the bar.
    this.reloadButton.setOnClickListener(reloadListener);
    this.reloadButton.setVisibility(reloadListener == null ? View.GONE : View.VISIBLE);
  }

  /** A touch on a module page (ModulePageTouchListener); nothing of the host's to update. */
  public void onPageTouch()
  {
  }

  /** ProgressUpdateTask: the slide layout is moving. */
  public static void setLoading(BaseActivity activity, boolean sliding)
  {
    // Only stores the flag.
    activity.sliding = sliding;
  }

  /** ProgressUpdateTask: moves the slide layout's content by distance pixels. */
  public static void setProgress(BaseActivity activity, int distance)
  {
    // Scrolls horizontally by distance pixels and leaves the vertical offset unchanged; calls
    // accumulate, so +20 then -20 returns the content to where it started.
    activity.slideLayout.scrollBy(distance, 0);
  }
}
