/*
 * A chat screen built in code: a FrameLayout holding a column with the message list above the send
 * box, and over it a hidden white preview panel. bind stores the first MessageResult, points the
 * activity's status and finish callbacks and the send box at helpers, sets a scroll listener, and
 * applies the result at once. Older pages come through MessageHistoryLoadTask and end in
 * handleHistoryLoaded, which merges their image infos and posts MessageHistoryApplyRunnable to the
 * Handler. The paging state lives here and is read and written by the helpers through the static
 * accessors.
 */
package cn.zhui.client2736040.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.HistoryLoader;
import unnamed.LoginInfo;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageHistoryApplyRunnable;
import unnamed.MessageHistoryDismissDialogListener;
import unnamed.MessageHistoryFinishListener;
import unnamed.MessageHistoryLoadTask;
import unnamed.MessageHistoryNoopClickListener;
import unnamed.MessageHistoryScrollListener;
import unnamed.MessageHistoryStatusListener;
import unnamed.MessageResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * One conversation: its messages oldest at the top, starting at the newest; the ten older ones
 * load at the top. Below, the input that sends a message; over it, the attachment preview panel.
 * Leaving it answers 60235 (the conversation list reloads).
 */
public final class WeShopMessageHistroyListView extends FrameLayout
{
  public MessageHistoryAdapter messageAdapter;
  private BaseActivity activity;
  private ActionItem actionItem;
  private ListView listView;
  private MySendMessage inputDialog;
  private View previewPanel;
  private ImageView previewArrow;
  private ImageView previewImage;
  private TextView previewTitle;
  private TextView previewDetail;
  private View previewClose;
  private Handler handler = new Handler();
  private MessageResult historyResult;
  private ArrayList messages = new ArrayList();
  private ArrayList imageInfos;
  private LoginInfo loginInfo;
  /**
   * One task, created with the view and reused for every older page.
   */
  private MessageHistoryLoadTask loadRunnable = new MessageHistoryLoadTask(this);
  /**
   * Page 1 is the one bind shows. Example: a scroll to the top makes it 2; a failure sets it back
   * to 1; a retry makes it 2 again.
   */
  private int currentPage = 1;
  /**
   * pageCount and recordCount are filled in only through their setters; recordCount has no getter
   * here.
   */
  private int pageCount;
  private int recordCount;
  private boolean loading;
  private String lastTime;
  private String startTime;
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  public WeShopMessageHistroyListView(Context context)
  {
    super(context);
    LinearLayout chat = new LinearLayout(context);
    chat.setOrientation(LinearLayout.VERTICAL);
    this.listView = new ListView(context);
    // A height of 0 with weight 1 gives the list all the height the send box leaves, which keeps
    // the input at the bottom.
    chat.addView(this.listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
    this.inputDialog = new MySendMessage(context);
    chat.addView(this.inputDialog);
    // The chat is added first, so the panel added later is drawn over it by the FrameLayout.
    addView(chat);
    LinearLayout panel = new LinearLayout(context);
    panel.setOrientation(LinearLayout.VERTICAL);
    panel.setBackgroundColor(Color.WHITE);
    // The panel starts hidden; nothing here shows it.
    panel.setVisibility(View.GONE);
    // A click listener makes the panel clickable, so taps on it are not passed to the chat
    // beneath.
    panel.setOnClickListener(new MessageHistoryNoopClickListener(this));
    this.previewArrow = new ImageView(context);
    this.previewArrow.setImageResource(R.drawable.xlistview_arrow);
    panel.addView(this.previewArrow);
    this.previewImage = new ImageView(context);
    panel.addView(this.previewImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    this.previewTitle = new TextView(context);
    panel.addView(this.previewTitle);
    this.previewDetail = new TextView(context);
    panel.addView(this.previewDetail);
    Button close = new Button(context);
    close.setText(R.string.common_close);
    panel.addView(close);
    // Stored as the close view; no listener is set on it here.
    this.previewClose = close;
    this.previewPanel = panel;
    // Full width with wrapped height, and no gravity given, so the panel sits at the top of the
    // frame.
    addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  /** Shows the first page, loaded by MessageHistoryOpenTask for actionItem (actionParam names the conversation). */
  public void bind(BaseActivity activity, MessageResult result, ActionItem actionItem)
  {
    this.activity = activity;
    this.actionItem = actionItem;
    this.historyResult = result;
    // Holds the first result's own list. handleHistoryLoaded later adds to this same list.
    this.imageInfos = result.imageInfos;
    this.loginInfo = result.loginInfo;
    activity.setTitleText(actionItem.title, null);
    // From here on, the activity's status and finish events go to this screen's listeners.
    activity.statusCallback = new MessageHistoryStatusListener(this);
    activity.finishCallback = new MessageHistoryFinishListener(this);
    this.inputDialog.setSendListener(new HistoryLoader(this));
    this.listView.setOnScrollListener(new MessageHistoryScrollListener(this));
    // Run directly rather than posted, so the first page appears before bind returns. This means
    // bind must be called on the UI thread.
    new MessageHistoryApplyRunnable(this).run();
  }

  /** MessageHistoryLoadTask (off the UI thread): a page has loaded; it is shown on the UI thread. */
  public static void handleHistoryLoaded(WeShopMessageHistroyListView view)
  {
    // Reads historyResult, so the new page has to be stored there through setHistoryResult first.
    // The merge runs on the calling thread, before the post.
    view.imageInfos.addAll(view.historyResult.imageInfos);
    // Posting moves the update to the Handler's thread, the thread that built the view.
    view.handler.post(new MessageHistoryApplyRunnable(view));
  }

  public static void showError(WeShopMessageHistroyListView view, BaseActivity activity, String message)
  {
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.common_ok, new MessageHistoryDismissDialogListener(view)).show();
  }

  public static BaseActivity getHostActivity(WeShopMessageHistroyListView view)
  {
    return view.activity;
  }

  public static ActionItem getActionItem(WeShopMessageHistroyListView view)
  {
    return view.actionItem;
  }

  public static Handler getHandler(WeShopMessageHistroyListView view)
  {
    return view.handler;
  }

  public static ListView getMessageListView(WeShopMessageHistroyListView view)
  {
    return view.listView;
  }

  public static MySendMessage getInputDialog(WeShopMessageHistroyListView view)
  {
    return view.inputDialog;
  }

  public static LoginInfo getLoginInfo(WeShopMessageHistroyListView view)
  {
    return view.loginInfo;
  }

  public static MessageResult getHistoryResult(WeShopMessageHistroyListView view)
  {
    return view.historyResult;
  }

  public static void setHistoryResult(WeShopMessageHistroyListView view, MessageResult result)
  {
    view.historyResult = result;
  }

  public static ArrayList getMessages(WeShopMessageHistroyListView view)
  {
    return view.messages;
  }

  public static ArrayList getImageInfos(WeShopMessageHistroyListView view)
  {
    return view.imageInfos;
  }

  public static MessageHistoryLoadTask getLoadRunnable(WeShopMessageHistroyListView view)
  {
    return view.loadRunnable;
  }

  public static int getCurrentPage(WeShopMessageHistroyListView view)
  {
    return view.currentPage;
  }

  /** The scroll to the top or "Load more": a load of the next (older) page starts. */
  public static void startLoading(WeShopMessageHistroyListView view)
  {
    // loading goes up together with the page, so isLoading reports the load in flight until
    // setLoading clears it.
    view.loading = true;
    view.currentPage++;
  }

  /** A failed page is given up: after its dialog's OK, "Load more" or a scroll to the top asks for it again. */
  public static void previousPage(WeShopMessageHistroyListView view)
  {
    // Only the page is lowered; loading is left for setLoading to change.
    view.currentPage--;
  }

  public static int getPageCount(WeShopMessageHistroyListView view)
  {
    return view.pageCount;
  }

  public static void setPageCount(WeShopMessageHistroyListView view, int pageCount)
  {
    view.pageCount = pageCount;
  }

  public static void setRecordCount(WeShopMessageHistroyListView view, int recordCount)
  {
    view.recordCount = recordCount;
  }

  public static boolean isLoading(WeShopMessageHistroyListView view)
  {
    return view.loading;
  }

  public static void setLoading(WeShopMessageHistroyListView view, boolean loading)
  {
    view.loading = loading;
  }

  public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view)
  {
    return view.dateFormat;
  }

  /** The time of the oldest message shown, which the next older page's times are measured from. */
  public static String getLastTime(WeShopMessageHistroyListView view)
  {
    return view.lastTime;
  }

  public static void setLastTime(WeShopMessageHistroyListView view, String time)
  {
    view.lastTime = time;
  }

  /** The time of the newest message shown, which a sent message's time is measured from. */
  public static String getStartTime(WeShopMessageHistroyListView view)
  {
    return view.startTime;
  }

  public static void setStartTime(WeShopMessageHistroyListView view, String time)
  {
    view.startTime = time;
  }

  public static View getPreviewPanel(WeShopMessageHistroyListView view)
  {
    return view.previewPanel;
  }

  public static ImageView getPreviewArrow(WeShopMessageHistroyListView view)
  {
    return view.previewArrow;
  }

  public static ImageView getPreviewImage(WeShopMessageHistroyListView view)
  {
    return view.previewImage;
  }

  public static TextView getPreviewTitle(WeShopMessageHistroyListView view)
  {
    return view.previewTitle;
  }

  public static TextView getPreviewDetail(WeShopMessageHistroyListView view)
  {
    return view.previewDetail;
  }

  public static View getPreviewClose(WeShopMessageHistroyListView view)
  {
    return view.previewClose;
  }
}
