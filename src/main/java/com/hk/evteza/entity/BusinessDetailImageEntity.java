/*
 * Business image record read by Gson. getShowImg returns ShowImg passed through
 * NetUrls.getImageUrl, not the stored value. A getter result fed back into setShowImg therefore
 * goes through getImageUrl a second time on the next read.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;
import com.hk.evteza.utils.NetUrls;

public class BusinessDetailImageEntity {

    @SerializedName("BusinessID")
    private Long BusinessID;//,--商家ID
    @SerializedName("ShowImg")
    private String ShowImg;//,--商家LOGO
    @SerializedName("IsMail")
    private Boolean IsMail;// --是否默认杂录

    public Long getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(Long businessID) {
        BusinessID = businessID;
    }

    public String getShowImg() {
        return NetUrls.getImageUrl(ShowImg);
    }

    public void setShowImg(String showImg) {
        ShowImg = showImg;
    }

    public Boolean getMail() {
        return IsMail;
    }

    public void setMail(Boolean mail) {
        IsMail = mail;
    }
}
