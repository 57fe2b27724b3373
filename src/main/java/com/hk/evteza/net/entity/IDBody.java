/*
 * Paged request keyed by a single ID; as a primitive long it starts at 0 and is always serialized.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 *只有ID
 * */
public class IDBody extends PageBody {
	@SerializedName("ID")
	protected long ID;

	public long getID() {
		return ID;
	}

	public void setID(long ID) {
		this.ID = ID;
	}
}
