/*
 * Paged request keyed by a member ID; MemID is a primitive long, so it goes out as 0 unless set.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 *关键子只有ID的请求体
 *
 */
public class MemberIDBody extends PageBody {
	@SerializedName("MemID")
	private long MemID;
	public long getMemID() {
		return MemID;
	}

	public void setMemID(long memID) {
		MemID = memID;
	}

}
