package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.HtmlModeActivity;
import cn.zhui.client2736040.ImageViewDialogActivity;
import cn.zhui.client2736040.MapCardActivity;
import cn.zhui.client2736040.MediaPlayerActivity;
import cn.zhui.client2736040.PhoneGap;
import cn.zhui.client2736040.component.AlertDialogActivity;
import cn.zhui.client2736040.component.LayoutRelative;

/**
 * Opens an action: runs the loader of the action's type, which opens its screen.
 */
public final class ActionLauncher
{
  /**
   * Runs the loader of actionItem's type; innerItem (or null) is the group it was picked from and
   * goes with it to the opened screen. A type without a loader in the build does nothing.
   */
  public static void launch(Context context, ActionItem actionItem, InnerItem innerItem)
  {
    // an action that must be confirmed asks first; OK launches it from there (or answers its local type)
    if ((!TextUtils.isEmpty(actionItem.confirmMessage)) && (!actionItem.confirmed) && (!(context instanceof AlertDialogActivity)))
    {
      ((Activity)context).startActivityForResult(new Intent(context, AlertDialogActivity.class).putExtra("Message", actionItem.confirmMessage).putExtra("ActionItem", actionItem).putExtra("IsLocal", actionItem.localType > 0).putExtra("ActionType", actionItem.localType), 60234);
      return;
    }
    switch (actionItem.actionType)
    {
    case 31:
      // the HTML5 screen (PhoneGap) at moduleUrl with actionParam
      context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", AppConfig.getServerUrl(context, actionItem.host) + actionItem.moduleUrl + "?" + actionItem.actionParam + AppConfig.getCommonParams(context)));
      break;
    case 1:
      // a module page (the code names no type for it; the server's data uses 1)
      new ModulePageLoadTask(context, actionItem, "", 0, innerItem, null, null).execute();
      break;
    case 200001:
      // a shop item (the code names no type for it)
      new ItemDetailTask(context, actionItem, 0, innerItem, null, null).execute();
      break;
    case 200002:
    case 200006:
    case 200008:
    case 232:
      // the cart, buy now, logistics and my orders load their own content
    case 270:
    case 271:
      // the phone login and my profile page (the code names no type for them)
      context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", actionItem).putExtra("InnerItem", innerItem));
      break;
    case 2:
      // a content page: the view follows the action's viewType (the server's data uses 2)
      new HtmlPageLoadTask(context, actionItem, "", 0, innerItem, null, null).execute();
      break;
    case 4:
      // the in-app browser (InnerWebView) on the action's moduleUrl
    case 5:
      // HTML mode, the web app full screen
    case 6:
      // the preview of the image that sourceId names
      context.startActivity(new Intent(context, actionItem.actionType == 4 ? BaseActivity.class : actionItem.actionType == 5 ? HtmlModeActivity.class : ImageViewDialogActivity.class)
          .putExtra("ActionItem", actionItem).putExtra("SourceID", actionItem.sourceId));
      break;
    case 601:
      // the favourites (the code names no type for it; the server's data uses 601)
      new FavoriteListLoadTask(context, actionItem, 0, innerItem, null, null).execute();
      break;
    case 602:
    case 603:
    case 604:
    case 605:
      // the paged list, the tabbed grid, the map of items, the shake: views of BaseActivity
      context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", actionItem));
      break;
    case 240:
      new LastMessageLoadTask(context, actionItem, 0, innerItem, null, null).execute();
      break;
    case 241:
      new MessageHistoryOpenTask(context, actionItem, 0, innerItem, null, null).execute();
      break;
    case 210:
      // the user's addresses
      new ReceiverAddressTask(context, actionItem, 0, innerItem, null, null).execute();
      break;
    case 272:
      // a personal center (the code names no type for OpenActionTask)
      new OpenActionTask(context, actionItem, 0, innerItem, null, null).execute();
      break;
    case 200009:
      // a user's page by "hpUid" in actionParam (the code names no loader for it): the person page
      actionItem.viewType = 301;
      new HtmlPageLoadTask(context, actionItem, "", 0, innerItem, null, null).execute();
      break;
    case 262:
      // the friend feed (FriendDynamicLoadTask)
      new FriendDynamicLoadTask(context, actionItem, 0, innerItem, null, null).execute();
      break;
    case 250:
      // the media player (the code names no type for it; the server's data uses 250)
    case 251:
      // a place's map card (the code names no type for it; the server's data uses 251)
      context.startActivity(new Intent(context, actionItem.actionType == 250 ? MediaPlayerActivity.class : MapCardActivity.class).putExtra("ActionItem", actionItem));
      break;
    case 221:
    case 222:
      // a topic's comments, a shop's reviews (the code names 222; the server's data uses 221)
      context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", actionItem));
      break;
    }
  }

  /**
   * Opens actionItem's screen for a result, which listener takes as the activity's resultCallback
   * (OrderConfirmClickListener; it gives no inner item and no container).
   */
  public static void launch(BaseActivity activity, ActionItem actionItem, ActivityResultCallback listener, InnerItem innerItem, LayoutRelative container)
  {
    activity.resultCallback = listener;
    if (actionItem.actionType == 210)
    {
      // the address list answers the picked address (mode 1), or shows inside container (mode -1)
      new ReceiverAddressTask(activity, actionItem, container == null ? 1 : -1, innerItem, container, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
      return;
    }
    activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", actionItem).putExtra("InnerItem", innerItem), 60234);
  }

  /** Shows why an action failed: the server's message (status) or the app's own (status null). */
  public static void showError(Activity activity, String message, ActionResult status)
  {
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
  }
}
