/*
 * Request body that pairs a project ID with an order number for checking a group-buy code,
 * serialized by Gson under ProjectID and OrderNO.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 验证团购码请求类
 */
public class ConfirmCouponSaleBody {
    @SerializedName("ProjectID")
    private long ProjectID;
    @SerializedName("OrderNO")
    private long OrderNO;

    /**
     * With this constructor both primitive longs stay 0, and Gson always writes primitives, so an
     * unset value goes out as 0.
     */
    public ConfirmCouponSaleBody() {
    }

    public ConfirmCouponSaleBody(long ProjectID, long OrderNO) {
        this.ProjectID = ProjectID;
        this.OrderNO = OrderNO;
    }

    public long getProjectID() {
        return ProjectID;
    }

    public void setProjectID(long projectID) {
        this.ProjectID = projectID;
    }

    public long getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(long orderNO) {
        this.OrderNO = orderNO;
    }
}
