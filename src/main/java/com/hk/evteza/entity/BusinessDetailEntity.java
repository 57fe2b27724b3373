/*
 * Gson model for a merchant's detail page: name, address, one phone number and the carousel
 * images. It is read-only through getters, and any key missing from the JSON leaves its getter
 * returning null.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商家详情实体类
 */
public class BusinessDetailEntity {

    @SerializedName("Name")
    private String Name;//,--商家名称
    @SerializedName("Address")
    private String Address;//,--商家地址
    @SerializedName("Phone1")
    private String Phone1;//,--联系电话
    @SerializedName("BusinessImageList")
    private List<BusinessDetailImageEntity> BusinessImageList;//,--轮播图

    public String getName() {
        return Name;
    }

    public String getAddress() {
        return Address;
    }

    public String getPhone1() {
        return Phone1;
    }

    /**
     * Returned as held, so callers share the same list instance.
     */
    public List<BusinessDetailImageEntity> getBusinessImageList() {
        return BusinessImageList;
    }
}
