/*
 * Requests the city list with no post body and gives it to the listener as AreaEntity objects;
 * transport failures go straight to the listener's onError.
 */
package com.hk.evteza.net;

import android.content.Context;

import com.tordarex.core.loader.Loader;
import com.tordarex.core.loader.net.JsonLoader;
import com.hk.evteza.entity.AreaEntity;
import com.hk.evteza.utils.JsonParse;
import com.hk.evteza.utils.NetUrls;

import java.util.List;

public final class AreaNetUtil
{
	public static final void getCityList(final Context context,final OnLoadCompleteListener<List<AreaEntity>> listener)
	{//获取城市列表
		new JsonLoader(context)
		.setUrl(NetUrls.getQryCities())
		.setUrlName("获取城市列表")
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
				final List<AreaEntity> listData = jp.getList(AreaEntity.class);
				// No token or success-flag check is made here: a null list from the parser is the
				// only failure test, reported with code 200 and the server message.
				if(listData == null)
				{
					listener.onError(tag, 200, jp.getMsg());
					return;
				}
				listener.onSuccess(listData);
			}
		})
		.execute();
	}

}
