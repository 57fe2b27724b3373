/*
 * Loads the category list and keeps it in a static field. While Utils.isEmpty reports that cache
 * as non-empty, later calls are answered from memory with no network request.
 */
package com.hk.evteza.net;

import android.content.Context;

import com.tordarex.core.loader.Loader;
import com.tordarex.core.loader.net.JsonLoader;
import com.hk.evteza.entity.CategoryEntity;
import com.hk.evteza.net.entity.PageBody;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.JsonParse;
import com.hk.evteza.utils.NetUrls;
import com.hk.evteza.utils.Utils;

import java.util.List;

public class CategoryNetUtil
{
	/**
	 * Shared cache of the last successful category reply; it is assigned only in onCompelete below
	 * and never cleared in this class.
	 */
	private static List<CategoryEntity> categoryLst;

	public static final void loadCategoryList(final Context context, final OnLoadCompleteListener<List<CategoryEntity>> listener)
	{
		// On a cache hit the listener is called synchronously, before loadCategoryList returns,
		// whereas a miss calls back only after the request finishes.
		if(!Utils.isEmpty(categoryLst))
		{
			listener.onSuccess(categoryLst);
		}
		else
		{
			PageBody body = new PageBody();
			body.setPageIndex(1);
			// One request for page 1 with size 100: the cache holds at most those 100 entries,
			// since no later page is fetched.
			body.setPageSize(100);
			new JsonLoader(context).setUrl(NetUrls.getCategoryList()).setUrlName("种类列表").setPostData(JsonParse.getJsonString(body)).setLoaderListener(new Loader.LoaderListener()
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

					categoryLst = jp.getList(CategoryEntity.class);
					listener.onSuccess(categoryLst);
				}
			}).execute();
		}
		
	}
}
