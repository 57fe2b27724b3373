/*
 * Image record with a long ID, which is 0 when absent, and a ShowImg path that getShowImg returns
 * through NetUrls.getImageUrl while setShowImg stores it unchanged.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;
import com.hk.evteza.utils.NetUrls;

public class ImageEntity {

	@SerializedName("ID")
	private long ID;//,--ID
	@SerializedName("ShowImg")
	private String ShowImg;// --展示图片

	public long getID() {
		return ID;
	}

	public void setID(long iD) {
		ID = iD;
	}

	public String getShowImg() {
        return  NetUrls.getImageUrl(ShowImg);
	}

	public void setShowImg(String showImg) {
		ShowImg = showImg;
	}

}
