/*
 * Coupon record as Gson reads it, with a getter and setter per field. Unlike MyConsumeEntity,
 * every field except the two strings is a primitive. A missing key therefore yields 0 or 0.0
 * instead of null, and callers cannot tell an absent value from a real zero.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;

public class MyCouponEntity {
    @SerializedName("ID")
    private long ID;//,-- ID
    @SerializedName("OrderNO")
    private long OrderNO;//,-- 订单号
    @SerializedName("MemID")
    private long MemID;//,-- 用户ID
    @SerializedName("CouponID")
    private long CouponID;//,-- 代金券ID
    @SerializedName("CouponCode")
    private String CouponCode;//,-- 代金券编码
    @SerializedName("CateID")
    private long CateID;//,-- 分类ID
    @SerializedName("CouponName")
    private String CouponName;//,-- 代金券简称
    /**
     * int count, so a missing BuyCount reads as 0.
     */
    @SerializedName("BuyCount")
    private int BuyCount;//,-- 代金券数量
    /**
     * Amount is a binary double, so values such as 0.1 are held only approximately; round or
     * format it before showing it or comparing it for equality.
     */
    @SerializedName("Amount")
    private double Amount;//,-- 代金券金额
    @SerializedName("BusinessID")
    private long BusinessID;//-- 商家ID

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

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

    public long getCouponID() {
        return CouponID;
    }

    public void setCouponID(long couponID) {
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

    public int getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(int buyCount) {
        BuyCount = buyCount;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public long getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(long businessID) {
        BusinessID = businessID;
    }
}
