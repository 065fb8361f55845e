package cn.zhui.client2736040;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start launcher (not a test): starts the local server, runs main, lets the home content
 * load, prints the screen's visible texts and writes target/start.png.
 * Run with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
  @Test
  public void start() throws Exception
  {
    server.LocalServer.start();
    main activity = Robolectric.buildActivity(main.class).setup().get();
    // the content loads on background threads that post to the main looper
    for (int i = 0; i < 100 && main.getContentData(activity) == null; i++)
      idle(100);
    idle(1000);
    // past the splash overlay's 3 s (its fade-out is posted with a delay)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    idle(500);
    View decor = activity.getWindow().getDecorView();
    System.out.println("--- screen");
    printTexts(decor);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing())
    {
      System.out.println("--- dialog");
      printTexts(dialog.getWindow().getDecorView());
    }
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    new File("target").mkdirs();
    FileOutputStream out = new FileOutputStream("target/start.png");
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();
    System.out.println("--- wrote target/start.png (" + decor.getWidth() + "x" + decor.getHeight() + ")");
  }

  private static void idle(long millis) throws InterruptedException
  {
    Thread.sleep(millis);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void printTexts(View view)
  {
    if (!view.isShown())
      return;
    if (view instanceof TextView && ((TextView)view).getText().length() > 0)
      System.out.println(((TextView)view).getText());
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
        printTexts(((ViewGroup)view).getChildAt(i));
  }
}
