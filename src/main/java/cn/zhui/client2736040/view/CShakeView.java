/*
 * Shows one item per shake. init inflates the shake layout, reveals the section for the action's
 * item type, creates the sensor and registers resume and pause callbacks on the host. shake hides
 * the shown result and starts ShakeLoadTask on a new thread. The results come back to the UI
 * thread through the handler and the ShakeUiUpdater. The loading flag, the result and the current
 * item are shared between the UI thread and the load thread. Static getters and setters expose
 * this state and each widget of the layout outside the class.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionItem;
import unnamed.FavoriteListResult;
import unnamed.GalleryItem;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeHelper;
import unnamed.ShakeLoadTask;
import unnamed.ShakeSensor;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeUiUpdater;

/**
 * Shake: a shake (ShakeSensor) loads one item from the action's URL (ShakeLoadTask) and shows it
 * in the section of the action's item type (its viewType: 11 article, 12 post, 18 card, 19 image,
 * ShakeUiUpdater). The sensor listens while the host is resumed.
 */
public final class CShakeView extends FrameLayout
{
  private BaseActivity activity;
  private ActionItem actionItem;
  private ShakeSensor shakeSensor;
  /**
   * Bound to the looper of the thread that constructs the view, normally the UI thread, so work
   * posted here from the load thread runs on that thread.
   */
  private Handler handler = new Handler();
  private ShakeUiUpdater uiUpdater = new ShakeUiUpdater(this);
  /**
   * Blocks further shakes while true. shake reads it; onLoadFailed and setLoading are the only
   * places that write it.
   */
  private boolean loading;
  private FavoriteListResult result;
  private GalleryItem item;
  private int imageSize;

  public CShakeView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem)
  {
    this.activity = activity;
    this.actionItem = actionItem;
    // The image size is a quarter of the screen width, for example 1080 px gives 270.
    this.imageSize = activity.screenWidth / 4;
    LayoutInflater.from(activity).inflate(R.layout.shake_view, this);
    int type = actionItem.viewType;
    // Any viewType other than 11, 12 or 18 falls through to the type-19 section, so exactly one
    // section becomes visible; for example, viewType 5 shows shake_type19.
    findViewById(type == 11 ? R.id.shake_type11 : type == 12 ? R.id.shake_type12 : type == 18 ? R.id.shake_type18 : R.id.shake_type19).setVisibility(VISIBLE);
    activity.setTitleText(actionItem.title, null);
    this.shakeSensor = new ShakeSensor(this);
    new ShakeHelper(this).start();
    // Plain assignment replaces whatever resume and pause callbacks the activity held, so only
    // this view's pair remains.
    activity.resumeCallback = new ShakeStartCallback(this);
    activity.pauseCallback = new ShakeStopCallback(this);
  }

  /** A shake: unless a load runs, the shown item goes and the next one loads. */
  public static void shake(CShakeView view)
  {
    if (!view.loading)
    {
      // The layout is hidden on the calling thread before the load thread starts, so shake must be
      // called on the UI thread.
      getResultLayout(view).setVisibility(GONE);
      // Each accepted shake starts a fresh thread. loading is not set here; it changes only
      // through setLoading.
      new Thread(new ShakeLoadTask(view)).start();
    }
  }

  /** From the load thread: the error dialog; the view takes shakes again. */
  public void onLoadFailed()
  {
    // The flag is cleared before the dialog is posted, so a shake can start a new load while the
    // error dialog is still queued.
    this.loading = false;
    this.handler.post(new ShakeErrorDialogTask(this));
  }

  public static ShakeSensor getShakeSensor(CShakeView view)
  {
    return view.shakeSensor;
  }

  public static BaseActivity getHostActivity(CShakeView view)
  {
    return view.activity;
  }

  public static String getShakeUrl(CShakeView view)
  {
    // The query string is appended as is: moduleUrl "m" with actionParam "k=1" gives "m?k=1".
    return view.actionItem.moduleUrl + "?" + view.actionItem.actionParam;
  }

  public static int getItemType(CShakeView view)
  {
    return view.actionItem.viewType;
  }

  public static int getImageSize(CShakeView view)
  {
    return view.imageSize;
  }

  public static Handler getUiHandler(CShakeView view)
  {
    return view.handler;
  }

  public static ShakeUiUpdater getUiUpdater(CShakeView view)
  {
    return view.uiUpdater;
  }

  public static void setLoading(CShakeView view, boolean loading)
  {
    view.loading = loading;
  }

  public static FavoriteListResult getResult(CShakeView view)
  {
    return view.result;
  }

  public static void setResult(CShakeView view, FavoriteListResult result)
  {
    view.result = result;
  }

  public static GalleryItem getItem(CShakeView view)
  {
    return view.item;
  }

  public static void setItem(CShakeView view, GalleryItem item)
  {
    view.item = item;
  }

  /**
   * This getter and every widget getter below call findViewById on each call instead of caching
   * the view. findViewById returns null when the id is not in the inflated layout.
   */
  public static View getResultLayout(CShakeView view)
  {
    return view.findViewById(R.id.shake_result);
  }

  public static View getType11Layout(CShakeView view)
  {
    return view.findViewById(R.id.shake_type11);
  }

  public static ImageView getType11Image(CShakeView view)
  {
    return (ImageView)view.findViewById(R.id.shake11_image);
  }

  public static TextView getType11Title(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake11_title);
  }

  public static TextView getType11Text(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake11_text);
  }

  public static View getType12Layout(CShakeView view)
  {
    return view.findViewById(R.id.shake_type12);
  }

  public static ImageView getType12Icon(CShakeView view)
  {
    return (ImageView)view.findViewById(R.id.shake12_icon);
  }

  public static TextView getType12Name(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake12_name);
  }

  public static TextView getType12Text(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake12_text);
  }

  public static ImageView getType12Image(CShakeView view)
  {
    return (ImageView)view.findViewById(R.id.shake12_image);
  }

  public static View getType18Layout(CShakeView view)
  {
    return view.findViewById(R.id.shake_type18);
  }

  public static ImageView getType18Image(CShakeView view)
  {
    return (ImageView)view.findViewById(R.id.shake18_image);
  }

  public static TextView getType18Title(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake18_title);
  }

  public static ImageView getType18Button(CShakeView view)
  {
    return (ImageView)view.findViewById(R.id.shake18_button);
  }

  public static TextView getType18Subtitle(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake18_subtitle);
  }

  public static TextView getType18Description(CShakeView view)
  {
    return (TextView)view.findViewById(R.id.shake18_description);
  }

  public static View getType19Layout(CShakeView view)
  {
    return view.findViewById(R.id.shake_type19);
  }

  public static ImageView getType19Image(CShakeView view)
  {
    return (ImageView)view.findViewById(R.id.shake19_image);
  }
}
