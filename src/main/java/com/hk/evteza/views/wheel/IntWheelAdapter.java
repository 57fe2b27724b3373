/*
 * Maps wheel indices to consecutive integers: with min 1 and max 31 there are 31 items, and index
 * 0 gives "1".
 */
package com.hk.evteza.views.wheel;

/**
 * 整数滚轮的数据，下标0对应minValue，依次加1到maxValue
 */
public class IntWheelAdapter {
	private int minValue;
	private int maxValue;
	/** 使用本adapter的滚轮，最大值变化时让它重绘 */
	WheelView wheelView;

	public IntWheelAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	/**
	 * 修改最大值，如日的滚轮随月份变为28到31
	 */
	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		// The back link is set by WheelView.setAdapter; until then there is nothing to redraw.
		if (wheelView != null) {
			wheelView.invalidate();
		}
	}

	int getItemsCount() {
		return maxValue - minValue + 1;
	}

	String getItem(int index) {
		return String.valueOf(minValue + index);
	}
}
