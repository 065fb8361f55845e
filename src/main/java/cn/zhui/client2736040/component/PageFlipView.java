package cn.zhui.client2736040.component;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

/**
 * The flip view of a module page's slideshow: a page turns from currentFrame to nextFrame.
 */
public final class PageFlipView extends ViewFlipper
{
  public FrameLayout currentFrame;
  public FrameLayout nextFrame;

  public PageFlipView(Context context)
  {
    super(context);
    this.currentFrame = new FrameLayout(context);
    this.nextFrame = new FrameLayout(context);
    addView(this.currentFrame);
    addView(this.nextFrame);
  }

  /** Shows currentFrame, then turns to nextFrame: displayType 1 slides, the other types fade. */
  public void setAnimation(int displayType)
  {
    setInAnimation(null);
    setOutAnimation(null);
    setDisplayedChild(0);
    setInAnimation(getContext(), displayType == 1 ? android.R.anim.slide_in_left : android.R.anim.fade_in);
    setOutAnimation(getContext(), displayType == 1 ? android.R.anim.slide_out_right : android.R.anim.fade_out);
    showNext();
  }
}
