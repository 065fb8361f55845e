/*
 * Sends the same picture download to the home web view's download listener twice. The first prompt
 * is declined and the download manager gets no request. The second prompt is accepted and the
 * manager records a request for the same address.
 */
package cn.zhui.client2736040;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.LocalServer;

/** A download from the home web view asks first. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest
{
  @Test
  public void downloadAsksThenStarts() throws Exception
  {
    LocalServer.start();
    main home = OptionsTest.home("download-test").get();
    DownloadManager manager = (DownloadManager)home.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
    String url = OptionsTest.server() + "/img/blue.png";

    shadowOf(main.getWebView(home)).getDownloadListener().onDownloadStart(url, "", "", "image/png", 0);
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    // Runs the work queued on the main looper, so anything the button's handler posted has run
    // before the request count is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, shadowOf(manager).getRequestCount());

    shadowOf(main.getWebView(home)).getDownloadListener().onDownloadStart(url, "", "", "image/png", 0);
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The declined prompt left no request behind, so the accepted one sits at index 0.
    assertEquals(url, shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
  }
}
