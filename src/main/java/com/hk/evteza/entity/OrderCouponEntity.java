/*
 * Carries one coupon order as Gson decodes it into private fields, each bound to the JSON key in
 * its @SerializedName. Accessors pass values through unchanged except getCouponImg, which hands
 * the stored image value to NetUrls.getImageUrl and returns that result. Fields declared with
 * boxed types read as null when their key is absent, while the primitive long and double fields
 * fall back to 0.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;
import com.hk.evteza.utils.NetUrls;

/**
 * 卡劵订单实体类
 */

public class OrderCouponEntity {

    @SerializedName("OrderNO")
    private long OrderNO;
    @SerializedName("MemID")
    private long MemID;
    /**
     * CouponID, BuyCount and BusinessID are boxed, so callers that unbox them must expect null for
     * a missing key.
     */
    @SerializedName("CouponID")
    private Long CouponID;
    @SerializedName("CouponCode")
    private String CouponCode;
    @SerializedName("CateID")
    private long CateID;
    @SerializedName("CouponName")
    private String CouponName;
    @SerializedName("CouponImg")
    private String CouponImg;
    @SerializedName("BuyCount")
    private Integer BuyCount;
    /**
     * Amount is a double here, unlike the String Amount in MyRechargeEntity; an absent key leaves
     * 0.0.
     */
    @SerializedName("Amount")
    private double Amount;
    @SerializedName("BusinessID")
    private Long BusinessID;
    /**
     * PaymentMethod and State are kept as strings exactly as received; nothing here maps them to
     * codes.
     */
    @SerializedName("PaymentMethod")
    private String PaymentMethod;
    @SerializedName("State")
    private String State;
    @SerializedName("CustomTime")
    private String CustomTime;
    @SerializedName("ValidityDateStart")
    private String ValidityDateStart;
    @SerializedName("ValidityDateEnd")
    private String ValidityDateEnd;

    public long getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(long orderNO) {
        OrderNO = orderNO;
    }

    public long getMemID() {
        return MemID;
    }

    public void setMemID(long memID) {
        MemID = memID;
    }

    public Long getCouponID() {
        return CouponID;
    }

    public void setCouponID(Long couponID) {
        CouponID = couponID;
    }

    public String getCouponCode() {
        return CouponCode;
    }

    public void setCouponCode(String couponCode) {
        CouponCode = couponCode;
    }

    public long getCateID() {
        return CateID;
    }

    public void setCateID(long cateID) {
        CateID = cateID;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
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

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    /**
     * Returns the result of NetUrls.getImageUrl, not the stored value, so a value passed to
     * setCouponImg may come back changed.
     */
    public String getCouponImg() {
        return NetUrls.getImageUrl(CouponImg);
    }

    /**
     * Stores the raw value; the conversion happens only on read, so each call to getCouponImg
     * converts again.
     */
    public void setCouponImg(String couponImg) {
        CouponImg = couponImg;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCustomTime() {
        return CustomTime;
    }

    public void setCustomTime(String customTime) {
        CustomTime = customTime;
    }

    public String getValidityDateStart() {
        return ValidityDateStart;
    }

    public void setValidityDateStart(String validityDateStart) {
        ValidityDateStart = validityDateStart;
    }

    public String getValidityDateEnd() {
        return ValidityDateEnd;
    }

    public void setValidityDateEnd(String validityDateEnd) {
        ValidityDateEnd = validityDateEnd;
    }
}
