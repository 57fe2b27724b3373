/*
 * Payment request body linking a project ID to a member code; Gson writes them as ProjectID and
 * MemberCode.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 支付订单
 */
public class ConfirmProjectSaleBody {
    @SerializedName("ProjectID")
    private long ProjectID;
    @SerializedName("MemberCode")
    private String MemberCode;

    /**
     * Built this way, ProjectID is 0 and MemberCode is null; Gson always sends the 0 but by
     * default drops the null key.
     */
    public ConfirmProjectSaleBody() {
    }

    public ConfirmProjectSaleBody(long ProjectID, String MemberCode) {
        this.ProjectID = ProjectID;
        this.MemberCode = MemberCode;
    }

    public long getProjectID() {
        return ProjectID;
    }

    public void setProjectID(long projectID) {
        this.ProjectID = projectID;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        this.MemberCode = memberCode;
    }
}
