/*
 * Builds the address form and fills it from the launching intent. In edit mode the passed
 * ReceiverInfo supplies every field; otherwise an empty ReceiverInfo is made and the default box
 * follows IsFirst. Clicks on the area row and the save button go to separate listener objects.
 * Results of started activities go to a ReceiverAddressResultListener installed as the activity's
 * callback. The static accessors expose the fields, the modify flag, the default box state and the
 * chosen region list to code outside the class.
 */
package cn.zhui.client2736040.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddDialogListener;
import unnamed.ReceiverAddSaveListener;
import unnamed.ReceiverAddressResultListener;
import unnamed.ReceiverAreaClickListener;
import unnamed.ReceiverInfo;

import java.util.ArrayList;

/**
 * The address form: a new address (211; IsFirst checks "default") or, with IsModify, the intent's
 * ReceiverInfo to edit (213). The region comes from the region picker (200005).
 */
public class WeShopReceiverAddressAddView extends LinearLayout
{
  /**
   * Public and created in init, so it is null until init runs.
   */
  public LoadingDialog progressDialog;
  private BaseActivity activity;
  private ReceiverInfo receiverInfo;
  private boolean modify;
  /**
   * Null until setCities is called. init never sets it, so in edit mode the region lives only in
   * the three texts.
   */
  private ArrayList cities;
  private TextView provinceText;
  private TextView cityText;
  private TextView districtText;
  private EditText addressEdit;
  private EditText nameEdit;
  private EditText mobileEdit;
  private EditText postCodeEdit;
  private CheckBox defaultCheck;
  /**
   * Made with the view, so posts through getHandler run on the thread that built it.
   */
  private Handler handler = new Handler();

  public WeShopReceiverAddressAddView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity)
  {
    this.activity = activity;
    LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_add, this);
    provinceText = (TextView)findViewById(R.id.receiver_province);
    cityText = (TextView)findViewById(R.id.receiver_city);
    districtText = (TextView)findViewById(R.id.receiver_district);
    addressEdit = (EditText)findViewById(R.id.receiver_street);
    nameEdit = (EditText)findViewById(R.id.receiver_person);
    mobileEdit = (EditText)findViewById(R.id.receiver_mobile);
    postCodeEdit = (EditText)findViewById(R.id.receiver_postcode);
    defaultCheck = (CheckBox)findViewById(R.id.receiver_set_default);
    progressDialog = LoadingDialog.create(activity);
    // A missing extra reads as false, so a plain launch opens an empty new-address form.
    modify = activity.getIntent().getBooleanExtra("IsModify", false);
    activity.setTitleText(activity.getString(modify ? R.string.address_edit_title : R.string.address_add_title), null);
    if (modify)
    {
      receiverInfo = (ReceiverInfo)activity.getIntent().getSerializableExtra("ReceiverInfo");
      // province, city, district, then the street, as the form joined them
      String[] parts = receiverInfo.fullAddress.split(" ", 4);
      // With a limit of 4, "P C D 12 Long St" splits into P, C, D and "12 Long St". Only the first
      // three parts are shown; the street text comes from receiverInfo.address instead.
      provinceText.setText(parts[0]);
      cityText.setText(parts[1]);
      districtText.setText(parts[2]);
      addressEdit.setText(receiverInfo.address);
      nameEdit.setText(receiverInfo.receiverName);
      mobileEdit.setText(receiverInfo.mobileNumber);
      postCodeEdit.setText(receiverInfo.postCode);
      defaultCheck.setChecked(receiverInfo.isDefault);
    }
    else
    {
      // In this branch receiverInfo is a fresh object built from an empty JSON object rather than
      // null.
      receiverInfo = new ReceiverInfo(new JSONObject());
      defaultCheck.setChecked(activity.getIntent().getBooleanExtra("IsFirst", false));
    }
    findViewById(R.id.receiver_area).setOnClickListener(new ReceiverAreaClickListener(this));
    findViewById(R.id.receiver_save).setOnClickListener(new ReceiverAddSaveListener(this));
    // This replaces any earlier callback on the activity, so later activity results are handed to
    // this form's listener.
    activity.resultCallback = new ReceiverAddressResultListener(this);
  }

  public static BaseActivity getActivity(WeShopReceiverAddressAddView view)
  {
    return view.activity;
  }

  public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view)
  {
    return view.receiverInfo;
  }

  public static boolean isModify(WeShopReceiverAddressAddView view)
  {
    return view.modify;
  }

  public static boolean isDefaultChecked(WeShopReceiverAddressAddView view)
  {
    return view.defaultCheck.isChecked();
  }

  /** The region path the picker answered: province, city, district. */
  public static ArrayList getCities(WeShopReceiverAddressAddView view)
  {
    return view.cities;
  }

  public static void setCities(WeShopReceiverAddressAddView view, ArrayList cities)
  {
    view.cities = cities;
  }

  public static TextView getProvinceText(WeShopReceiverAddressAddView view)
  {
    return view.provinceText;
  }

  public static TextView getCityText(WeShopReceiverAddressAddView view)
  {
    return view.cityText;
  }

  public static TextView getDistrictText(WeShopReceiverAddressAddView view)
  {
    return view.districtText;
  }

  public static EditText getAddressEdit(WeShopReceiverAddressAddView view)
  {
    return view.addressEdit;
  }

  public static EditText getNameEdit(WeShopReceiverAddressAddView view)
  {
    return view.nameEdit;
  }

  public static EditText getMobileEdit(WeShopReceiverAddressAddView view)
  {
    return view.mobileEdit;
  }

  public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view)
  {
    return view.postCodeEdit;
  }

  public static Handler getHandler(WeShopReceiverAddressAddView view)
  {
    return view.handler;
  }

  public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message)
  {
    // Each call builds and shows a new dialog, and its OK button gets a listener that holds this
    // form.
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new ReceiverAddDialogListener(view)).show();
  }
}
