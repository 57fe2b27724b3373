/*
 * Business id plus image path. As in BusinessDetailImageEntity, getShowImg returns
 * NetUrls.getImageUrl applied to the stored ShowImg, while setShowImg stores its argument
 * unchanged.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;
import com.hk.evteza.utils.NetUrls;

public class BusinessImageEntity {

    @SerializedName("BusinessID")
    private Long BusinessID;//,--商家ID
    @SerializedName("ShowImg")
    private String ShowImg;//,--商家LOGO
    
    
    
	public Long getBusinessID() {
		return BusinessID;
	}
	public void setBusinessID(Long businessID) {
		BusinessID = businessID;
	}
	public String getShowImg() {
		return  NetUrls.getImageUrl(ShowImg);
	}
	public void setShowImg(String showImg) {
		ShowImg = showImg;
	}


}
