package cn.zhui.client2736040.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * A grid cell's image; a square one is as high as it is wide.
 */
public class MyGridImageView extends ImageView
{
  private boolean square;

  public MyGridImageView(Context context, boolean square)
  {
    super(context);
    this.square = square;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, this.square ? widthMeasureSpec : heightMeasureSpec);
  }
}
