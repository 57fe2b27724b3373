/*
 * Paged request for a member's coupon list, filtered by business, member and state, all nullable.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/*
* 会员优惠券列表
* */
public class MemberCoupBody extends PageBody {
	/**
	 * The State field is a plain String and nothing here ties it to these codes; a null State is,
	 * by Gson's default, not sent.
	 */
	public static String ALREADY_BUY = "N";		//已购买，可以使用
	public static String  ALREADY_USED = "U";	//已使用
	public static String ALREADY_CANCEL = "D";	//已取消
	@SerializedName("BusinessID")
	private Long BusinessID;
	@SerializedName("MemID")
	private Long MemID;
	@SerializedName("State")
	private String State;

	public Long getBusinessID() {
		return BusinessID;
	}

	public void setBusinessID(Long businessID) {
		BusinessID = businessID;
	}

	public Long getMemID() {
		return MemID;
	}

	public void setMemID(Long memID) {
		MemID = memID;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}
}
