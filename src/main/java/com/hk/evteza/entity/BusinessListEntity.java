/*
 * Gson model for one page of merchants; the JSON key is BussinessLst and the getter keeps that
 * spelling.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商家列表(分页数据)
 */
public class BusinessListEntity {

    @SerializedName("BussinessLst")
    private List<BusinessEntity> BussinessLst;//当前页的商家

    public List<BusinessEntity> getBussinessLst() {
        return BussinessLst;
    }
}
