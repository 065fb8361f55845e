package cn.zhui.client2736040.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view that measures a pull down from its top: offset is the distance from the touch
 * down to the finger, negative while pulling down, 0 otherwise; set before its touch listener runs.
 */
public class PullScrollView extends ScrollView
{
  public int offset;
  private float startY;

  public PullScrollView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.startY = event.getY();
      this.offset = 0;
    }
    else if (event.getAction() == MotionEvent.ACTION_MOVE)
      this.offset = getScrollY() == 0 ? (int)Math.min(0, this.startY - event.getY()) : 0;
    return super.dispatchTouchEvent(event);
  }
}
