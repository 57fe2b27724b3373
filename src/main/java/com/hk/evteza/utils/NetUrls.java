/*
 * Builds the server endpoint addresses the app calls by appending a fixed path, and for a few a
 * query string, to the base URL or image URL taken once from Config. Each method is a pure string
 * concatenation with no state or I/O, so they may be called in any order. Nothing is inserted
 * between the base and the path, so the base must end with whatever separator the server expects.
 */
package com.hk.evteza.utils;

public final class NetUrls {
	/**
	 * Read once when the class initializes; every getter below starts from this value.
	 */
	public final static String URL = Config.BASE_URL;
	public final static String IMAGE_URL = Config.IMAGE_URL
			;	
	
	/**
	 * Plain concatenation with no separator or encoding added: getImageUrl("a/b.png") yields
	 * IMAGE_URL immediately followed by "a/b.png".
	 */
	public static final String getImageUrl(String url){
		return IMAGE_URL + url;
	}
	
	public static final String getQryCities() {
		return URL + "QryCities";
	}
	
	public static final String getLogin(){
		return URL + "Login/MemberLogin";
	}

	public static final String getBussinessProDetailList() {
		return URL + "Project/GeBussinessProjectDetailList";
	}

	
	public static final String getSearch(){
		return URL + "Business/Search";
	}
	
	
	public static final String getBussinessList(){
		return URL + "Business/GetBussinessList";
	}
	
	public static final String getBussinessDetail(){
		return URL + "Business/GetBussinessDetail";
	}
	
	
	public static final String getBussinessProjectDetail(){
		return URL + "Project/GetBussinessProjectDetail";
	}
	
	public static final String getCouponList(){
		return URL + "Coupon/GetCouponList";
	}
	
	/**
	 * The mobile number is placed in the query string exactly as given, with no URL encoding.
	 */
	public static final String getSendMobileCode(String mobile){
		return URL+"Common/SendMobile?mobile=" + mobile;
	}
	/**
	 * String.format fills the two %s slots in order, so mobile becomes the mobile parameter and
	 * code becomes the code parameter; a null argument is written as the text null.
	 */
	public static final String getCheckVerificationCode(String mobile,String code){
		return String.format(URL+"Common/CheckVerificationCode?mobile=%s&code=%s",mobile,code);
	}
	
	public static final String getRegister(){
		return URL + "Register/RegisterByMobilePhone";
	}
	

	
	public static final String getCheckMemIsRecharged(){
		return URL + "Account/CheckMemIsRecharged";
	}
	
	public static final String getCategoryList(){
		return URL + "Category/GetCategoryList";
	}
	
	public static final String getBilltImagesList(){
		return URL + "Bulletin/GetBilltImagesList";
	}		
	
	public static final String getBulletinListInfo(){
		return URL + "Bulletin/GetBulletinListInfo";
	}	
	
	public static final String getAddOpinion(){
		return URL + "Opinion/AddOpinion";
	}	
	
	public static final String getMyRechargeList(){
		return URL + "Account/GetMemberAccountList";
	}	
	
	public static final String getRechargeMemberAccount(){
		return URL + "Account/RechargeMemberAccount";
	}
	public static final String getModifyMemPhoto(){
		return URL + "Member/ModifyMemPhoto";
	}
	
	/**
	 * The query fixes type=O, so this endpoint is only ever requested with that type.
	 */
	public static final String getBillNo(){
		return URL + "Common/GetBillNoByType?type=O";
	}
	public static final String getBusinessProList(){
		return URL + "Project/GetProjectDetailList";
	}
	
	public static final String getMemberProjectOrderList(){
		return URL + "Project/GetMemberProjectOrderList";
	}
	
	public static final String getBusinessProjectOrdersList(){
		return URL + "Project/GetBusinessProjectOrdersList";
	}
	
	public static final String getConfirmProjectSale(){
		return URL + "Project/ConfirmProjectSale";
	}
	
	public static final String getConfirmCouponSale(){
		return URL + "Coupon/ConfirmCouponSale";
	}
	
	public static final String getMemberBuyCoupon(){
		return URL + "Coupon/MemberBuyCoupon";
	}
	
	public static final String getMemberCoupList(){
		return URL + "Coupon/GetMemberCoupList";
	}
	
	public static final String getChangePhoneNumber(){
		return URL + "Member/ChangePhoneNumber";
	}
	
	public static final String getChangePwd(){
		return URL + "Member/ChangePassWord";
	}
	
	public static final String getChangePwdMobile(){
		return URL + "Member/UpdatePasswordMobile";
	}
	
	public static final String getChangeNickName(){
		return URL + "Member/ModifyNickname";
	}
	
	public static final String getChangeLoginName(){
		return URL + "Member/UpdateLoginName";
	}	
	
	/**
	 * %s renders the long in decimal, so memId 42 gives ...DownLoadMemPhoto?memID=42.
	 */
	public static final String getHeadPortrait(long memId){
		return String.format(URL + "Member/DownLoadMemPhoto?memID=%s",memId);
	}
	
}
