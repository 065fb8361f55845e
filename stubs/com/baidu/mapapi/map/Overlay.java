// Stand-in for the Baidu map SDK 2.x (com.baidu.mapapi.map), which no registry serves: a layer on
// the map (draws nothing).
package com.baidu.mapapi.map;

public class Overlay
{
}
