/*
 * Request body for fetching a business's project list, sent as JSON through Gson; it adds optional
 * filters to the fields it inherits from PageBody. Every filter is a boxed type, so an unset
 * filter stays null rather than 0 or false, and with Gson's default settings a null field is left
 * out of the JSON.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/*获取商家项目列表
* */
public class BussinessProjectBody extends PageBody {
	/**
	 * Gson reads the fields and their SerializedName keys, not the getters, so accessor names such
	 * as getFree do not affect the JSON keys.
	 */
	@SerializedName("BusinessID")
	private Long BusinessID;
	@SerializedName("BusinessName")
	private String BusinessName;
	@SerializedName("ProjectID")
	private Long ProjectID;
	@SerializedName("CategoryID")
	private Long CategoryID;
	@SerializedName("IsFree")
	private Boolean IsFree;
	@SerializedName("IsFreeBooking")
	private Boolean IsFreeBooking;
	@SerializedName("IsHolidayUsed")
	private Boolean IsHolidayUsed;
	@SerializedName("IsNew")
	private Boolean IsNew;

	public Long getBusinessID() {
		return BusinessID;
	}

	public void setBusinessID(Long businessID) {
		BusinessID = businessID;
	}

	public String getBusinessName() {
		return BusinessName;
	}

	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}

	public Long getProjectID() {
		return ProjectID;
	}

	public void setProjectID(Long projectID) {
		ProjectID = projectID;
	}

	public Long getCategoryID() {
		return CategoryID;
	}

	public void setCategoryID(Long categoryID) {
		CategoryID = categoryID;
	}
	public Boolean getFree() {
		return IsFree;
	}

	public void setFree(Boolean free) {
		IsFree = free;
	}

	public Boolean getFreeBooking() {
		return IsFreeBooking;
	}

	public void setFreeBooking(Boolean freeBooking) {
		IsFreeBooking = freeBooking;
	}

	public Boolean getHolidayUsed() {
		return IsHolidayUsed;
	}

	public void setHolidayUsed(Boolean holidayUsed) {
		IsHolidayUsed = holidayUsed;
	}

	public Boolean getNew() {
		return IsNew;
	}

	public void setNew(Boolean aNew) {
		IsNew = aNew;
	}
}
