/*
 * Gson model of a category: an ID and a name, both read-only, defaulting to 0 and null when
 * absent.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 分类实体类
 */
public class CategoryEntity {

    @SerializedName("ID")
    private long ID;//,--分类ID
    @SerializedName("Name")
    private String Name;//,--分类名称

    public long getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
