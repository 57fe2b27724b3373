/*
 * Area record mapped by Gson from snake_case keys such as area_id and area_name onto camel-case
 * fields, with a getter and setter for each. It implements Serializable, so it can be written
 * through Java object streams. Its fields are protected, so subclasses can read them directly.
 * Missing int keys leave their fields at 0.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AreaEntity implements Serializable {

	@SerializedName("area_id")
	protected int areaId;

	@SerializedName("parea_id")
	protected int pareaId;

	@SerializedName("area_lv")
	protected int areaLv;

	@SerializedName("area_name")
	protected String areaName;

	@SerializedName("pinyin")
	protected String pinyin;

	@SerializedName("initial")
	protected String initial;

	@SerializedName("zipcode")
	protected String zipcode;

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public int getPareaId() {
		return pareaId;
	}

	public void setPareaId(int pareaId) {
		this.pareaId = pareaId;
	}

	public int getAreaLv() {
		return areaLv;
	}

	public void setAreaLv(int areaLv) {
		this.areaLv = areaLv;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getInitial() {
		return initial;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
}
