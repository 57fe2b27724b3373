package com.hk.evteza.utils;

/**
 * 关于xml配置及变量定义
 * 
 */
public class XMLName {
	//账号配置变量定义
	/**	登录配置xml文件名称 **/
	public static final String XML_CONFIG = "byxml";
	/**	APP版本号 **/
	public static final String XML_VERSION_CODE = "versionCode";
	/**	登录名 **/
	public static final String XML_ACCOUNT_LOGIN_NAME = "accountLoginName";
	/**	手机号 **/
	public static final String XML_ACCOUNT_MOBILE_PHONE = "accountMobilePhone";
	/**	账号密码 **/
	public static final String XML_ACCOUNT_PASSWD = "accountPasswd";
	/**	账号当前是否已登录 **/
	public static final String XML_ACCOUNT_ISLOGIN = "islogin";
	/**	账号登录方式 **/
	public static final String XML_ACCOUNT_SMSLOGIN = "smslogin";

	
	
}
