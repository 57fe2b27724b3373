/*
 * Callback that WheelView calls after setCurrentItem changes its index.
 */
package com.hk.evteza.views.wheel;

/**
 * 滚轮当前项变化的监听，参数是变化前后的项下标
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
