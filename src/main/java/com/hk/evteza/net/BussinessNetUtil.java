/*
 * Wraps the merchant and project endpoints: project lists, keyword search, merchant lists,
 * merchant detail and project detail. Every method posts its body as JSON and handles the reply
 * the same way: an invalid token reports an error and opens login, a false success flag reports
 * the server message, and otherwise data is read either as a list or as a single data object,
 * depending on the endpoint's shape. The two detail methods overwrite the caller's page index
 * before sending.
 */
package com.hk.evteza.net;

import android.content.Context;

import com.tordarex.core.loader.Loader;
import com.tordarex.core.loader.net.JsonLoader;
import com.hk.evteza.entity.BusinessDetailEntity;
import com.hk.evteza.entity.BusinessListEntity;
import com.hk.evteza.entity.BusinessProEntity;
import com.hk.evteza.entity.BusinessProjectDetailEntity;
import com.hk.evteza.net.entity.BusinessBody;
import com.hk.evteza.net.entity.BussinessProjectBody;
import com.hk.evteza.net.entity.IDBody;
import com.hk.evteza.net.entity.SearchBody;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.JsonParse;
import com.hk.evteza.utils.NetUrls;

import java.util.List;

public class BussinessNetUtil
{
	/**
	 * Posts the project query and returns the data array as BusinessProEntity items; its reply
	 * handling is identical to loadSearch, and only the URL and body type differ.
	 */
	public static final void loadBussinessProDetailList(final Context context,BussinessProjectBody body,final OnLoadCompleteListener<List<BusinessProEntity>> listener)
	{//项目详情列表
		new JsonLoader(context)
		.setUrl(NetUrls.getBussinessProDetailList())
		.setUrlName("项目列表")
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
				// An invalid token gets an error plus a jump to the login screen; the early return
				// keeps the listener from also receiving onSuccess.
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
				final List<BusinessProEntity> listData = jp.getList(BusinessProEntity.class);
				listener.onSuccess(listData);
			}
		})
		.execute();
	}
	
	/**
	 * Searches with the posted SearchBody and yields the same BusinessProEntity list shape as the
	 * project list.
	 */
	public static final void loadSearch(final Context context,SearchBody body,final OnLoadCompleteListener<List<BusinessProEntity>> listener)
	{//搜索列表
		new JsonLoader(context)
		.setUrl(NetUrls.getSearch())
		.setUrlName("搜索列表")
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
				final List<BusinessProEntity> listData = jp.getList(BusinessProEntity.class);
				listener.onSuccess(listData);
			}
		})
		.execute();
	}
	
	/**
	 * Unlike the list methods above, the reply's data is read as one BusinessListEntity object, so
	 * the caller receives the wrapper rather than a bare list.
	 */
	public static final void loadBussinessList(final Context context,BusinessBody body,final OnLoadCompleteListener<BusinessListEntity> listener)
	{//商家列表
		new JsonLoader(context)
		.setUrl(NetUrls.getBussinessList())
		.setUrlName("商家列表")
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
				// Codes passed to onError here are fixed at 200 because the HTTP call succeeded
				// and the failure lies in the JSON body; transport failures reach onError above
				// with the loader's own code.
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
				final BusinessListEntity listData = jp.getDataObject(BusinessListEntity.class);
				listener.onSuccess(listData);
			}
		})
		.execute();
	}
	
	/**
	 * Fetches one merchant's detail: the server answers with an array, and its first element is
	 * handed to the listener as the detail.
	 */
	public static final void loadBussinessDetail(final Context context,IDBody body,final OnLoadCompleteListener<BusinessDetailEntity> listener)
	{//商家列表详情
		// Forces page index 1 on the caller's IDBody before it is serialized, so the request asks
		// for the first page whatever the caller set; the caller's object is changed as well.
		body.setPageIndex(1);
		new JsonLoader(context)
		.setUrl(NetUrls.getBussinessDetail())
		.setUrlName("商家详情")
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
				final List<BusinessDetailEntity> listData = jp.getList(BusinessDetailEntity.class);
				// Only element 0 is used; any further entries in the array are ignored.
				listener.onSuccess(listData.get(0));
			}
		})
		.execute();
	}
	
	/**
	 * Fetches a single project's detail; here the data field is one object, read with
	 * getDataObject rather than as a list.
	 */
	public static final void loadBussinessProjectDetail(final Context context, IDBody body, final OnLoadCompleteListener<BusinessProjectDetailEntity> listener)
	{//项目详情
		// Same first-page override as loadBussinessDetail, applied to the caller's body before
		// serialization.
		body.setPageIndex(1);
		new JsonLoader(context).setUrl(NetUrls.getBussinessProjectDetail()).setUrlName("项目详情").setPostData(JsonParse.getJsonString(body)).setLoaderListener(new Loader.LoaderListener()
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
				
				BusinessProjectDetailEntity detail  = jp.getDataObject(BusinessProjectDetailEntity.class);
				listener.onSuccess(detail);
			}
		}).execute();
	}
}
