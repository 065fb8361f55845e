/*
 * Builds the buy-now screen. init inflates the layout, wires the address area and the quantity
 * text, installs OrderSubmitReceiverResultListener as the activity's result callback, shows a
 * progress dialog and starts OrderSubmitLoadTask. showQuote fills in the title, price, image and
 * quantity, reads the optional freight and discount from the quote, then computes and shows the
 * total. It also applies any address and builds the quantity dialog around a MyRange with confirm
 * and cancel buttons handed to OrderSubmitHolder. Helper classes keep the quantity, freight,
 * discount, receiver and totalPrice current through the static accessors. onClick works only after
 * showQuote, because quantityDialog is created there.
 */
package cn.zhui.client2736040.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.MyRange;
import unnamed.ActionApi;
import unnamed.ActionItem;
import unnamed.DialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.OrderItem;
import unnamed.OrderSubmitHolder;
import unnamed.OrderSubmitLoadTask;
import unnamed.OrderSubmitReceiverResultListener;
import unnamed.OrderSubmitResult;
import unnamed.OrderSubmitSelectClickListener;

/**
 * Buy now: the item, its price and quantity, the delivery address, and the total (price x quantity
 * - discount + freight) from the server's quote. A tap on the quantity opens the quantity dialog.
 */
public class WeShopOrderSubmitView extends LinearLayout implements View.OnClickListener
{
  private BaseActivity activity;
  private OrderSubmitResult orderResult;
  private OrderItem orderItem;
  private int quantity;
  /**
   * Set and read only through the accessors below.
   */
  private boolean quantityChanged;
  private long receiverId;
  /**
   * Set to the city id of the quote's receiver in showQuote; setReceiverRegionId changes it.
   */
  private int receiverRegionId;
  /**
   * Freight and discount stay 0.0 when the quote has no usable value, so they drop out of the
   * total.
   */
  private double freight;
  private double discount;
  private double totalPrice;
  /**
   * Bound to the looper of the constructing thread; getUiHandler hands it to the helpers.
   */
  private Handler uiHandler = new Handler();
  private LoadingDialog progressDialog;
  private Dialog quantityDialog;
  private OrderSubmitReceiverResultListener receiverListener;

  public WeShopOrderSubmitView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem)
  {
    this.activity = activity;
    LayoutInflater.from(activity).inflate(R.layout.weshop_order_submit, this);
    activity.setTitleText(actionItem.title, null);
    findViewById(R.id.submit_receiver_area).setOnClickListener(new OrderSubmitSelectClickListener(this));
    // The view is its own listener for the quantity text (see onClick).
    findViewById(R.id.submit_quantity).setOnClickListener(this);
    receiverListener = new OrderSubmitReceiverResultListener(this);
    activity.resultCallback = receiverListener;
    // Shown before the quote loads.
    progressDialog = LoadingDialog.create(activity);
    progressDialog.show();
    new OrderSubmitLoadTask(this, actionItem).execute();
  }

  /** Shows the first quote; its address is taken like a picked one in the quote's region. */
  public void showQuote(OrderSubmitResult result)
  {
    orderResult = result;
    orderItem = result.item;
    // Starts equal to the quote's quantity, so the chosen and the priced quantity match at first.
    quantity = orderItem.quantity;
    ((TextView)findViewById(R.id.submit_title)).setText(orderItem.title);
    ((TextView)findViewById(R.id.submit_price)).setText(orderItem.price.text);
    // The image URL is built through ActionApi and loaded into the image view by the activity's
    // image loader.
    activity.imageLoader.loadImage(activity, ActionApi.buildImageUrl(activity, orderItem.imageUrl, 0, 0), (ImageView)findViewById(R.id.submit_image), null, 0, 0, null, 0);
    // Concatenating with "" turns the int into text.
    getQuantityText(this).setText("" + quantity);
    // Freight is read only when the quote lists at least one shipping option, has one selected,
    // and that option's value is not empty. parseDouble throws on any other text that is not a
    // number.
    if (result.shipping.count > 0 && result.shipping.selected != null && !result.shipping.selected.value.equals(""))
      freight = Double.parseDouble(result.shipping.selected.value);
    // The discount block may be missing entirely, so it is null-checked first; the shipping block
    // above is not checked this way.
    if (result.discount != null && result.discount.selected != null && !result.discount.selected.value.equals(""))
      discount = Double.parseDouble(result.discount.selected.value);
    // Example: a price of "30.00", quantity 2, discount 5 and freight 8 give 60 - 5 + 8 = 63.0,
    // shown as ¥63.00.
    totalPrice = Double.parseDouble(orderItem.price.value) * quantity - discount + freight;
    getTotalPriceText(this).setText(getCurrencySymbol(this) + String.format("%.2f", totalPrice));
    if (result.receiver != null)
    {
      // The region is set before the listener runs, so its handling sees the quote's city.
      receiverRegionId = result.receiver.cityId;
      receiverListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", result.receiver));
    }
    // Built anew on each showQuote, with the quote's quantity.
    MyRange range = new MyRange(activity, 999, quantity);
    Button confirm = new Button(activity);
    confirm.setText(android.R.string.ok);
    Button cancel = new Button(activity);
    cancel.setText(android.R.string.cancel);
    LinearLayout box = new LinearLayout(activity);
    box.setOrientation(VERTICAL);
    box.addView(range);
    box.addView(confirm);
    box.addView(cancel);
    // Only the constructor's side effects are used; the holder object is not kept.
    new OrderSubmitHolder(this, range, confirm, cancel);
    // Each call to showQuote replaces the dialog with a new one.
    quantityDialog = new Dialog(activity);
    quantityDialog.setContentView(box);
  }

  /** The quantity text opens the quantity dialog. */
  public void onClick(View v)
  {
    // quantityDialog is null until showQuote runs, so a tap before the quote arrives throws.
    quantityDialog.show();
  }

  public static BaseActivity getActivity(WeShopOrderSubmitView view)
  {
    return view.activity;
  }

  public static OrderSubmitResult getOrderResult(WeShopOrderSubmitView view)
  {
    return view.orderResult;
  }

  public static void setOrderResult(WeShopOrderSubmitView view, OrderSubmitResult result)
  {
    view.orderResult = result;
  }

  public static OrderItem getOrderItem(WeShopOrderSubmitView view)
  {
    return view.orderItem;
  }

  /** The chosen quantity, which the quantity dialog changes before it is confirmed. */
  public static int getQuantity(WeShopOrderSubmitView view)
  {
    return view.quantity;
  }

  public static void setQuantity(WeShopOrderSubmitView view, int quantity)
  {
    view.quantity = quantity;
  }

  /** The quantity that the total was last priced for. */
  public static int getOrderQuantity(WeShopOrderSubmitView view)
  {
    // Read from the order item, not from the quantity field, so the two can differ while the
    // dialog is in use.
    return view.orderItem.quantity;
  }

  public static boolean isQuantityChanged(WeShopOrderSubmitView view)
  {
    return view.quantityChanged;
  }

  public static void setQuantityChanged(WeShopOrderSubmitView view, boolean changed)
  {
    view.quantityChanged = changed;
  }

  public static long getReceiverId(WeShopOrderSubmitView view)
  {
    return view.receiverId;
  }

  public static void setReceiverId(WeShopOrderSubmitView view, long receiverId)
  {
    view.receiverId = receiverId;
  }

  public static int getReceiverRegionId(WeShopOrderSubmitView view)
  {
    return view.receiverRegionId;
  }

  public static void setReceiverRegionId(WeShopOrderSubmitView view, int regionId)
  {
    view.receiverRegionId = regionId;
  }

  public static double getFreight(WeShopOrderSubmitView view)
  {
    return view.freight;
  }

  public static void setFreight(WeShopOrderSubmitView view, double freight)
  {
    view.freight = freight;
  }

  public static double getDiscount(WeShopOrderSubmitView view)
  {
    return view.discount;
  }

  public static void setDiscount(WeShopOrderSubmitView view, double discount)
  {
    view.discount = discount;
  }

  public static double getTotalPrice(WeShopOrderSubmitView view)
  {
    return view.totalPrice;
  }

  public static void setTotalPrice(WeShopOrderSubmitView view, double totalPrice)
  {
    view.totalPrice = totalPrice;
  }

  public static void applyToTotal(WeShopOrderSubmitView view, double amount)
  {
    // Example: a total of 63.0 after applyToTotal(view, 8) becomes 71.0, and removeFromTotal(view,
    // 8) brings it back to 63.0.
    view.totalPrice += amount;
  }

  public static void removeFromTotal(WeShopOrderSubmitView view, double amount)
  {
    view.totalPrice -= amount;
  }

  public static String getCurrencySymbol(WeShopOrderSubmitView view)
  {
    // A fixed yuan sign, placed in front of the formatted total.
    return "¥";
  }

  public static TextView getTotalPriceText(WeShopOrderSubmitView view)
  {
    // Looked up again on each call instead of being cached.
    return (TextView)view.findViewById(R.id.submit_total);
  }

  public static TextView getQuantityText(WeShopOrderSubmitView view)
  {
    return (TextView)view.findViewById(R.id.submit_quantity);
  }

  public static View getReceiverLayout(WeShopOrderSubmitView view)
  {
    return view.findViewById(R.id.submit_receiver);
  }

  public static TextView getReceiverNameText(WeShopOrderSubmitView view)
  {
    return (TextView)view.findViewById(R.id.submit_receiver_name);
  }

  public static TextView getReceiverPhoneText(WeShopOrderSubmitView view)
  {
    return (TextView)view.findViewById(R.id.submit_receiver_phone);
  }

  public static TextView getReceiverAddressText(WeShopOrderSubmitView view)
  {
    return (TextView)view.findViewById(R.id.submit_receiver_address);
  }

  public static TextView getAddReceiverHint(WeShopOrderSubmitView view)
  {
    return (TextView)view.findViewById(R.id.submit_add_receiver);
  }

  public static Dialog getQuantityDialog(WeShopOrderSubmitView view)
  {
    return view.quantityDialog;
  }

  public static LoadingDialog getProgressDialog(WeShopOrderSubmitView view)
  {
    return view.progressDialog;
  }

  public static Handler getUiHandler(WeShopOrderSubmitView view)
  {
    return view.uiHandler;
  }

  public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message)
  {
    // Built on the activity passed in; DialogDismissListener handles the OK button.
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new DialogDismissListener(view)).show();
  }
}
