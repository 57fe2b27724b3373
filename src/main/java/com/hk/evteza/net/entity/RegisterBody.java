/*
 * Registration request with mobile number and password plus promotion value and type, serialized
 * by Gson under Mobile, Pwd, PromotionValue and PromotionType.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 注册
 *
 */
public class RegisterBody {
	@SerializedName("Mobile")
	private String Mobile;
	@SerializedName("Pwd")
	private String Pwd;

	@SerializedName("PromotionValue")
	private String PromotionValue;

	/**
	 * PromotionType is a boxed Integer, so it can be left null, and Gson's default settings then
	 * omit it instead of sending 0.
	 */
	@SerializedName("PromotionType")
	private Integer PromotionType;

	public Integer getPromotionType() {
		return PromotionType;
	}

	public void setPromotionType(Integer promotionType) {
		PromotionType = promotionType;
	}

	public String getPromotionValue() {
		return PromotionValue;
	}

	public void setPromotionValue(String promotionValue) {
		PromotionValue = promotionValue;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getPwd() {
		return Pwd;
	}

	public void setPwd(String pwd) {
		Pwd = pwd;
	}
}
