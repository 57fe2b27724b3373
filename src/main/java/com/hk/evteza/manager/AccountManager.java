/*
 * Keeps the signed-in account in a static field and mirrors its login name, mobile phone and
 * password, plus a login flag and an SMS-login flag, in the shared Preference store.
 * setAccountEntity writes the three values and saves them. The getLocal* getters fill their cached
 * copies from Preference on first use after each reset. Every public method is synchronized on the
 * class, so the field, the caches and the Preference writes change together. logout clears the
 * login flag, the entity and the caches, but leaves the stored name, phone and password in
 * Preference.
 */
package com.hk.evteza.manager;

import com.tordarex.core.file.Preference;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.utils.XMLName;

/**
 * 管理账号
 * 
 */
public final class AccountManager {
	private static final String TRUE = "true";
	private static final String FALSE = "false";
	private static volatile AccountEntity accountEntity = null;
    /** 本地记录 帐号登陆名 */
    private static String localLoginName = null;
    /** 本地记录 帐号手机号 */
    private static String localMobilePhone = null;
    /** 本地记录 帐号登陆密码 */
    private static String localAccountPasswd = null;
	public static synchronized AccountEntity getAccountEntity() {
		return accountEntity;
	}

	/**
	 * Requires a non-null entity, since its getters are called directly; the values are saved
	 * before the caches are reset.
	 */
	public static synchronized void setAccountEntity(AccountEntity entity) {
		accountEntity = entity;

		Preference vf = Preference.getInstance();
		vf.Set(XMLName.XML_ACCOUNT_LOGIN_NAME, entity.getLoginName());
        vf.Set(XMLName.XML_ACCOUNT_MOBILE_PHONE, entity.getMobilePhone());
        vf.Set(XMLName.XML_ACCOUNT_PASSWD, entity.getPassWord());
		
		vf.saveConfig();
		// The local copies are read again from the new values.
		localLoginName = null;
		localMobilePhone = null;
		localAccountPasswd = null;
	}

	public static synchronized boolean islogin() {
		Preference vf = Preference.getInstance();
		String temp = vf.Get(XMLName.XML_ACCOUNT_ISLOGIN,null);
		// Only the exact string "true" counts; a missing key gives null and so false.
		return (temp != null && temp.equals(TRUE));
	}

	public static synchronized void login() {
		Preference vf = Preference.getInstance();
		vf.Set(XMLName.XML_ACCOUNT_ISLOGIN, TRUE);
		vf.saveConfig();
	}
	
	/** 是否是短信登陆 **/
	public static synchronized void smsLogin(String str) {
		// Stores the caller's string as is; isSmsLogin later reports true only when it was "true".
		Preference vf = Preference.getInstance();
		vf.Set(XMLName.XML_ACCOUNT_SMSLOGIN, str);
		vf.saveConfig();
	}
	
	public static synchronized boolean isSmsLogin() {
		Preference vf = Preference.getInstance();
		String temp = vf.Get(XMLName.XML_ACCOUNT_SMSLOGIN,null);
		return (temp != null && temp.equals(TRUE));
	}

	public static synchronized void logout() {
		Preference vf = Preference.getInstance();
		vf.Set(XMLName.XML_ACCOUNT_ISLOGIN, FALSE);
		vf.saveConfig();

		accountEntity = null;
        //清除本地缓存记录
        localLoginName = null;
        localMobilePhone = null;
        localAccountPasswd = null;
	}
    /**
     * 获取本地记录的 登陆帐号名称
     */
    public static synchronized String getLocalLoginName(){
        // One null cache reloads all three values at once; if the key is absent the value stays
        // null, and each call reads Preference again.
        if( null == localLoginName ){
            getLocalAccountInfo();
        }
        return localLoginName;
    }
    /**
     * 获取本地记录的 登陆帐号手机号
     */
    public static synchronized String getLocalMobilePhone(){
        if( null == localMobilePhone){
            getLocalAccountInfo();
        }
        return localMobilePhone;
    }
    /**
     * 获取本地记录的 登陆帐号密码
     */
    public static synchronized String getLocalAccountPasswd(){
        if( null == localAccountPasswd ){
            getLocalAccountInfo();
        }
        return localAccountPasswd;
    }

    /**
     * 获取本地帐号相关信息
     */
    private static void getLocalAccountInfo(){
        Preference vf = Preference.getInstance();
        localLoginName = vf.Get(XMLName.XML_ACCOUNT_LOGIN_NAME, null);
        localMobilePhone = vf.Get(XMLName.XML_ACCOUNT_MOBILE_PHONE, null);
        localAccountPasswd = vf.Get(XMLName.XML_ACCOUNT_PASSWD, null);
    }

}
