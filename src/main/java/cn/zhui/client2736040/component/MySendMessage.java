/*
 * Lays out a text field beside a send button. The button's click listener gets this view and
 * reaches the input, the keyboard manager and the send listener through the static getters.
 */
package cn.zhui.client2736040.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2736040.R;
import unnamed.HistoryLoader;
import unnamed.MessageSendClickListener;

/**
 * The chat's input: a text field and a send button that hands the text to the send listener.
 */
public final class MySendMessage extends LinearLayout
{
  private EditText inputView;
  private InputMethodManager inputMethodManager;
  private HistoryLoader sendListener;

  public MySendMessage(Context context)
  {
    super(context);
    // Fetched once here, for the click listener to use through getInputMethodManager.
    this.inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
    this.inputView = new EditText(context);
    // Width 0 with weight 1, so the field takes whatever width the button leaves.
    addView(this.inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
    Button send = new Button(context);
    send.setText(R.string.message_send);
    send.setOnClickListener(new MessageSendClickListener(this));
    addView(send);
  }

  /**
   * Until this is called, getSendListener returns null.
   */
  public void setSendListener(HistoryLoader sendListener)
  {
    this.sendListener = sendListener;
  }

  public String getText()
  {
    // Returns the text as typed, untrimmed; an empty field gives "".
    return this.inputView.getText().toString();
  }

  /**
   * Replaces the field's whole content, so "" clears it.
   */
  public void setMessage(String text)
  {
    this.inputView.setText(text);
  }

  public static HistoryLoader getSendListener(MySendMessage view)
  {
    return view.sendListener;
  }

  public static InputMethodManager getInputMethodManager(MySendMessage view)
  {
    return view.inputMethodManager;
  }

  public static EditText getInputView(MySendMessage view)
  {
    return view.inputView;
  }
}
