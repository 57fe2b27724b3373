/*
 * Holds the detail view of one project as Gson decodes it: scalar fields, a list of gallery images
 * and the business image in ShowImg. Each ProjectsImageEntity in ImageList resolves its own image
 * through NetUrls.getImageUrl, and getShowImg does the same for this object's image, while the
 * other accessors are plain pass-throughs. ShopPrice, Price and BusinessID are mapped here
 * although the sample JSON above omits them.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;
import com.hk.evteza.utils.NetUrls;

import java.util.List;

/**
 * 项目详情实体类
 */
public class ProjectsDetailsEntity {

    /**
     "ID": 0,
     "Name": "string",
     "MarketPrice": 0,
     "IsBest": true,
     "IsHot": true,
     "IsNew": true,
     "SaleCount": 0,
     "ImageList": [             //轮播图
     {
     "ProductID": 0,
     "ShowImg": "string",
     "IsMain": true,
     "Sort": 0
     }
     ],
     "ExchangeMode": 0,
     "SalesTimes": 0,
     "VisitCount": 0,
     "Specification": "string",//细节信息
     "Description": "string",
     "ShowImg": "string" //商家图片
     */

    @SerializedName("ID")
    private long ID;

    @SerializedName("Name")
    private String Name;

    /**
     * Prices and flags are boxed, so each is null when its key is missing from the response.
     */
    @SerializedName("ShopPrice")
    private Double ShopPrice;

    @SerializedName("Price")
    private Double Price;

    @SerializedName("MarketPrice")
    private Double MarketPrice;

    /**
     * Unlike ProjectEntity's primitive booleans, IsBest, IsHot and IsNew here can be null, so
     * checking them in an if unboxes them and may throw NullPointerException.
     */
    @SerializedName("IsBest")
    private Boolean IsBest;

    @SerializedName("IsHot")
    private Boolean IsHot;

    @SerializedName("IsNew")
    private Boolean IsNew;

    @SerializedName("SaleCount")
    private Integer SaleCount;

    /**
     * This is null when the key is absent, not an empty list, so a caller iterating it must check
     * first.
     */
    @SerializedName("ImageList")
    private List<ProjectsImageEntity> ImageList;

    /**
     * ExchangeMode and SalesTimes are primitive int and default to 0 when absent.
     */
    @SerializedName("ExchangeMode")
    private int ExchangeMode;

    @SerializedName("SalesTimes")
    private int SalesTimes;

    /**
     * VisitCount is an Integer, null when absent.
     */
    @SerializedName("VisitCount")
    private Integer VisitCount;

    @SerializedName("Specification")
    private String Specification;

    @SerializedName("Description")
    private String Description;

    @SerializedName("ShowImg")
    private String ShowImg;

    /**
     * BusinessID is a Long, unlike the primitive long in ProjectEntity, so it may be null.
     */
    @SerializedName("BusinessID")
    private Long BusinessID;

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(Double marketPrice) {
        MarketPrice = marketPrice;
    }

    public Boolean getBest() {
        return IsBest;
    }

    public void setBest(Boolean best) {
        IsBest = best;
    }

    public Boolean getHot() {
        return IsHot;
    }

    public void setHot(Boolean hot) {
        IsHot = hot;
    }

    public Boolean getNew() {
        return IsNew;
    }

    public void setNew(Boolean aNew) {
        IsNew = aNew;
    }

    public Integer getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(Integer saleCount) {
        SaleCount = saleCount;
    }

    /**
     * Returns the decoded list itself; changes made through it show up in this object.
     */
    public List<ProjectsImageEntity> getImageList() {
        return ImageList;
    }

    public void setImageList(List<ProjectsImageEntity> imageList) {
        ImageList = imageList;
    }

    public int getExchangeMode() {
        return ExchangeMode;
    }

    public void setExchangeMode(int exchangeMode) {
        ExchangeMode = exchangeMode;
    }

    public int getSalesTimes() {
        return SalesTimes;
    }

    public void setSalesTimes(int salesTimes) {
        SalesTimes = salesTimes;
    }

    public Integer getVisitCount() {
        return VisitCount;
    }

    public void setVisitCount(Integer visitCount) {
        VisitCount = visitCount;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Returns the NetUrls.getImageUrl result for the stored value; setShowImg stores the raw
     * value.
     */
    public String getShowImg() {
        return NetUrls.getImageUrl(ShowImg);
    }

    public void setShowImg(String showImg) {
        ShowImg = showImg;
    }

    public Long getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(Long businessID) {
        BusinessID = businessID;
    }

    public Double getShopPrice() {
        return ShopPrice;
    }

    public void setShopPrice(Double shopPrice) {
        ShopPrice = shopPrice;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double price) {
        Price = price;
    }
}
