package cn.zhui.client2736040;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.PayOrder;
import unnamed.PayOrderLoadTask;
import unnamed.PayResultHandler;
import unnamed.PayRunnable;

/**
 * Pays the pay order of payAction (its param names the orders) with the payment SDK; paid, it
 * answers payAction's result code and closes, else it shows why and stays.
 */
public class PaylistActivity extends Activity implements View.OnClickListener
{
  /** Set by the subclass before onCreate. */
  public ActionItem payAction;
  private PayOrder order;
  private LoadingDialog progressDialog;
  private PayResultHandler handler = new PayResultHandler(this);

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.paylist);
    findViewById(R.id.pay_button).setOnClickListener(this);
    progressDialog = LoadingDialog.create(this);
    progressDialog.show();
    new PayOrderLoadTask(this).execute();
  }

  public void showOrder(PayOrder order)
  {
    this.order = order;
    ((TextView)findViewById(R.id.pay_title)).setText(order.title);
    ((TextView)findViewById(R.id.pay_amount)).setText(order.amount);
  }

  /** The pay button. */
  public void onClick(View v)
  {
    progressDialog.show();
    new Thread(new PayRunnable(this, handler)).start();
  }

  public void hideProgress()
  {
    progressDialog.dismiss();
  }

  public static PayOrder getOrder(PaylistActivity activity)
  {
    return activity.order;
  }
}
