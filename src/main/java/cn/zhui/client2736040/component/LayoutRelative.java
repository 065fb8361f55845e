package cn.zhui.client2736040.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.SwipeGestureListener;

/**
 * The container that BaseActivity hosts its views in (its slideLayout) and that the loaders add
 * an inline view to. A rightward swipe is taken from the children only while swipe and gesture
 * are both enabled.
 */
public final class LayoutRelative extends RelativeLayout
{
  public boolean swipeEnabled;
  public boolean gestureEnabled = true;
  private boolean downHandled;
  private boolean swiping;
  private Runnable swipeListener;
  private GestureDetector detector;

  public LayoutRelative(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.detector = new GestureDetector(context, new SwipeGestureListener(this));
  }

  /** A child that moves horizontally itself (a slideshow, a scrolled page) turns the gesture off. */
  public void setTouchable(boolean touchable)
  {
    this.gestureEnabled = touchable;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev)
  {
    this.swiping = this.detector.onTouchEvent(ev);
    return this.swiping;
  }

  /** The swipe taken from the children closes the screen when the finger lifts. */
  @Override
  public boolean onTouchEvent(MotionEvent ev)
  {
    if (this.swiping && (ev.getAction() == MotionEvent.ACTION_UP))
      ((Activity)getContext()).finish();
    return this.swiping;
  }

  public static void setDownHandled(LayoutRelative layout, boolean handled)
  {
    layout.downHandled = handled;
  }

  public static boolean isDownHandled(LayoutRelative layout)
  {
    return layout.downHandled;
  }

  public static Runnable getSwipeListener(LayoutRelative layout)
  {
    return layout.swipeListener;
  }
}
