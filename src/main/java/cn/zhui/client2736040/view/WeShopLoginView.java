/*
 * Inflates the phone login form and wires four buttons to listeners in other classes: sending the
 * code, logging in, and two buttons that lead to my orders and the friend feed. Those listeners
 * reach the inputs, the button, the Handler and the activity through the static accessors, so bind
 * must run before any click.
 */
package cn.zhui.client2736040.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionItem;
import unnamed.EmptyDialogClickListener;
import unnamed.LoginSendCodeClickListener;
import unnamed.MyOrdersClickListener;
import unnamed.FriendFeedClickListener;
import unnamed.PhoneLoginClickListener;

/**
 * Log in by phone: the number gets a code from the server, the code logs in; under the form the
 * two buttons of the logged-in user.
 */
public final class WeShopLoginView extends LinearLayout
{
  private BaseActivity activity;
  /**
   * Built on the thread that constructs the view and handed to the listeners through getHandler.
   */
  private Handler handler = new Handler();
  private EditText phoneInput;
  private EditText codeInput;
  private Button sendCodeButton;

  public WeShopLoginView(Context context)
  {
    super(context);
  }

  public void bind(BaseActivity activity, ActionItem actionItem)
  {
    this.activity = activity;
    LayoutInflater.from(activity).inflate(R.layout.weshop_login, this);
    this.phoneInput = (EditText)findViewById(R.id.phone_login_phone);
    this.codeInput = (EditText)findViewById(R.id.phone_login_code);
    // Kept as a field, unlike the submit button, so the listeners can reach it through
    // getSendCodeButton.
    this.sendCodeButton = (Button)findViewById(R.id.phone_login_send);
    this.sendCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
    findViewById(R.id.phone_login_submit).setOnClickListener(new PhoneLoginClickListener(this));
    findViewById(R.id.phone_login_first).setOnClickListener(new MyOrdersClickListener(this));
    findViewById(R.id.phone_login_second).setOnClickListener(new FriendFeedClickListener(this));
    activity.setTitleText(actionItem.title, null);
  }

  /** The server's message in a dialog that OK closes. */
  public static void showStatus(WeShopLoginView view, Context context, String message)
  {
    // The dialog has a single OK button, labelled common_ok, whose click goes to
    // EmptyDialogClickListener.
    new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.common_ok, new EmptyDialogClickListener(view)).show();
  }

  public static BaseActivity getActivity(WeShopLoginView view)
  {
    return view.activity;
  }

  public static Handler getHandler(WeShopLoginView view)
  {
    return view.handler;
  }

  public static InputMethodManager getInputMethodManager(WeShopLoginView view)
  {
    // Looked up on every call rather than stored. It reads activity, so it needs bind to have run.
    return (InputMethodManager)view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  public static EditText getPhoneInput(WeShopLoginView view)
  {
    return view.phoneInput;
  }

  public static EditText getCodeInput(WeShopLoginView view)
  {
    return view.codeInput;
  }

  public static Button getSendCodeButton(WeShopLoginView view)
  {
    return view.sendCodeButton;
  }
}
