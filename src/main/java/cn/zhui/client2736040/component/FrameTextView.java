package cn.zhui.client2736040.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.DensityUtil;
import unnamed.ModuleStyle;

/**
 * A text view in a frame, of a module style's colour.
 */
public final class FrameTextView extends TextView
{
  public FrameTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /** Frames the text in the style's highlight colour (variant 1) or its text colour (variant 2). */
  public void applyStyle(ModuleStyle style, int variant, Context context)
  {
    GradientDrawable frame = new GradientDrawable();
    frame.setStroke(DensityUtil.dipToPx(context, 1.0F), variant == 1 ? style.highlightTextColor : style.textColor);
    setBackgroundDrawable(frame);
  }
}
