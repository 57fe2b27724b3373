/*
 * Request body for a member buying coupons, serialized field by field by Gson under the
 * SerializedName keys. Its values are filled through setters before sending; MemID, CouponID and
 * Amount are primitives that start at 0 and are always written, while BuyCount and BusinessID are
 * boxed and stay null until set.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 会员购买优惠券
 *
 */

public class MemberBuyCoupBody {
	@SerializedName("OrderNO")
	private String OrderNO;
	@SerializedName("MemID")
	private long MemID;
	@SerializedName("CouponID")
	private long CouponID;

	@SerializedName("BuyCount")
	private Integer BuyCount;

	/**
	 * Amount is a double, so decimal sums carry binary floating-point rounding: 0.1 plus 0.2 gives
	 * 0.30000000000000004.
	 */
	@SerializedName("Amount")
	private double Amount;

	@SerializedName("BusinessID")
	private Long BusinessID;
	@SerializedName("Channel")
	private String Channel;

	public String getOrderNO() {
		return OrderNO;
	}

	public void setOrderNO(String orderNO) {
		OrderNO = orderNO;
	}

	public long getMemID() {
		return MemID;
	}

	public void setMemID(long memID) {
		MemID = memID;
	}

	public long getCouponID() {
		return CouponID;
	}

	public void setCouponID(long couponID) {
		CouponID = couponID;
	}

	public Integer getBuyCount() {
		return BuyCount;
	}

	public void setBuyCount(Integer buyCount) {
		BuyCount = buyCount;
	}

	public double getAmount() {
		return Amount;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public Long getBusinessID() {
		return BusinessID;
	}

	public void setBusinessID(Long businessID) {
		BusinessID = businessID;
	}

	public String getChannel() {
		return Channel;
	}

	public void setChannel(String channel) {
		Channel = channel;
	}
}
