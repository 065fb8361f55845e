package cn.zhui.client2736040.component;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ScrollToHandler;

/**
 * A scroll view that moves from an offset back to 0 in steps, one every 5 ms (ScrollToHandler);
 * a touch stops it.
 */
public class MyScrollViewTo extends ScrollView
{
  private int offset;
  private int step;
  private boolean autoScrolling;
  private ScrollToHandler handler = new ScrollToHandler(this);

  public MyScrollViewTo(Context context)
  {
    super(context);
  }

  /** Scrolls to offset, then back to 0 by step pixels (sign toward 0) every 5 ms. */
  public void scrollBack(int offset, int step)
  {
    this.offset = offset;
    this.step = step;
    this.autoScrolling = true;
    scrollTo(0, offset);
    this.handler.sendEmptyMessageDelayed(0, 5L);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev)
  {
    this.autoScrolling = false;
    return super.onTouchEvent(ev);
  }

  public static int getOffset(MyScrollViewTo view)
  {
    return view.offset;
  }

  public static void setOffset(MyScrollViewTo view, int offset)
  {
    view.offset = offset;
  }

  public static void addOffset(MyScrollViewTo view, int step)
  {
    view.offset += step;
  }

  public static int getStep(MyScrollViewTo view)
  {
    return view.step;
  }

  public static boolean isAutoScrolling(MyScrollViewTo view)
  {
    return view.autoScrolling;
  }
}
