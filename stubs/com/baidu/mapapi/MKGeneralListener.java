// Stand-in for the Baidu map SDK 2.x (com.baidu.mapapi), which no registry serves: the map engine's
// listener for network and key errors.
package com.baidu.mapapi;

public interface MKGeneralListener
{
  void onGetNetworkState(int iError);

  void onGetPermissionState(int iError);
}
