/*
 * Lists coupons, buys a coupon for the member, lists the member's coupons and confirms a coupon
 * sale at a merchant. The three member operations first need a logged-in AccountEntity from
 * AccountManager. Without one they show a login reminder and return without calling the listener
 * at all. They send the account token in the Custom-Auth-Name header and, on success, replace the
 * stored token with the one in the reply, so the next request sends the token from the latest
 * reply.
 */
package com.hk.evteza.net;

import android.content.Context;

import com.tordarex.core.loader.Loader;
import com.tordarex.core.loader.net.JsonLoader;
import com.google.gson.stream.JsonReader;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.entity.CouponEntity;
import com.hk.evteza.entity.OrderCouponEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.entity.ConfirmCouponSaleBody;
import com.hk.evteza.net.entity.CouponBody;
import com.hk.evteza.net.entity.MemberBuyCoupBody;
import com.hk.evteza.net.entity.MemberCoupBody;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.JsonParse;
import com.hk.evteza.utils.NetUrls;

import java.io.StringReader;
import java.util.List;

public class CouponNetUtil
{

	/**
	 * Public coupon list: there is no account check or auth header, and the reply's data array
	 * becomes CouponEntity items.
	 */
	public static final void loadCouponList(final Context context, CouponBody body, final OnLoadCompleteListener<List<CouponEntity>> listener)
	{//获取代金券列表
		new JsonLoader(context)
		.setUrl(NetUrls.getCouponList())
		.setUrlName("优惠列表")
		.setPostData(JsonParse.getJsonString(body))
		.setLoaderListener(new Loader.LoaderListener()
		{
			@Override
			public void onProgress(Object tag, long curByteNum, long totalByteNum)
			{

			}

			@SuppressWarnings("unchecked")
			@Override
			public void onError(Object tag, int responseCode, String errorMessage)
			{
				listener.onError(tag, responseCode, errorMessage);
			}

			@Override
			public void onCompelete(Object tag, Object result)
			{
				final String json = (String)result;
				final JsonParse jp = new JsonParse(json);
				// Failures found in the body use code 200 because the HTTP exchange completed;
				// transport errors come through onError with the loader's own code.
				if(jp.isTokenInvalid())
				{
					listener.onError(tag, 200, jp.getMsg());
					IntentClassChangeUtils.startLogin(context);
					return;
				}
				
				if(!jp.isSuccess())
				{
					listener.onError(tag, 200, jp.getMsg());
					return;
				}
				final List<CouponEntity> listData = jp.getList(CouponEntity.class);
				listener.onSuccess(listData);
			}
		})
		.execute();
	}
	
	public static final void memberBuyCoupon(final Context context,MemberBuyCoupBody body, final OnLoadCompleteListener<String> listener)
	{//购买代金券
		// A missing account ends the call here after the reminder. Neither onSuccess nor onError
		// fires, so a caller waiting on the listener gets no callback.
		AccountEntity accout = AccountManager.getAccountEntity();
		if(accout == null)
		{
			ContextUtil.loginRemind(context);
			return;
		}
		
		new JsonLoader(context)
		.setUrl(NetUrls.getMemberBuyCoupon())
		.setPostData(JsonParse.getJsonString(body))
		.setUrlName("购买代金券")
		.addHeaderProperty("Custom-Auth-Name", accout.getToken())
		.setLoaderListener(new Loader.LoaderListener()
		{
			@Override
			public void onProgress(Object tag, long curByteNum, long totalByteNum)
			{

			}

			@SuppressWarnings("unchecked")
			@Override
			public void onError(Object tag, int responseCode, String errorMessage)
			{
				listener.onError(tag, responseCode, errorMessage);
			}

			@Override
			public void onCompelete(Object tag, Object result)
			{
				final String json = (String)result;
				//宽松模式，允许不规范的JSON
				final JsonReader reader = new JsonReader(new StringReader(json));
				reader.setLenient(true);
				// JsonParse is built from the reader here, so the lenient setting applies while
				// this reply is parsed; the other methods pass the raw string instead.
				final JsonParse jp = new JsonParse(reader);
				if(jp.isTokenInvalid())
				{
					listener.onError(tag, 200, jp.getMsg());
					IntentClassChangeUtils.startLogin(context);
					return;
				}
				
				if(!jp.isSuccess())
				{
					listener.onError(tag, 200, jp.getMsg());
					return;
				}
				// The token is updated only after both checks pass, so a failed purchase leaves
				// the stored token unchanged; the account object captured above is the one
				// modified.
				accout.setToken(jp.get("token"));
				// The data field is returned as it is through the listener, read by key without a
				// type argument.
				listener.onSuccess(jp.get("data"));
			}
		})
		.execute();
	}
	
	/**
	 * Member coupon list: it uses the same login gate, header and token refresh as the purchase
	 * call, but builds JsonParse from the string.
	 */
	public static final void loadMemberCoupList(final Context context,MemberCoupBody body, final OnLoadCompleteListener<List<OrderCouponEntity>> listener)
	{//我的代金券列表
		AccountEntity accout = AccountManager.getAccountEntity();
		if(accout == null)
		{
			ContextUtil.loginRemind(context);
			return;
		}
		
		new JsonLoader(context)
		.setUrl(NetUrls.getMemberCoupList())
		.setUrlName("我的代金券列表")
		.setPostData(JsonParse.getJsonString(body))
		.addHeaderProperty("Custom-Auth-Name", accout.getToken())
		.setLoaderListener(new Loader.LoaderListener()
		{
			@Override
			public void onProgress(Object tag, long curByteNum, long totalByteNum)
			{

			}

			@SuppressWarnings("unchecked")
			@Override
			public void onError(Object tag, int responseCode, String errorMessage)
			{
				listener.onError(tag, responseCode, errorMessage);
			}

			@Override
			public void onCompelete(Object tag, Object result)
			{
				final String json = (String)result;
				final JsonParse jp = new JsonParse(json);
				if(jp.isTokenInvalid())
				{
					listener.onError(tag, 200, jp.getMsg());
					IntentClassChangeUtils.startLogin(context);
					return;
				}
				
				if(!jp.isSuccess())
				{
					listener.onError(tag, 200, jp.getMsg());
					return;
				}
				final List<OrderCouponEntity> listData = jp.getList(OrderCouponEntity.class);
				// The token refresh happens only on the success path, as in memberBuyCoupon.
				accout.setToken(jp.get("token"));
				listener.onSuccess(listData);
			}
		})
		.execute();
	}
	
	/**
	 * Confirms a member's coupon use for a merchant project. On success the server message, not a
	 * data field, is the result.
	 */
	public static final void confirmCouponSale(final Context context,ConfirmCouponSaleBody body, final OnLoadCompleteListener<String> listener)
	{//商家项目会员代金券消费验证
		AccountEntity accout = AccountManager.getAccountEntity();
		if(accout == null)
		{
			ContextUtil.loginRemind(context);
			return;
		}
		new JsonLoader(context)
		.setUrl(NetUrls.getConfirmCouponSale())
		.setUrlName("商家项目会员代金券消费验证")
		.setPostData(JsonParse.getJsonString(body))
		.addHeaderProperty("Custom-Auth-Name", accout.getToken())
		.setLoaderListener(new Loader.LoaderListener()
		{
			@Override
			public void onProgress(Object tag, long curByteNum, long totalByteNum)
			{

			}

			@SuppressWarnings("unchecked")
			@Override
			public void onError(Object tag, int responseCode, String errorMessage)
			{
				listener.onError(tag, responseCode, errorMessage);
			}

			@Override
			public void onCompelete(Object tag, Object result)
			{
				final String json = (String)result;
				final JsonParse jp = new JsonParse(json);
				if(jp.isTokenInvalid())
				{
					listener.onError(tag, 200, jp.getMsg());
					IntentClassChangeUtils.startLogin(context);
					return;
				}
				
				if(!jp.isSuccess())
				{
					listener.onError(tag, 200, jp.getMsg());
					return;
				}
				// As in the other member calls, the reply's token overwrites the account's token
				// before onSuccess runs.
				accout.setToken(jp.get("token"));
				listener.onSuccess(jp.getMsg());
			}
		}).execute();
		
	}
	
}
