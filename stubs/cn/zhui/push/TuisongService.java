// Stand-in for the maker's push client (cn.zhui.push.TuisongService), which no registry serves.
// A plain Service that does nothing: app_listener is "http", so CheckNewService is the one that runs.
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service
{
  @Override
  public IBinder onBind(Intent paramIntent)
  {
    return null;
  }
}
