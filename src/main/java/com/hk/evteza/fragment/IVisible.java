/*
 * Callbacks for a component being made visible and no longer visible.
 */
package com.hk.evteza.fragment;

public interface IVisible {
	public void visible();

	public void disVisible();
}
