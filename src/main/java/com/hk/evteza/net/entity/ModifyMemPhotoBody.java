/*
 * Request body for updating a member's avatar, carrying the Photo String together with its format,
 * name and pixel size, all serialized by Gson under their SerializedName keys and filled through
 * setters.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 *更新用户头像请求体
 *
 */
public class ModifyMemPhotoBody {
	
	
	@SerializedName("MemID")
	private long MemID;
	@SerializedName("Photo")
	private String Photo;
	@SerializedName("PhotoFormat")
	private String PhotoFormat;
	/**
	 * Height and width are boxed Integers, so either can be left null and, under Gson's defaults,
	 * omitted, whereas the primitive MemID always goes out, 0 if unset.
	 */
	@SerializedName("SizeHeight")
	private Integer SizeHeight;
	@SerializedName("SizeWidth")
	private Integer SizeWidth;
	@SerializedName("PhotoName")
	private String PhotoName;

	
	public long getMemID() {
		return MemID;
	}

	public void setMemID(long memID) {
		MemID = memID;
	}

	public String getPhoto() {
		return Photo;
	}

	public void setPhoto(String photo) {
		Photo = photo;
	}

	public String getPhotoFormat() {
		return PhotoFormat;
	}

	public void setPhotoFormat(String photoFormat) {
		PhotoFormat = photoFormat;
	}

	public Integer getSizeHeight() {
		return SizeHeight;
	}

	public void setSizeHeight(Integer sizeHeight) {
		SizeHeight = sizeHeight;
	}

	public Integer getSizeWidth() {
		return SizeWidth;
	}

	public void setSizeWidth(Integer sizeWidth) {
		SizeWidth = sizeWidth;
	}

	public String getPhotoName() {
		return PhotoName;
	}

	public void setPhotoName(String photoName) {
		PhotoName = photoName;
	}
}
