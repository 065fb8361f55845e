/*
 * Checks the map card against the local server: the card is started with the intent that the "Map
 * card" action produces. Its name, address and opening hours are awaited and compared, the map
 * image must reach the card's screen width, and the call button must start a dial intent.
 */
package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static cn.zhui.client2736040.MediaPlayerTest.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LocalServer;

/** The map card. */
@RunWith(RobolectricTestRunner.class)
public class MapCardTest
{
  @Before
  public void setUp()
  {
    // Each test needs the local server running, because both the launching action and the card's
    // own loads go to it.
    LocalServer.start();
  }

  @Test
  public void showsTheCardAndDials() throws Exception
  {
    MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, launch("Map card")).setup().get();
    // The name appears only once the card's data has arrived, so the test waits for it before
    // reading the other fields.
    await(() -> "City Library".equals(MapCardActivity.getNameView(card).getText().toString()));
    assertEquals("City Library", ((TextView)card.findViewById(R.id.base_title)).getText().toString());
    assertEquals("12 River Road", MapCardActivity.getAddressView(card).getText().toString());
    assertEquals("9:00 - 21:00", MapCardActivity.getTimeView(card).getText().toString());
    // the server's map image, at the screen's width, replaces the default image
    await(() -> ((BitmapDrawable)MapCardActivity.getMapContainer(card).getDrawable()).getBitmap().getWidth() == card.screenWidth);

    MapCardActivity.getCallButton(card).performClick();
    // The shadow records the intent that the click started; its data must be exactly this tel:
    // URI.
    Intent dial = shadowOf(card).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:020-12345678", dial.getDataString());
  }
}
