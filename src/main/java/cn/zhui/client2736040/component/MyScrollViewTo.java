/*
 * Keeps scroll state in private fields that other classes reach only through static accessors.
 * offset can be set or advanced, while step and the auto-scroll flag are only read here.
 */
package cn.zhui.client2736040.component;

import android.content.Context;
import android.widget.ScrollView;

/**
 * A scroll view holding the offset, step and auto-scroll flag that ScrollToHandler reads.
 */
public class MyScrollViewTo extends ScrollView
{
  private int offset;
  private int step;
  private boolean autoScrolling;

  public MyScrollViewTo(Context context)
  {
    super(context);
  }

  public static int getOffset(MyScrollViewTo view)
  {
    return view.offset;
  }

  public static void setOffset(MyScrollViewTo view, int offset)
  {
    view.offset = offset;
  }

  /**
   * Adds the given step, not the field: offset 100 plus step 20 gives 120.
   */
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
