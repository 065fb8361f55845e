/*
 * Streams the server's media for the action's source id. Playback is prepared asynchronously, and
 * MediaPreparedListener takes over once preparation is done. The play button, seek bar and close
 * button go to their listeners, which reach the player, scheduler, handler and views through the
 * static getters. onDestroy stops the scheduler and releases the player.
 */
package cn.zhui.client2736040;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CloseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;
import unnamed.PlayPauseClickListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Plays the server's media of the action (extra "ActionItem", its sourceId): a loading view until
 * it is prepared, then play / pause, the time and a seek bar that follow the position each second.
 */
public class MediaPlayerActivity extends Activity
{
  private MediaPlayer player = new MediaPlayer();
  /**
   * One scheduler thread; the per-second position updates run there and reach the views through
   * the handler.
   */
  private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
  /**
   * Created on the main thread, so posts from the scheduler thread run on the UI thread.
   */
  private Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.media_player);
    ActionItem item = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    findViewById(R.id.media_close).setOnClickListener(new CloseClickListener(this));
    getPlayButton(this).setOnClickListener(new PlayPauseClickListener(this));
    getSeekBar(this).setOnSeekBarChangeListener(new MediaSeekListener(this));
    try
    {
      // The URL is the action host's server URL, then /media/Play with the configured page
      // extension, the SourceID query, and the common parameters appended last.
      this.player.setDataSource(AppConfig.getServerUrl(this, item.host) + "/media/Play." + AppConfig.pageExtension + "?SourceID=" + item.sourceId + AppConfig.getCommonParams(this));
      this.player.setOnPreparedListener(new MediaPreparedListener(this));
      // Returns at once; the prepared listener is called when the stream is ready, so the loading
      // view stays up until then.
      this.player.prepareAsync();
    }
    catch (Exception e)
    {
      // If the data source cannot be set, the error is only logged and the loading view stays.
      e.printStackTrace();
    }
  }

  @Override
  protected void onDestroy()
  {
    // Shutting down first cancels the scheduled periodic updates, so none of them touches the
    // player after it is released.
    this.scheduler.shutdown();
    this.player.release();
    super.onDestroy();
  }

  /** Milliseconds as m:ss. */
  public static String formatTime(int time)
  {
    // Minutes are not wrapped and seconds are zero-padded: 125000 ms gives 125000/60000 = 2 and
    // 125 % 60 = 5, so "2:05".
    return time / 60000 + ":" + String.format("%02d", time / 1000 % 60);
  }

  public static MediaPlayer getPlayer(MediaPlayerActivity activity)
  {
    return activity.player;
  }

  public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity)
  {
    return activity.scheduler;
  }

  public static Handler getHandler(MediaPlayerActivity activity)
  {
    return activity.handler;
  }

  /**
   * Each view getter looks the view up again with findViewById rather than caching it.
   */
  public static View getLoadingView(MediaPlayerActivity activity)
  {
    return activity.findViewById(R.id.media_loading);
  }

  public static TextView getTimeView(MediaPlayerActivity activity)
  {
    return (TextView)activity.findViewById(R.id.media_time);
  }

  public static TextView getTitleView(MediaPlayerActivity activity)
  {
    return (TextView)activity.findViewById(R.id.media_title);
  }

  public static ImageView getPlayButton(MediaPlayerActivity activity)
  {
    return (ImageView)activity.findViewById(R.id.media_play);
  }

  public static SeekBar getSeekBar(MediaPlayerActivity activity)
  {
    return (SeekBar)activity.findViewById(R.id.media_seek);
  }
}
