/*
 * Shows one stored address in read-only text views, with edit and set-default buttons handled by
 * their own listener classes. The first display goes through the same result handler that receives
 * answers from other activities: init installs ReceiverDetailResultHandler and then calls it with
 * the activity's own intent. The address shown is held in receiverInfo, which only setReceiverInfo
 * fills.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverDetailActionListener;
import unnamed.ReceiverDetailEditListener;
import unnamed.ReceiverDetailResultHandler;
import unnamed.ReceiverInfo;

/**
 * One address (200004, the intent's ReceiverInfo): edit opens the form in modify mode and shows the
 * edited address on return; "set as default" stores it as the default and answers 10003.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout
{
  private BaseActivity activity;
  /**
   * Null until setReceiverInfo is called; init never assigns it directly.
   */
  private ReceiverInfo receiverInfo;
  private TextView provinceText;
  private TextView cityText;
  private TextView districtText;
  private TextView addressText;
  private TextView nameText;
  private TextView mobileText;
  private TextView postCodeText;
  private LoadingDialog progressDialog;
  /**
   * Made with the view, so posts through getHandler run on the thread that built it.
   */
  private Handler handler = new Handler();

  public WeShopReceiverAddressDetailView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity)
  {
    this.activity = activity;
    LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_detail, this);
    activity.setTitleText(activity.getString(R.string.address_detail_title), null);
    provinceText = (TextView)findViewById(R.id.receiver_province);
    cityText = (TextView)findViewById(R.id.receiver_city);
    districtText = (TextView)findViewById(R.id.receiver_district);
    addressText = (TextView)findViewById(R.id.receiver_street);
    nameText = (TextView)findViewById(R.id.receiver_person);
    mobileText = (TextView)findViewById(R.id.receiver_mobile);
    postCodeText = (TextView)findViewById(R.id.receiver_postcode);
    progressDialog = LoadingDialog.create(activity);
    findViewById(R.id.receiver_edit_button).setOnClickListener(new ReceiverDetailEditListener(this));
    findViewById(R.id.receiver_set_default).setOnClickListener(new ReceiverDetailActionListener(this));
    // Assigned before the call below, which goes through activity.resultCallback. It comes after
    // every view is found and both listeners are set, so the handler gets a fully set-up page.
    activity.resultCallback = new ReceiverDetailResultHandler(this);
    // the intent carries the address as an edit's answer does
    activity.resultCallback.onActivityResult(60234, 10001, activity.getIntent());
  }

  public static BaseActivity getActivity(WeShopReceiverAddressDetailView view)
  {
    return view.activity;
  }

  public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view)
  {
    return view.receiverInfo;
  }

  public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo receiverInfo)
  {
    view.receiverInfo = receiverInfo;
  }

  public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view)
  {
    return view.progressDialog;
  }

  public static Handler getHandler(WeShopReceiverAddressDetailView view)
  {
    return view.handler;
  }

  public static TextView getProvinceText(WeShopReceiverAddressDetailView view)
  {
    return view.provinceText;
  }

  public static TextView getCityText(WeShopReceiverAddressDetailView view)
  {
    return view.cityText;
  }

  public static TextView getDistrictText(WeShopReceiverAddressDetailView view)
  {
    return view.districtText;
  }

  public static TextView getAddressText(WeShopReceiverAddressDetailView view)
  {
    return view.addressText;
  }

  public static TextView getNameText(WeShopReceiverAddressDetailView view)
  {
    return view.nameText;
  }

  public static TextView getMobileText(WeShopReceiverAddressDetailView view)
  {
    return view.mobileText;
  }

  public static TextView getPostCodeText(WeShopReceiverAddressDetailView view)
  {
    return view.postCodeText;
  }
}
