/*
 * Handles small account requests: asking the server to send a verification code to a phone number,
 * checking a code, and obtaining an order number. None of these sends a post body or an auth
 * header; the phone and code are placed in the URL by NetUrls. Replies follow the usual order of
 * token check, success check and then extraction, with failures from the JSON body reported as
 * code 200.
 */
package com.hk.evteza.net;

import android.content.Context;

import com.tordarex.core.loader.Loader;
import com.tordarex.core.loader.net.JsonLoader;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.JsonParse;
import com.hk.evteza.utils.NetUrls;

public class CommonNetUtil
{
	/**
	 * Asks the server to send a code to the given phone; on success the data field, read as a
	 * String, is passed to the listener.
	 */
	public static final void loadVerificationCode(final Context context,String phone,final OnLoadCompleteListener<String> listener)
	{//获取验证码
		new JsonLoader(context).setUrl(NetUrls.getSendMobileCode(phone)).setUrlName("获取验证码").setLoaderListener(new Loader.LoaderListener()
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
				String code = jp.getDataObject(String.class);
				listener.onSuccess(code);
			}
		}).execute();
	}
	
	/**
	 * Verifies the phone and code together. Success carries no data, so the server message itself
	 * is what onSuccess receives.
	 */
	public static final void checkVerificationCode(final Context context,String phone,String code,final OnLoadCompleteListener<String> listener)
	{//验证码验证
		new JsonLoader(context).setUrl(NetUrls.getCheckVerificationCode(phone,code)).setUrlName("验证码验证").setLoaderListener(new Loader.LoaderListener()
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
				// Here the message is delivered through onSuccess rather than onError, because the
				// success flag was already true.
				listener.onSuccess(jp.getMsg());
			}
		})
		.execute();
	}
	
	/**
	 * Requests an order number; the request carries neither a body nor a header.
	 */
	public static final void loadBillNo(final Context context,final OnLoadCompleteListener<String> listener)
	{//获取订单号
		new JsonLoader(context)
		.setUrl(NetUrls.getBillNo())
		.setUrlName("获取订单号")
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
				
				// Reads the data field directly by key as a String, unlike the getDataObject call
				// in loadVerificationCode.
				listener.onSuccess(jp.get("data",String.class));
			}
		})
		.execute();
	}
}
