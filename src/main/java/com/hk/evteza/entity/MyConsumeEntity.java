/*
 * One consumption record as Gson reads it: order, member, product, category, brand, business,
 * coupon and price fields, each with a getter and setter. Every field is a boxed type or a String,
 * so any key missing from the JSON leaves null rather than 0 or false. Money values stay as
 * strings: Amount, the coupon price and the three product prices. getProductImg is the one getter
 * that changes its value, passing ProductImg through NetUrls.getImageUrl.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;
import com.hk.evteza.utils.NetUrls;

public class MyConsumeEntity {

    /**
     * Boxed Long: callers comparing or unboxing these ids must handle null first, since
     * auto-unboxing a null throws a NullPointerException.
     */
    @SerializedName("ID")
    private Long ID;//,--ID
    @SerializedName("OrderNO")
    private Long OrderNO;//,--订单编号
    @SerializedName("MemID")
    private Long MemID;//,--用户ID
    @SerializedName("MemNickName")
    private String MemNickName;//,--用户昵称
    @SerializedName("CustomTime")
    private String CustomTime;//,--下单时间
    @SerializedName("ProductID")
    private Long ProductID;//,--商品ID
    @SerializedName("ProductCode")
    private String ProductCode;//,--商品编码
    @SerializedName("CateID")
    private Long CateID;//,--分类ID
    @SerializedName("CateName")
    private String CateName;//,--分类名称
    @SerializedName("BrandID")
    private Long BrandID;//,--品牌ID
    @SerializedName("ProductName")
    private String ProductName;//,--商品名称
    @SerializedName("ProductImg")
    private String ProductImg;//,--商品图片
    /**
     * Integer, not int, so a missing count is null. Arithmetic such as BuyCount times a price
     * needs a null check and a parsed price.
     */
    @SerializedName("BuyCount")
    private Integer BuyCount;//,--产品购买数量
    /**
     * Amount and the price fields below hold the JSON text as given, so any sum or comparison
     * needs them parsed first, and each is null when its key is absent.
     */
    @SerializedName("Amount")
    private String Amount;//,--合计金额
    @SerializedName("BusinessID")
    private Long BusinessID;//--商家ID
    @SerializedName("BusinessName")
    private String BusinessName;//-商家名称
    @SerializedName("BusinessCircle")
    private String BusinessCircle;//-商圈
    /**
     * IsCoupon is exposed as getCoupon and setCoupon; being a Boolean, it reads null when the JSON
     * omits it.
     */
    @SerializedName("IsCoupon")
    private Boolean IsCoupon;//-是否代金券
    @SerializedName("CouponID")
    private Long CouponID;//-代金券ID
    @SerializedName("CouponName")
    private String CouponName;//-代金券名称
    @SerializedName("CouponPrice")
    private String CouponPrice;//-代金券价格
    /**
     * Price, ShopPrice and MarketPrice are three separate strings; nothing here keeps any relation
     * between them.
     */
    @SerializedName("Price")
    private String Price;//-售价
    @SerializedName("ShopPrice")
    private String ShopPrice;//-展示价
    @SerializedName("MarketPrice")
    private String MarketPrice;//-市场价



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

    public String getCateName() {
        return CateName;
    }

    public void setCateName(String cateName) {
        CateName = cateName;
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
     * Returns NetUrls.getImageUrl applied to the raw ProductImg, while setProductImg stores its
     * argument as given, so passing a getter result back to the setter does not restore the stored
     * value.
     */
    public String getProductImg() {
        return NetUrls.getImageUrl(ProductImg);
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

    public String getBusinessCircle() {
        return BusinessCircle;
    }

    public void setBusinessCircle(String businessCircle) {
        BusinessCircle = businessCircle;
    }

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

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getShopPrice() {
        return ShopPrice;
    }

    public void setShopPrice(String shopPrice) {
        ShopPrice = shopPrice;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }
}
