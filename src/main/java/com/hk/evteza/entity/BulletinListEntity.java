/*
 * Gson model for one page of announcements, read from the DataList key; getDataList returns null
 * when the key is absent.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 公告消息列表(分页数据)
 */
public class BulletinListEntity {

    @SerializedName("DataList")
    private List<BulletinEntity> DataList;//当前页的公告

    public List<BulletinEntity> getDataList() {
        return DataList;
    }
}
