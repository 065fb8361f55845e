package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.R;

/** Shows an option row pressed while it is touched; the touch goes on to the row's click. */
final class OptionRowTouchListener implements View.OnTouchListener
{
  OptionRowTouchListener(OptionListAdapter adapter, int position)
  {
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      v.setBackgroundResource(R.color.option_row_pressed);
    else if (event.getAction() != MotionEvent.ACTION_MOVE)
      v.setBackgroundResource(0);
    return false;
  }
}
