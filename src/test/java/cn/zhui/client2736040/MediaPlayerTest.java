/*
 * Tests the media player screen and supplies launch, which turns an action title on the server's
 * page "5" into the intent that action starts. launch runs ActionLauncher from a plain activity on
 * the first action of the group whose title matches, then awaits the started intent. The player
 * test fakes a 90-second media file and checks the URL the player was given, the loading view, the
 * time text, seeking, play and pause, and closing.
 */
package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static cn.zhui.client2736040.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.HomeApi;
import server.LocalServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.HttpUtil;

/** The media player. Also holds the helpers that the detail page, map card and share tests use. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest
{
  @Before
  public void setUp()
  {
    LocalServer.start();
  }

  /** The activity that the action titled title on the "Details" module page starts. */
  static Intent launch(String title) throws Exception
  {
    // A bare activity acts as the launcher so that its shadow keeps the intent the action starts.
    Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    // Despite its name, groups holds page "5" itself; its "groups" array is read again on each
    // pass.
    JSONObject groups = HomeApi.state.getJSONObject("pages").getJSONObject("5");
    for (int i = 0; i < groups.getJSONArray("groups").length(); i++)
    {
      // Only the first action of each group is compared with title.
      JSONObject action = groups.getJSONArray("groups").getJSONObject(i).getJSONArray("actions").getJSONObject(0);
      if (action.getString("title").equals(title))
        ActionLauncher.launch(home, new ActionItem(action), null);
    }
    // If no title matched, nothing is started, so no intent ever appears for this await.
    return await(() -> shadowOf(home).getNextStartedActivity());
  }

  @Test
  public void playsTheServersMedia() throws Exception
  {
    // Set before the activity is built, so every data source reports 90000 ms of media and no
    // preparation delay.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(90000, 0));
    MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, launch("Media")).setup().get();
    MediaPlayer player = MediaPlayerActivity.getPlayer(activity);
    await(() -> player.isPlaying());
    // The expected URL is the server address, the media path for source 1, then the common
    // parameters.
    String media = AppConfig.getServerUrl(activity, "") + "/media/Play.aspx?SourceID=1" + AppConfig.getCommonParams(activity);
    assertEquals(DataSource.toDataSource(media), shadowOf(player).getDataSource());
    // Fetched directly, the same URL must return a body beginning with "RIFF".
    assertTrue(HttpUtil.request(activity, media, 0, false, false).startsWith("RIFF"));
    assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(activity).getVisibility());

    // the time and the seek bar follow the position each second; seeking moves playback
    TextView time = MediaPlayerActivity.getTimeView(activity);
    // 90000 ms is 90 seconds, which is shown as 1:30 after the slash.
    await(() -> time.getText().toString().endsWith(" / 1:30"));
    SeekBar seek = MediaPlayerActivity.getSeekBar(activity);
    // The listener is called directly with fromUser true, as a drag would call it. The test
    // expects progress 50 to put playback at 45000 ms or later, half of the 90000.
    shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
    await(() -> player.getCurrentPosition() >= 45000);

    // play / pause toggles playback and its icon; close finishes
    ImageView play = MediaPlayerActivity.getPlayButton(activity);
    play.performClick();
    assertFalse(player.isPlaying());
    // While paused, the button shows the media_play drawable.
    assertEquals(R.drawable.media_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    play.performClick();
    assertTrue(player.isPlaying());
    activity.findViewById(R.id.media_close).performClick();
    assertTrue(activity.isFinishing());
  }
}
