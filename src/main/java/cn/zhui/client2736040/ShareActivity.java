/*
 * Builds a list of four share channels from fixed drawables, strings and channel numbers, and
 * keeps the page's action item and title from the intent. The list's adapter and click listener
 * get this activity and reach its private state (loading dialog, sharing flag, share result,
 * handler) through the static getters and setters. Nothing in the class itself sets the dialog,
 * the flag or the result.
 */
package cn.zhui.client2736040;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;
import unnamed.ShareNoopListener;
import unnamed.ShareResponse;

import java.util.ArrayList;

/**
 * The share channels for a page (extras "ActionItem", "Title"): WeChat (1), WeChat Moments (2),
 * Weibo (3), QQ (4). A tap shares through the server (ShareTask), whose answer is the form to fill in.
 */
public class ShareActivity extends Activity
{
  /**
   * Raw list of ShareItem; its order is the order added in onCreate, which is the order shown.
   */
  private ArrayList shareItems = new ArrayList();
  /**
   * Null until setLoadingDialog; onCreate does not create it.
   */
  private LoadingDialog loadingDialog;
  private boolean sharing;
  private ActionItem shareContent;
  private String shareTitle;
  /**
   * Null until setShareResult stores an answer.
   */
  private ShareResponse shareResult;
  private Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.share);
    // Both extras are read once; getSerializableExtra and getStringExtra give null when the extra
    // is missing.
    this.shareContent = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    this.shareTitle = getIntent().getStringExtra("Title");
    // The last argument is the channel number, 1 to 4, that tells the items apart.
    this.shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
    this.shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
    this.shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
    this.shareItems.add(new ShareItem(this, R.drawable.share_qq, getString(R.string.share_qq), 4));
    ListView list = (ListView)findViewById(R.id.share_list);
    // The adapter gets the same list object, so changes made through getShareItems show up after
    // the list is notified.
    list.setAdapter(new ShareItemAdapter(this, this, this.shareItems));
    list.setOnItemClickListener(new ShareItemClickListener(this));
  }

  public static void showMessage(ShareActivity activity, Context context, String message)
  {
    // The dialog is built on the context passed in, not on activity, so a caller can show it from
    // another context.
    new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.common_ok, new ShareNoopListener(activity)).show();
  }

  /**
   * Returns the live list, not a copy.
   */
  public static ArrayList getShareItems(ShareActivity activity)
  {
    return activity.shareItems;
  }

  public static LoadingDialog getLoadingDialog(ShareActivity activity)
  {
    return activity.loadingDialog;
  }

  public static void setLoadingDialog(ShareActivity activity, LoadingDialog dialog)
  {
    activity.loadingDialog = dialog;
  }

  public static boolean isSharing(ShareActivity activity)
  {
    return activity.sharing;
  }

  public static void setSharing(ShareActivity activity, boolean sharing)
  {
    activity.sharing = sharing;
  }

  public static ActionItem getShareContent(ShareActivity activity)
  {
    return activity.shareContent;
  }

  public static String getShareTitle(ShareActivity activity)
  {
    return activity.shareTitle;
  }

  /** The page gives no image to share. */
  public static String getShareImageUrl(ShareActivity activity)
  {
    return "";
  }

  /** The page gives no description to share. */
  public static String getShareDescription(ShareActivity activity)
  {
    return "";
  }

  public static ShareResponse getShareResult(ShareActivity activity)
  {
    return activity.shareResult;
  }

  public static void setShareResult(ShareActivity activity, ShareResponse result)
  {
    activity.shareResult = result;
  }

  public static Handler getHandler(ShareActivity activity)
  {
    return activity.handler;
  }
}
