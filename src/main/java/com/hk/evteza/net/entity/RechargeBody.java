/*
 * Top-up request carrying an order number, member ID, amount and channel, written by Gson under
 * OrderNO, MemID, Amount and Channel.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 充值
 */
public class RechargeBody {
	@SerializedName("OrderNO")
	private String OrderNO;

	/**
	 * MemID and Amount are primitives, so they are always serialized and read 0 until set.
	 */
	@SerializedName("MemID")
	private long MemID;

	@SerializedName("Amount")
	private double Amount;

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

	public double getAmount() {
		return Amount;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public String getChannel() {
		return Channel;
	}

	public void setChannel(String channel) {
		Channel = channel;
	}
}
