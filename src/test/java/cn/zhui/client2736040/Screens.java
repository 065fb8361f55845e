package cn.zhui.client2736040;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Supplier;

/** What the screen tests share: waiting for the app, and finding a view by its text. */
final class Screens
{
  /** Runs the main looper until value gives something other than null or false. */
  static <T> T await(Supplier<T> value) throws Exception
  {
    for (int i = 0; i < 200; i++)
    {
      shadowOf(Looper.getMainLooper()).idle();
      T t = value.get();
      if ((t != null) && !Boolean.FALSE.equals(t))
        return t;
      Thread.sleep(50);
    }
    throw new AssertionError("timed out");
  }

  /** The view under root showing text. */
  static View find(View root, String text)
  {
    if ((root instanceof TextView) && text.equals(((TextView)root).getText().toString()))
      return root;
    for (int i = 0; (root instanceof ViewGroup) && (i < ((ViewGroup)root).getChildCount()); i++)
      if (find(((ViewGroup)root).getChildAt(i), text) != null)
        return find(((ViewGroup)root).getChildAt(i), text);
    return null;
  }
}
