// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: a location
// client's options.
package com.baidu.location;

public class LocationClientOption
{
  public void setOpenGps(boolean open)
  {
  }
}
