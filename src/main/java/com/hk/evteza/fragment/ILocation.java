/*
 * Exposes two Baidu map coordinates: a company position and the current position.
 */
package com.hk.evteza.fragment;

import com.baidu.mapapi.model.LatLng;

public interface ILocation {
	public LatLng getCompanyLatLng();

	public LatLng getCurLatLng();
}
