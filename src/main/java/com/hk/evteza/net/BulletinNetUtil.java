/*
 * Loads the home-page image entries and a paged bulletin list. Each method builds a JsonLoader,
 * attaches an anonymous listener and executes it. The reply is parsed with JsonParse and checked
 * in a fixed order: an invalid token reports an error and opens the login screen, a false success
 * flag reports the server message, and only then is data extracted and passed to onSuccess.
 * Failures found in the JSON body use code 200 because the HTTP exchange itself completed.
 */
package com.hk.evteza.net;

import android.content.Context;

import com.tordarex.core.loader.Loader;
import com.tordarex.core.loader.net.JsonLoader;
import com.hk.evteza.entity.BulletinEntity;
import com.hk.evteza.entity.BulletinListEntity;
import com.hk.evteza.entity.ImageEntity;
import com.hk.evteza.net.entity.PageBody;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.JsonParse;
import com.hk.evteza.utils.NetUrls;

import java.util.List;

public class BulletinNetUtil
{
	public static final void loadBilltImagesList(final Context context,final OnLoadCompleteListener<List<ImageEntity>> listener)
	{//获取首页列表
		new JsonLoader(context)
		.setUrl(NetUrls.getBilltImagesList())
		.setUrlName("获取首页图片列表")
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
				// Checked first so that an invalid token both reports the error and redirects to
				// login; the return skips the later checks.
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
				final List<ImageEntity> listData = jp.getList(ImageEntity.class);
				listener.onSuccess(listData);
			}
		})
		.execute();
	}
	
	public static final void loadBulletinInfoList(final Context context, PageBody body,final OnLoadCompleteListener<List<BulletinEntity>> listener)
	{//获取消息列表
		// The PageBody is serialized to JSON as the request body, so the caller's page index and
		// size decide which slice of bulletins comes back.
		new JsonLoader(context)
		.setUrl(NetUrls.getBulletinListInfo())
		.setPostData(JsonParse.getJsonString(body))
		.setUrlName("获取消息列表")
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

				// The list sits inside a BulletinListEntity wrapper, and only its getDataList
				// result reaches the listener.
				BulletinListEntity entity = jp.getDataObject(BulletinListEntity.class);
				listener.onSuccess(entity.getDataList());
			}
		})
		.execute();
	}
}
