/*
 * Paged request for the group-buy type list, adding a nullable CategoryID filter to PageBody's
 * fields; left null, Gson's defaults omit it.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 获取团购类型列表
 * */
public class CouponBody extends PageBody {
    @SerializedName("CategoryID")
    private Long CategoryID;
    public Long getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(Long categoryID) {
        CategoryID = categoryID;
    }
}
