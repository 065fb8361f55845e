// Stand-in for the Baidu map SDK 2.x (com.baidu.mapapi), which no registry serves: only the members
// the app calls. The map engine; init takes any key and reports nothing to its listener.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager
{
  public BMapManager(Context context)
  {
  }

  public boolean init(String key, MKGeneralListener listener)
  {
    return true;
  }
}
