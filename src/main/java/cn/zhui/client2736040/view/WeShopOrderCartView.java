/*
 * Runs the cart checkout screen. init inflates the layout, wires the address, submit and action
 * buttons, installs ReceiverResultListener as the activity's result callback, shows a progress
 * dialog and starts CartLoadTask. showCart stores the loaded CartInfo, builds one OrderComment for
 * each seller group from the group's first row, and shows the goods total as the starting order
 * total. Helper classes handle address picks and submits, reading and changing the state here
 * through the static accessors: the receiver ids, cartId, and orderTotal, which starts at
 * goodsTotal and is moved by setOrderTotal and addToOrderTotal.
 */
package cn.zhui.client2736040.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionItem;
import unnamed.CartActionClickListener;
import unnamed.CartGroupAdapter;
import unnamed.CartInfo;
import unnamed.CartLoadTask;
import unnamed.DismissCartDialogListener;
import unnamed.LoadingDialog;
import unnamed.OrderComment;
import unnamed.ReceiverResultListener;
import unnamed.SelectReceiverClickListener;
import unnamed.ShippingFeeRow;
import unnamed.SubmitCartClickListener;

import java.util.ArrayList;

/**
 * The cart checkout: the delivery address, the seller groups with their freight and notes, the
 * total, and submit.
 */
public class WeShopOrderCartView extends RelativeLayout
{
  /** Per seller group: its ShippingFeeRow, then its OrderGoods. */
  public ArrayList cartGroups = new ArrayList();
  /** The note to each group's seller, in the order of cartGroups. */
  public ArrayList sellerComments = new ArrayList();
  private BaseActivity activity;
  private CartInfo cartInfo;
  private String cartId;
  private long receiverId;
  private long lastReceiverId;
  /**
   * Fixed by the loaded cart; orderTotal starts equal to it and changes only through the
   * accessors.
   */
  private double goodsTotal;
  private double orderTotal;
  private Handler handler = new Handler();
  private LoadingDialog progressDialog;
  private CartGroupAdapter adapter;
  private ReceiverResultListener resultListener;
  private TextView contactView;
  private TextView addressView;
  private TextView noAddressView;
  private TextView totalView;

  public WeShopOrderCartView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem)
  {
    this.activity = activity;
    LayoutInflater.from(activity).inflate(R.layout.weshop_order_cart, this);
    activity.setTitleText(actionItem.title, null);
    contactView = (TextView)findViewById(R.id.cart_contact);
    addressView = (TextView)findViewById(R.id.cart_address_text);
    noAddressView = (TextView)findViewById(R.id.cart_no_address);
    totalView = (TextView)findViewById(R.id.cart_total);
    // Built before showCart fills cartGroups; it reaches the groups through this view.
    adapter = new CartGroupAdapter(this);
    ((ListView)findViewById(R.id.cart_groups)).setAdapter(adapter);
    findViewById(R.id.cart_address).setOnClickListener(new SelectReceiverClickListener(this));
    findViewById(R.id.cart_submit).setOnClickListener(new SubmitCartClickListener(this));
    findViewById(R.id.cart_action).setOnClickListener(new CartActionClickListener(this));
    // The listener gets both the view and the adapter, and is installed as the activity's result
    // callback.
    resultListener = new ReceiverResultListener(this, adapter);
    activity.resultCallback = resultListener;
    progressDialog = LoadingDialog.create(activity);
    // Shown before the load task starts.
    progressDialog.show();
    new CartLoadTask(this).execute();
  }

  /** Shows a loaded cart; its address, when it has one, is taken like a picked one. */
  public void showCart(CartInfo cartInfo)
  {
    this.cartInfo = cartInfo;
    cartId = cartInfo.cartId;
    // Replaces the initial empty list with the cart's own list.
    cartGroups = cartInfo.groups;
    for (int i = 0; i < cartGroups.size(); i++)
      sellerComments.add(new OrderComment(((ShippingFeeRow)((ArrayList)cartGroups.get(i)).get(0)).sellerId));
    adapter.notifyDataSetChanged();
    // goodsTotal arrives as text; parseDouble throws NumberFormatException on text that is not a
    // number and NullPointerException on null.
    goodsTotal = Double.parseDouble(cartInfo.goodsTotal);
    orderTotal = goodsTotal;
    // Example: a goodsTotal of "12.5" is shown as the label followed by 12.50.
    totalView.setText(getTotalLabel(this) + String.format("%.2f", orderTotal));
    ((Button)findViewById(R.id.cart_action)).setText(cartInfo.action.title);
    if (cartInfo.hasReceiver)
      resultListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", cartInfo.receiver));
  }

  public static BaseActivity getActivity(WeShopOrderCartView view)
  {
    return view.activity;
  }

  public static CartInfo getCartInfo(WeShopOrderCartView view)
  {
    return view.cartInfo;
  }

  public static LoadingDialog getProgressDialog(WeShopOrderCartView view)
  {
    return view.progressDialog;
  }

  public static Handler getHandler(WeShopOrderCartView view)
  {
    return view.handler;
  }

  public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message)
  {
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new DismissCartDialogListener(view)).show();
  }

  /** The notes go into the next submit request after the cart id. */
  public static void appendSellerComment(WeShopOrderCartView view, String param)
  {
    // Plain string concatenation onto cartId. Example: "c1" followed by "&n=x" gives "c1&n=x", and
    // each call makes it longer until setCartId sets it again.
    view.cartId += param;
  }

  public static String getCartId(WeShopOrderCartView view)
  {
    return view.cartId;
  }

  public static void setCartId(WeShopOrderCartView view, String cartId)
  {
    view.cartId = cartId;
  }

  /** The cart's submit token: the server takes one submit per token. */
  public static String getTokenParam(WeShopOrderCartView view)
  {
    // cartInfo is null until showCart runs, so a call before that throws.
    return view.cartInfo.token;
  }

  /** The payment SDK this app pays with. */
  public static String getPaySdkParam(WeShopOrderCartView view)
  {
    // A fixed string, the same for every cart.
    return "alipay";
  }

  public static long getReceiverId(WeShopOrderCartView view)
  {
    return view.receiverId;
  }

  public static void setReceiverId(WeShopOrderCartView view, long receiverId)
  {
    view.receiverId = receiverId;
  }

  public static long getLastReceiverId(WeShopOrderCartView view)
  {
    return view.lastReceiverId;
  }

  public static void setLastReceiverId(WeShopOrderCartView view, long receiverId)
  {
    view.lastReceiverId = receiverId;
  }

  public static TextView getContactView(WeShopOrderCartView view)
  {
    return view.contactView;
  }

  public static TextView getAddressView(WeShopOrderCartView view)
  {
    return view.addressView;
  }

  public static TextView getNoAddressView(WeShopOrderCartView view)
  {
    return view.noAddressView;
  }

  public static TextView getTotalView(WeShopOrderCartView view)
  {
    return view.totalView;
  }

  public static String getTotalLabel(WeShopOrderCartView view)
  {
    // Looked up through the activity, so init must have run first.
    return view.activity.getString(R.string.cart_total_label);
  }

  public static double getGoodsTotal(WeShopOrderCartView view)
  {
    return view.goodsTotal;
  }

  public static double getOrderTotal(WeShopOrderCartView view)
  {
    return view.orderTotal;
  }

  public static void setOrderTotal(WeShopOrderCartView view, double total)
  {
    view.orderTotal = total;
  }

  public static void addToOrderTotal(WeShopOrderCartView view, double amount)
  {
    // Example: an orderTotal of 100.0 plus 8.0 gives 108.0; a negative amount lowers the total.
    view.orderTotal += amount;
  }
}
