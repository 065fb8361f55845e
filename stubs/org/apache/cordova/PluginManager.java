package org.apache.cordova;

import java.util.HashMap;

/** Stand-in for Cordova 2.x's plugin manager (see DroidGap): it keeps the class name of each service. */
public class PluginManager
{
  public final HashMap<String, String> services = new HashMap<String, String>();

  public void addService(String service, String className)
  {
    this.services.put(service, className);
  }
}
