/*
 * Gson model for one row of the merchant list, read-only through getters. A key missing from the
 * JSON leaves its field at the default: 0 for ID and null for the rest.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商家实体类(商家列表)
 */
public class BusinessEntity {

    /**
     * A long, so IDs beyond int range still parse.
     */
    @SerializedName("ID")
    private long ID;//,--商家ID
    @SerializedName("Name")
    private String Name;//,--商家名称
    @SerializedName("Description")
    private String Description;//,--商家描述
    @SerializedName("CategoryName")
    private String CategoryName;//,--分类名称
    @SerializedName("BusinessCircle")
    private String BusinessCircle;//,--商圈
    /**
     * Unlike BusinessDetailEntity, the images in this list use BusinessImageEntity.
     */
    @SerializedName("BusinessImageList")
    private List<BusinessImageEntity> BusinessImageList;//,--商家图片

    public long getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getBusinessCircle() {
        return BusinessCircle;
    }

    public List<BusinessImageEntity> getBusinessImageList() {
        return BusinessImageList;
    }
}
