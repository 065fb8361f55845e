package cn.zhui.client2736040.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfoResult;
import unnamed.ReceiverListLoadTask;
import unnamed.ReceiverMgtResultHandler;
import unnamed.ReceiverMgtSetupTask;

/**
 * The user's delivery addresses (action 210), the default one marked: a row's "use" answers it
 * (10002), its "edit" opens its detail, and add opens the form; the list loads again when the form
 * or the detail saved (10003).
 */
public class WeShopReceiverAddressMgtView extends LinearLayout
{
  private BaseActivity activity;
  private ReceiverInfoResult receiverList;
  private ListView listView;
  private View addButton;
  private LoadingDialog progressDialog;
  private Handler handler = new Handler();

  public WeShopReceiverAddressMgtView(Context context)
  {
    super(context);
  }

  public void setReceiverInfo(BaseActivity activity, ReceiverInfoResult receiverList)
  {
    this.activity = activity;
    this.receiverList = receiverList;
    LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_mgt, this);
    activity.setTitleText(activity.getString(R.string.address_list_title), null);
    listView = (ListView)findViewById(R.id.receiver_list);
    addButton = findViewById(R.id.receiver_add);
    progressDialog = LoadingDialog.create(activity);
    activity.resultCallback = new ReceiverMgtResultHandler(this);
    refresh(this);
  }

  public static BaseActivity getActivity(WeShopReceiverAddressMgtView view)
  {
    return view.activity;
  }

  public static ReceiverInfoResult getReceiverList(WeShopReceiverAddressMgtView view)
  {
    return view.receiverList;
  }

  public static void setReceiverList(WeShopReceiverAddressMgtView view, ReceiverInfoResult receiverList)
  {
    view.receiverList = receiverList;
  }

  public static ListView getListView(WeShopReceiverAddressMgtView view)
  {
    return view.listView;
  }

  public static View getAddButton(WeShopReceiverAddressMgtView view)
  {
    return view.addButton;
  }

  public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view)
  {
    return view.progressDialog;
  }

  /** Shows the list it holds (from any thread). */
  public static void refresh(WeShopReceiverAddressMgtView view)
  {
    view.handler.post(new ReceiverMgtSetupTask(view));
  }

  /** Loads the list from the server on a worker thread. */
  public static void reload(WeShopReceiverAddressMgtView view)
  {
    new Thread(new ReceiverListLoadTask(view)).start();
  }
}
