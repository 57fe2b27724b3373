/*
 * Paged request for a business's project list with optional business, project, name, category and
 * flag filters. Unlike the annotated bodies, no field here has SerializedName, so Gson names each
 * JSON key after the Java field itself.
 */
package com.hk.evteza.net.entity;

/*
* 获取商家项目列表请求类
* */
public class ProjectBody extends PageBody {
	/**
	 * With Gson's default naming, renaming a field, for example IsFree to isFree, changes the JSON
	 * key sent; every field is boxed, so unset filters stay null.
	 */
	private Long BusinessID;

	private String BusinessName;

	private Long ProjectID;

	private String ProjectName;

	private Long CategoryID;
	private Boolean IsFree;
	private Boolean IsFreeBooking;
	private Boolean IsHolidayUsed;
	private Boolean IsNew;
	public Long getCategoryID() {
		return CategoryID;
	}

	public void setCategoryID(Long categoryID) {
		CategoryID = categoryID;
	}

	public Long getProjectID() {
		return ProjectID;
	}

	public void setProjectID(Long projectID) {
		ProjectID = projectID;
	}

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

	public String getProjectName() {
		return ProjectName;
	}

	public void setProjectName(String projectName) {
		ProjectName = projectName;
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
