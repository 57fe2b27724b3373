/*
 * Central place for screen navigation. Most methods pass their arguments unchanged to the target
 * activity's static startActivity, which builds the intent extras. startNativeMap builds a geo
 * intent for another app and first checks that some activity can handle it.
 * startQRCodeScanActForResulte starts the scanner for a result. Callers such as
 * ContextUtil.loginRemind use these methods instead of creating intents themselves.
 */
package com.hk.evteza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.hk.evteza.activity.BusinessDetailActivity;
import com.hk.evteza.activity.BusinessModuleActivity;
import com.hk.evteza.activity.BusinessProjectListActivity;
import com.hk.evteza.activity.ChangeLoginPwdActivity;
import com.hk.evteza.activity.ChangePhoneActivity;
import com.hk.evteza.activity.ChangeUNameActivity;
import com.hk.evteza.activity.CheckUpdateActivity;
import com.hk.evteza.activity.ChooseCityActivity;
import com.hk.evteza.activity.ClearCacheActivity;
import com.hk.evteza.activity.CouponCodeActivity;
import com.hk.evteza.activity.CouponDetailActivity;
import com.hk.evteza.activity.FeedbackActivity;
import com.hk.evteza.activity.ForgetPasswdActivity;
import com.hk.evteza.activity.GalleryActivity;
import com.hk.evteza.activity.InviteAcivity;
import com.hk.evteza.activity.InviteCodeActivity;
import com.hk.evteza.activity.LoginActivity;
import com.hk.evteza.activity.MainTabActivity;
import com.hk.evteza.activity.MemCenterActivity;
import com.hk.evteza.activity.MemConsumeActivity;
import com.hk.evteza.activity.MemUseCouponActivity;
import com.hk.evteza.activity.MsgActivity;
import com.hk.evteza.activity.MsgDetailActivity;
import com.hk.evteza.activity.MyConsumeActivity;
import com.hk.evteza.activity.MyCouponActivity;
import com.hk.evteza.activity.MyQrCodeActivity;
import com.hk.evteza.activity.MyRechargeActivity;
import com.hk.evteza.activity.OthersActivity;
import com.hk.evteza.activity.ProjectDetailActivity;
import com.hk.evteza.activity.ProjectListActivity;
import com.hk.evteza.activity.QRCodeScanActivity;
import com.hk.evteza.activity.RechargeBuyActivity;
import com.hk.evteza.activity.RegisterActivity;
import com.hk.evteza.activity.SearchActivity;
import com.hk.evteza.activity.SetPasswdActivity;
import com.hk.evteza.activity.VIPActivity;
import com.hk.evteza.activity.VerifyActivity;
import com.hk.evteza.activity.WebViewActivity;
import com.hk.evteza.entity.BulletinEntity;
import com.hk.evteza.entity.CouponEntity;
import com.hk.evteza.entity.ProjectEntity;

import java.util.ArrayList;
import java.util.List;

public final class IntentClassChangeUtils {

	/**
	 * 跳转到首页
	 * 
	 * @param context
	 */
	public static final void startMainTab(Context context) {
		// Takes no arguments beyond the context, so the tab screen opens in whatever default state
		// MainTabActivity sets up.
		MainTabActivity.startActivity(context);
	}

	/**
	 * 跳转到地图
	 * 
	 * @param context
	 * @param lat
	 *            纬度
	 * @param lng
	 *            经度
	 */
	public static final void startNativeMap(Context context, double lat, double lng) {
		// Builds a geo URI such as 'geo:31.2,121.5' from the default string form of the two
		// doubles.
		String location = "geo:" + lat + "," + lng;
		Uri uri = Uri.parse(location);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Only activities that match the default category count. When there are none, a toast is
		// shown instead of starting the intent, which would otherwise throw
		// ActivityNotFoundException.
		List<ResolveInfo> activityLst = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (Utils.isEmpty(activityLst)) {
			ContextUtil.displayByselfToast(context, "没有本机地图", Toast.LENGTH_LONG);
		} else {
			context.startActivity(intent);
		}
	}

	/**
	 * 跳转到选择城市界面
	 * 
	 * @param context
	 */
	public static final void startChooseCity(Context context) {
		ChooseCityActivity.startActivity(context);
	}

	/**
	 * 跳转到选择图片界面
	 * 
	 * @param context
	 * @param list
	 */
	public static final void startGallery(Activity context, int requestCode, ArrayList<String> list, boolean isMulti) {
		// Needs an Activity and a requestCode, which are forwarded to GalleryActivity together
		// with list and isMulti.
		GalleryActivity.startActivity(context, requestCode, list, isMulti);
	}

	/**
	 * 商家项目详情
	 * 
	 * @param context
	 * @param projectId
	 */
	public static final void startProjectDetail(Context context, long projectId) {
		// Only the long id is sent, so the detail screen receives no preloaded entity.
		ProjectDetailActivity.startActivity(context, projectId);

	}

	/**
	 * 商家详情界面
	 * 
	 * @param context
	 */
	public static final void startBusinessDetail(Context context, long id) {
		// Like startProjectDetail, this passes just the id.
		BusinessDetailActivity.startActivity(context, id);

	}

	/**
	 * 项目列表界面
	 */

	public static final void startProjectList(Context context, String searchValue) {
		// searchValue is forwarded as given, whereas startSearch passes a type instead.
		ProjectListActivity.startActivity(context, searchValue);
	}

	/**
	 * 充值支付
	 */

	public static final void startRechargeBuy(Context context) {
		// Three overloads share this target: no arguments, a product name with an amount, or a
		// coupon entity. Each one calls the matching RechargeBuyActivity.startActivity.
		RechargeBuyActivity.startActivity(context);
	}

	/**
	 * 充值支付
	 */
	public static final void startRechargeBuy(Context context, String proName, double money) {
		RechargeBuyActivity.startActivity(context, proName, money);
	}

	/**
	 * 充值劵支付
	 */
	public static final void startRechargeBuy(Context context, CouponEntity entity) {
		RechargeBuyActivity.startActivity(context, entity);
	}

	/**
	 * 我的消费
	 */
	public static final void startMyConsume(Context context) {
		MyConsumeActivity.startActivity(context);
	}

	/**
	 * 我的充值
	 * 
	 * @param context
	 */
	public static final void startMyRecharge(Context context) {
		MyRechargeActivity.startActivity(context);
	}

	/**
	 * 我的优惠券
	 * 
	 * @param context
	 */
	public static final void startMyCoupon(Context context, String codeState) {
		// codeState is passed through unchanged to the coupon list.
		MyCouponActivity.startActivity(context, codeState);
	}
	
	/**
	 * 商家模块
	 * 
	 * @param context
	 */
	public static final void startBusinessModule(Context context) {
		BusinessModuleActivity.startActivity(context);
	}
	
	/**
	 * 核销界面
	 * 
	 * @param context 页面context
	 * @param type 类型
	 */
	public static final void startVerify(Context context, int type) {
		// type is forwarded unchanged to VerifyActivity.
		VerifyActivity.startActivity(context, type);
	}
	
	/**
	 * 会员消费 充次充值界面
	 * 
	 * @param context 页面context
	 * @param projectEntity 
	 */
	public static final void startMemConsume(Context context, ProjectEntity projectEntity) {
		// The whole ProjectEntity is forwarded, unlike startProjectDetail and startMemUseCoupon,
		// which pass only a long projectId.
		MemConsumeActivity.startActivity(context, projectEntity);
	}
	
	/**
	 * 邀请界面
	 * 
	 * @param context
	 */
	public static final void startInvite(Context context) {
		InviteAcivity.startActivity(context);
	}
	
	/**
	 * 邀请码界面
	 * 
	 * @param context
	 */
	public static final void startInviteCode(Context context) {
		InviteCodeActivity.startActivity(context);
	}
	
	/**
	 * 会员使用优惠劵界面
	 * 
	 * @param context
	 */
	public static final void startMemUseCoupon(Context context, long projectId) {
		MemUseCouponActivity.startActivity(context, projectId);
	}
	
	/**
	 * 登录界面
	 * 
	 * @param context
	 */
	public static final void startLogin(Context context) {
		// Also reached from ContextUtil.loginRemind once the reminder dialog is dismissed.
		LoginActivity.startActivity(context);
	}
	
	/**
	 * 找回密码界面
	 * 
	 * @param context
	 */
	public static final void startForgetPasswd(Context context) {
		ForgetPasswdActivity.startActivity(context);
	}
	
	/**
	 * 设置密码界面
	 * 
	 * @param context
	 * @param phone 
	 * @param code 验证码
	 */
	public static final void startSetPasswd(Context context, String phone, String code) {
		// The phone number and the verification code are passed on together to the password
		// screen.
		SetPasswdActivity.startActivity(context, phone, code);
	}
	/**
	 * 注册界面
	 * 
	 * @param context
	 */
	public static final void startRegister(Context context) {
		RegisterActivity.startActivity(context);
	}
	
	
	
	/**
	 * VIP会员界面
	 * 
	 * @param context
	 */
	public static final void startVIP(Context context) {
		VIPActivity.startActivity(context);
	}
	
	/**
	 * 优惠劵详情界面
	 * 
	 * @param context
	 * @param couponEntity 优惠劵
	 */
	public static final void startCouponDetail(Context context, CouponEntity couponEntity) {
		// Passes the full CouponEntity, whereas startCouponCode passes only the coupon number
		// string.
		CouponDetailActivity.startActivity(context, couponEntity);
	}
	
	
	/**
	 * 其他界面
	 * 
	 * @param context
	 */
	public static final void startOthers(Context context) {
		OthersActivity.startActivity(context);
	}
	
	/**
	 * 清除界面
	 * 
	 * @param context
	 */
	public static final void startClearCache(Context context) {
		ClearCacheActivity.startActivity(context);
	}
	
	/**
	 * 检测更新界面
	 * 
	 * @param context
	 */
	public static final void startCheckUpdate(Context context) {
		CheckUpdateActivity.startActivity(context);
	}
	
	/***
	 * 会员中心
	 * 
	 * @param context
	 */
	public static final void startMemCenter(Context context) {
		MemCenterActivity.startActivity(context);
	}
	
	/***
	 * 项目或者商家搜索
	 * 
	 * @param context
	 */
	public static final void startSearch(Context context, String type) {
		// type is forwarded unchanged to SearchActivity.
		SearchActivity.startActivity(context, type);
	}
	
	/**
	 * 扫二维码
	 * @param context
	 */
	public static final void startQRCodeScanActForResulte(Activity context, int requestCode) {
		// The intent names QRCodeScanActivity explicitly through the application context.
		// startActivityForResult is called on the Activity, so the scan result comes back to that
		// Activity's onActivityResult under requestCode.
		Intent intent = new Intent(context.getApplicationContext(), QRCodeScanActivity.class);
		context.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 消息界面
	 * 
	 * @param context
	 */
	public static final void startMsg(Context context) {
		MsgActivity.startActivity(context);
	}
	
	/**
	 * 消息详情界面
	 * 
	 * @param context
	 */
	public static final void startMsgDetail(Context context, BulletinEntity etnity) {
		// The BulletinEntity is forwarded whole to the detail screen.
		MsgDetailActivity.startActivity(context, etnity);
	}
	
	/**
	 * 我的二维码
	 * 
	 * @param context
	 * @param bitmap  用户头像
	 */
	public static final void startMyQrCode(Context context, Bitmap bitmap) {
		// The avatar bitmap is handed over as given.
		MyQrCodeActivity.startActivity(context, bitmap);
	}
	
	/**
	 * 意见反馈
	 * 
	 * @param context
	 */
	public static final void startFeedback(Context context) {
		FeedbackActivity.startActivity(context);
	}
	
	/**
	 * 优惠劵核销
	 * 
	 * @param context
	 * @param couponNumber 优惠劵编号
	 */
	public static final void startCouponCode(Context context, String couponNumber) {
		// Only the coupon number string is sent, not an entity.
		CouponCodeActivity.startActivity(context, couponNumber);
	}
	
	/**
	 * 修改电话界面
	 * 
	 * @param context
	 */
	public static final void startChangePhone(Context context) {
		ChangePhoneActivity.startActivity(context);
	}
	
	/**
	 * 修改登录密码界面
	 * 
	 * @param context
	 */
	public static final void startChangeLoginPwd(Context context) {
		ChangeLoginPwdActivity.startActivity(context);
	}
	
	/**
	 * 修改姓名/身份证号码界面
	 * 
	 * @param context
	 * @param type
	 * @param value
	 */
	public static final void startChangeUName(Context context, int type, String value) {
		// type and value are forwarded unchanged to ChangeUNameActivity.
		ChangeUNameActivity.startActivity(context, type, value);
	}
	
	/***
	 * 商家项目列表
	 * 
	 * @param context
	 */
	public static final void startBusinessProjectList(Context context, int type) {
		// type is forwarded unchanged to BusinessProjectListActivity.
		BusinessProjectListActivity.startActivity(context, type);
	}
	
	/**
	 * 网页界面
	 * 
	 * @param context
	 */
	public static final void startWebView(Context context, String title, String url) {
		// title and url are handed to WebViewActivity unchanged.
		WebViewActivity.startActivity(context, title, url);
	}
}
