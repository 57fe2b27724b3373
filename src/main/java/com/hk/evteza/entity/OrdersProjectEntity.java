/*
 * Holds one project line of an order with customer, business and coupon details, filled by Gson
 * from the JSON keys named in each @SerializedName. Every field uses a boxed or String type, so
 * any key missing from the response leaves its field null rather than 0 or false. Accessors are
 * plain pass-throughs, and unlike the other entities with image fields, getProductImg returns the
 * stored value without passing it to NetUrls.getImageUrl.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;

public class OrdersProjectEntity {

    /**
     * All numeric IDs are Long; unboxing one into a long when the key was absent throws
     * NullPointerException.
     */
    @SerializedName("ID")
    private Long ID;

    @SerializedName("OrderNO")
    private Long OrderNO;

    @SerializedName("MemID")
    private Long MemID;

    @SerializedName("MemNickName")
    private String MemNickName;

    @SerializedName("CustomTime")
    private String CustomTime;

    @SerializedName("ProductID")
    private Long ProductID;

    @SerializedName("ProductCode")
    private String ProductCode;

    @SerializedName("CateID")
    private Long CateID;

    @SerializedName("BrandID")
    private Long BrandID;

    @SerializedName("ProductName")
    private String ProductName;

    @SerializedName("ProductImg")
    private String ProductImg;

    /**
     * BuyCount is an Integer here, while ProjectOrderEntity stores the same key as a primitive
     * long.
     */
    @SerializedName("BuyCount")
    private Integer BuyCount;

    /**
     * Amount and CouponPrice are kept as strings, so a caller must parse them before arithmetic
     * and handle null.
     */
    @SerializedName("Amount")
    private String Amount;

    @SerializedName("BusinessID")
    private Long BusinessID;

    @SerializedName("BusinessName")
    private String BusinessName;

    /**
     * IsCoupon is a Boolean, so it can be null as well as true or false.
     */
    @SerializedName("IsCoupon")
    private Boolean IsCoupon;

    @SerializedName("CouponID")
    private Long CouponID;

    @SerializedName("CouponName")
    private String CouponName;

    @SerializedName("CouponPrice")
    private String CouponPrice;


    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Long getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(Long orderNO) {
        OrderNO = orderNO;
    }

    public Long getMemID() {
        return MemID;
    }

    public void setMemID(Long memID) {
        MemID = memID;
    }

    public String getMemNickName() {
        return MemNickName;
    }

    public void setMemNickName(String memNickName) {
        MemNickName = memNickName;
    }

    /**
     * CustomTime is the raw string from the response; nothing here parses it as a date.
     */
    public String getCustomTime() {
        return CustomTime;
    }

    public void setCustomTime(String customTime) {
        CustomTime = customTime;
    }

    public Long getProductID() {
        return ProductID;
    }

    public void setProductID(Long productID) {
        ProductID = productID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public Long getCateID() {
        return CateID;
    }

    public void setCateID(Long cateID) {
        CateID = cateID;
    }

    public Long getBrandID() {
        return BrandID;
    }

    public void setBrandID(Long brandID) {
        BrandID = brandID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    /**
     * Returns the image value as stored, with no NetUrls.getImageUrl step.
     */
    public String getProductImg() {
        return ProductImg;
    }

    public void setProductImg(String productImg) {
        ProductImg = productImg;
    }

    public Integer getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(Integer buyCount) {
        BuyCount = buyCount;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public Long getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(Long businessID) {
        BusinessID = businessID;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }

    /**
     * getCoupon and setCoupon read and write IsCoupon; testing the result directly in an if
     * unboxes it and throws when it is null.
     */
    public Boolean getCoupon() {
        return IsCoupon;
    }

    public void setCoupon(Boolean coupon) {
        IsCoupon = coupon;
    }

    public Long getCouponID() {
        return CouponID;
    }

    public void setCouponID(Long couponID) {
        CouponID = couponID;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public String getCouponPrice() {
        return CouponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        CouponPrice = couponPrice;
    }
}
