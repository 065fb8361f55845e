/*
 * Rebuilds a circular clip path on every draw, so the image is masked to a circle that follows the
 * view's current size.
 */
package cn.zhui.client2736040.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image drawn inside the largest circle that fits the view (avatars).
 */
public class RoundImageView extends ImageView
{
  private Path path = new Path();

  public RoundImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    this.path.reset();
    // The radius is half the shorter side, so a 100x60 view gives a circle of radius 30 centred at
    // (50, 30).
    this.path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
    canvas.clipPath(this.path);
    super.onDraw(canvas);
  }
}
