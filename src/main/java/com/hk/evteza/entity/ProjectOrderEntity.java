/*
 * Holds one project or coupon line of an order, filled by Gson from the JSON keys named in each
 * @SerializedName. Every numeric and boolean field is primitive, so a key missing from the
 * response reads back as 0 or false rather than null. Accessors pass values through unchanged
 * except getProductImg, which returns the NetUrls.getImageUrl result for the stored image value.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;
import com.hk.evteza.utils.NetUrls;

/**
 * 项目和卡劵订单实体类
 */
public class ProjectOrderEntity {

    /**
     ID (long)：编号
     OrderNO (long)：所属订单ID
     MemID (long)：会员ID
     ProductID (long):项目ID
     ProductCode (string)：项目编码
     CateID (long)：项目分类ID
     BrandID (long)：项目品牌ID
     ProductName (string)：项目名称
     ProductImg (string)：项目图片
     BuyCount (long)：购买数量
     Amount (decimal)：单价金额
     BusinessID (long)：商家ID
     IsCoupon (bool)：是否使用卡券
     CouponID (long)：卡券ID
     */
    @SerializedName("ID")
    private long ID;
    /**
     * OrderNO and MemID default to 0 when absent, which a caller cannot tell apart from a real
     * value of 0.
     */
    @SerializedName("OrderNO")
    private long OrderNO;
    @SerializedName("MemID")
    private long MemID;
    @SerializedName("ProductID")
    private long ProductID;
    @SerializedName("ProductCode")
    private String ProductCode;
    @SerializedName("CateID")
    private long CateID;
    @SerializedName("BrandID")
    private long BrandID;
    @SerializedName("ProductName")
    private String ProductName;
    @SerializedName("ProductImg")
    private String ProductImg;
    /**
     * BuyCount is a primitive long, matching the listed long type rather than the Integer used by
     * OrdersProjectEntity.
     */
    @SerializedName("BuyCount")
    private long BuyCount;
    @SerializedName("Amount")
    private double Amount;
    @SerializedName("BusinessID")
    private long BusinessID;
    /**
     * IsCoupon defaults to false when absent; CouponID is a separate field and nothing here ties
     * the two together.
     */
    @SerializedName("IsCoupon")
    private boolean IsCoupon;
    @SerializedName("CouponID")
    private long CouponID;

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

    public long getProductID() {
        return ProductID;
    }

    public void setProductID(long productID) {
        ProductID = productID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public long getCateID() {
        return CateID;
    }

    public void setCateID(long cateID) {
        CateID = cateID;
    }

    public long getBrandID() {
        return BrandID;
    }

    public void setBrandID(long brandID) {
        BrandID = brandID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    /**
     * Returns the converted image value while setProductImg stores the raw one, so a set followed
     * by a get may not return the same text.
     */
    public String getProductImg() {
        return NetUrls.getImageUrl(ProductImg);
    }

    public void setProductImg(String productImg) {
        ProductImg = productImg;
    }

    public long getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(long buyCount) {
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

    /**
     * The accessor names drop the Is prefix: isCoupon and setCoupon read and write IsCoupon.
     */
    public boolean isCoupon() {
        return IsCoupon;
    }

    public void setCoupon(boolean coupon) {
        IsCoupon = coupon;
    }

    public long getCouponID() {
        return CouponID;
    }

    public void setCouponID(long couponID) {
        CouponID = couponID;
    }
}
