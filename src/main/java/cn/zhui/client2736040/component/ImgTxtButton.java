package cn.zhui.client2736040.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.R;
import unnamed.DensityUtil;
import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonTouchListener;

/**
 * A button of an image and a text (the text view tagged "mText"), whose text takes the pressed
 * colour while touched or focused.
 */
public final class ImgTxtButton extends LinearLayout
{
  public ImageView image;

  /** A module's button: its icon above its title. */
  public ImgTxtButton(Context context, String text)
  {
    super(context);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    setFocusable(true);
    this.image = new ImageView(context);
    addView(this.image, DensityUtil.dipToPx(context, 48.0F), DensityUtil.dipToPx(context, 48.0F));
    TextView label = new TextView(context);
    label.setTag("mText");
    label.setText(text);
    label.setTextColor(getResources().getColor(R.color.button_text_normal));
    addView(label, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
    setOnTouchListener(new ImgTxtButtonTouchListener(this));
  }

  /** A button of a layout, which holds its text view. */
  public ImgTxtButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
    setOnTouchListener(new ImgTxtButtonTouchListener(this));
  }
}
