/*
 * Wraps a numeric EditText that starts at value. The text watcher gets this view and reads the
 * input, max and listener through the static getters.
 */
package cn.zhui.client2736040.component;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeValueListener;
import unnamed.RangeTextWatcher;

/**
 * A number input that keeps its value at or below max and tells its listener each value typed.
 */
public class MyRange extends LinearLayout
{
  private EditText input;
  private int max;
  private RangeValueListener listener;

  /**
   * value becomes the initial text unchanged; no bound is applied here.
   */
  public MyRange(Context context, int max, int value)
  {
    super(context);
    this.max = max;
    input = new EditText(context);
    // Asks for a number keyboard.
    input.setInputType(InputType.TYPE_CLASS_NUMBER);
    input.setText("" + value);
    input.addTextChangedListener(new RangeTextWatcher(this));
    addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  /**
   * Until this is called, getListener returns null.
   */
  public void setListener(RangeValueListener listener)
  {
    this.listener = listener;
  }

  public static EditText getInput(MyRange range)
  {
    return range.input;
  }

  public static int getMax(MyRange range)
  {
    return range.max;
  }

  public static RangeValueListener getListener(MyRange range)
  {
    return range.listener;
  }
}
