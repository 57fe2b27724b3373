// Stand-in for the Baidu map SDK's coordinate type; the app only names it in ILocation.
package com.baidu.mapapi.model;

public class LatLng {
}
