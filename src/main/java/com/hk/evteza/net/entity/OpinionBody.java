/*
 * Feedback record with an ID, member, content, creation time and reply fields, mapped to JSON by
 * Gson. The fields are public, so callers can bypass the getters and setters; both paths read and
 * write the same value.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

public class OpinionBody {
	@SerializedName("ID")
	public long ID;

	@SerializedName("MemID")
	public long MemID;

	@SerializedName("Content")
	public String Content;

	/**
	 * Both times are kept as plain Strings, so this class does no date parsing or format check.
	 */
	@SerializedName("CreateTime")
	public String CreateTime;

	@SerializedName("ReplyRemark")
	public String ReplyRemark;

	@SerializedName("ReplyTime")
	public String ReplyTime;

	public long getID() {
		return ID;
	}

	public void setID(long ID) {
		this.ID = ID;
	}

	public long getMemID() {
		return MemID;
	}

	public void setMemID(long memID) {
		MemID = memID;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getReplyRemark() {
		return ReplyRemark;
	}

	public void setReplyRemark(String replyRemark) {
		ReplyRemark = replyRemark;
	}

	public String getReplyTime() {
		return ReplyTime;
	}

	public void setReplyTime(String replyTime) {
		ReplyTime = replyTime;
	}
}
