/*
 * Request body filled by three setters and serialized by Gson with capitalized keys; any setter
 * that is not called leaves its field null.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 根据手机号和验证码修改密码(新密码为加密后的字符串)
 */
public class ChangePwdMobileBody {
	@SerializedName("Mobile")
	private String Mobile;
	@SerializedName("Code")
	private String Code;
	@SerializedName("NewPassword")
	private String NewPassword;

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public void setCode(String code) {
		Code = code;
	}

	public void setNewPassword(String newPassword) {
		NewPassword = newPassword;
	}
}
