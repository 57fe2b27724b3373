/*
 * Holds a user account as Gson maps it from JSON keys such as ID, Code and token, with a getter
 * and setter per field. Two parts do more than copy. getToken strips double quotes. The IsBusiness
 * flag is reached through three getters and two setters that all share one field. The password is
 * kept on the object but left out of Gson's JSON.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 用户实体
 */
public class AccountEntity {

    /**
     * The long fields are primitives, so each reads as 0 when its key is missing from the JSON.
     */
    @SerializedName("ID")
    private long ID;//,--用户ID
    @SerializedName("Code")
    private String Code;//,--用户编码
    /**
     * Boxed Boolean, so it is null when the JSON omits it, and unboxing it straight into a boolean
     * would throw a NullPointerException.
     */
    @SerializedName("IsBusiness")
    private Boolean IsBusiness;//,--是否商家
    @SerializedName("Name")
    private String Name;//,--用户姓名
    @SerializedName("LoginName")
    private String LoginName;//,--登录名称
    @SerializedName("NickName")
    private String NickName;//,--用户昵称
    @SerializedName("MobilePhone")
    private String MobilePhone;//,--电话号码
    @SerializedName("Email")
    private String Email;//,--邮箱
    @SerializedName("State")
    private String State;//,--是否是有效用户
    @SerializedName("LevelID")
    private long LevelID;//,--用户等级
    @SerializedName("LoginCount")
    private long LoginCount;//,--登陆累计次数
    @SerializedName("LastLoginDate")
    private String LastLoginDate;//,--最近登陆时间
    @SerializedName("CreateTime")
    private String CreateTime;//,--创建时间
    @SerializedName("HeaderUrl")
    private String HeaderUrl;//;--头像URL
    @SerializedName("InviteCode")
    private String InviteCode;//邀请码
    @SerializedName("BusinessID")
    private long BusinessID;//商家ID
    @SerializedName("token")
    private String token;//token
    
    /**
     * transient makes Gson skip this field both when writing and when reading JSON, so it only
     * holds what setPassWord puts there.
     */
    private transient String PassWord;//密码



	    
    public String getInviteCode() {
		return InviteCode;
	}

	public void setInviteCode(String inviteCode) {
		InviteCode = inviteCode;
	}

	/**
	 * getIsBusiness, getBusiness and isBusiness all return this same IsBusiness field;
	 * setIsBusiness and setBusiness both write it, so a change through either setter is seen by
	 * all three getters.
	 */
	public Boolean getIsBusiness() {
		return IsBusiness;
	}

	public void setIsBusiness(Boolean isBusiness) {
		IsBusiness = isBusiness;
	}

	public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public Boolean getBusiness() {
        return IsBusiness;
    }
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public long getLevelID() {
        return LevelID;
    }

    public void setLevelID(long levelID) {
        LevelID = levelID;
    }

    public long getLoginCount() {
        return LoginCount;
    }

    public void setLoginCount(long loginCount) {
        LoginCount = loginCount;
    }

    public String getLastLoginDate() {
        return LastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        LastLoginDate = lastLoginDate;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getHeaderUrl() {
        return HeaderUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        HeaderUrl = headerUrl;
    }

    public Boolean isBusiness() {
        return IsBusiness;
    }

    public void setBusiness(Boolean business) {
        IsBusiness = business;
    }

    
    public long getBusinessID() {
		return BusinessID;
	}

	public void setBusinessID(long businessID) {
		BusinessID = businessID;
	}

	public String getToken() {
    	// A null token comes back as null instead of reaching replace. Otherwise every double
    	// quote anywhere in the string is removed: a stored value wrapped in quotes, such as "abc"
    	// with its quote marks, comes back as abc, while setToken keeps the raw value.
    	if(token == null){
    		return null ;
    	}
		return token.replace("\"", "");
	}

	public void setToken(String token) {
		this.token = token;
	}
    
    

	public String getPassWord() {
		return PassWord;
	}

	public void setPassWord(String passWord) {
		PassWord = passWord;
	}

}
