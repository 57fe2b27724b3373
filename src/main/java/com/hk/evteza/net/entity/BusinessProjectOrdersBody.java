/*
 * Request body that adds two setter-filled fields, serialized by Gson under their annotated names,
 * to the fields inherited from IDBody.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 商家项目会员消费(或用券)列表请求类,ID为商家ID
 */
public class BusinessProjectOrdersBody extends IDBody {
	/**
	 * true 会员用券记录, false 会员消费记录
	 */
	@SerializedName("CouponCustom")
	private boolean CouponCustom;
	/**
	 * Stays 0 if setProductID is never called, and Gson still writes it, since a primitive field
	 * cannot be null.
	 */
	@SerializedName("ProductID")
	private long ProductID;

	public void setCouponCustom(boolean couponCustom) {
		CouponCustom = couponCustom;
	}

	public void setProductID(long productID) {
		ProductID = productID;
	}
}
