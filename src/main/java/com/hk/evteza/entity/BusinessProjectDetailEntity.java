/*
 * Business detail as Gson reads it: id, code, name, text fields, address and a Products list of
 * ProjectsDetailsEntity items. The accessors copy values in and out, except getBusinessShowImg,
 * which returns the stored path passed through NetUrls.getImageUrl.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;
import com.hk.evteza.utils.NetUrls;

import java.util.List;

public class BusinessProjectDetailEntity {
    /**
     * BusinessID is a boxed Long, so an absent key leaves it null and unboxing it to long would
     * throw.
     */
    @SerializedName("BusinessID")
    private Long BusinessID;//,--商家ID
    @SerializedName("BusinessShowImg")
    private String BusinessShowImg;//,--商家LOGO
    @SerializedName("BusinessCode")
    private String BusinessCode;//,--商家编码
    @SerializedName("Name")
    private String Name;//,--商家名称
    @SerializedName("Description")
    private String Description;//,--商家描述
    @SerializedName("Remark")
    private String Remark;//,--商家简介
    @SerializedName("Address")
    private String Address;//,--商家地址
    /**
     * Products is null when the JSON has no Products key. getProducts hands out this same list, so
     * changes a caller makes to it show up in the entity.
     */
    @SerializedName("Products")
    private List<ProjectsDetailsEntity> Products;//,--技师信息



    public Long getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(Long businessID) {
        BusinessID = businessID;
    }

    /**
     * The stored path is turned into the returned value only here; setBusinessShowImg takes and
     * keeps the raw form.
     */
    public String getBusinessShowImg() {
        return NetUrls.getImageUrl(BusinessShowImg);
    }

    public void setBusinessShowImg(String businessShowImg) {
        BusinessShowImg = businessShowImg;
    }

    public String getBusinessCode() {
        return BusinessCode;
    }

    public void setBusinessCode(String businessCode) {
        BusinessCode = businessCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public List<ProjectsDetailsEntity> getProducts() {
        return Products;
    }

    public void setProducts(List<ProjectsDetailsEntity> products) {
        Products = products;
    }
}
