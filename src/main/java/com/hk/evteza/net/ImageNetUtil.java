/*
 * Fetches images and uploads picture files through the loader library, turning its untyped
 * callbacks into typed OnLoadCompleteListener calls. loadImage can attach one memory cache that
 * getLruCache creates lazily and that every such call then shares; uploadImage posts a multipart
 * form and judges success from the parsed JSON reply.
 */
package com.hk.evteza.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.tordarex.core.cache.Cache;
import com.tordarex.core.cache.MemLruCache;
import com.tordarex.core.loader.Loader;
import com.tordarex.core.loader.net.BaseNetLoder;
import com.tordarex.core.loader.net.ImageLoader;
import com.tordarex.core.loader.net.JsonLoader;
import com.hk.evteza.utils.JsonParse;
import com.hk.evteza.utils.Utils;

import java.util.List;
import com.hk.evteza.utils.Config;

/**
 * 图片网络工具类
 */
public final class ImageNetUtil {

    /**
     * 加载图片，默认使用内存缓存
     */
    public static final void loadImage(Context context, String url, Cache cache, final OnLoadCompleteListener<Bitmap> listener) {
        loadImage(context, url, true, cache, listener);
    }

    /**
     * 加载图片
     * 
     * @param isMemCache
     *            是否使用内存缓存
     */
    public static final void loadImage(Context context, String url, boolean isMemCache, Cache cache, final OnLoadCompleteListener<Bitmap> listener) {
        // An empty url returns without starting a loader, so the listener is never called.
        if (Utils.isEmpty(url))
            return;

        BaseNetLoder loader = new ImageLoader(context);
        loader.setUrl(url).setDiskCache(cache).setLoaderListener(new Loader.LoaderListener() {

            @Override
            public void onProgress(Object tag, long curByteNum, long totalByteNum) {
            }

            @Override
            public void onCompelete(Object tag, Object result) {
                listener.onSuccess((Bitmap) result);
            }

            @Override
            public void onError(Object tag, int responseCode, String errorMessage) {
                listener.onError(tag, responseCode, errorMessage);
            }
        });
        // Only the memory cache is optional; the caller's disk cache is set in every case.
        if (isMemCache)
            loader.setMemCache(getLruCache());
        loader.execute();
    }

    /**
     * 上传图片
     */
    public static final void uploadImage(final Context context, String userId, final int imgType, final List<String> picList,
            final OnLoadCompleteListener<String> listener) {
        JsonLoader loader = new JsonLoader(context);
        loader.setUrl("NetUrls.getUploadImg()").setUrlName("上传图片");
        loader.addFormText("img_type", String.valueOf(imgType));
        loader.addFormText("user_id", userId);
        // Every path is attached under the same form key, in list order.
        if (!Utils.isEmpty(picList)) {
            String fileKey = "file";
            for (int i = 0; i < picList.size(); i++) {
                // Concatenation starts from a string, so the time and the index are joined as
                // text, not added: time 1234 and index 2 give 12342.jpg.
                String fileName = "" + System.currentTimeMillis() + i + ".jpg";
                loader.addFormFile(fileKey, fileName, picList.get(i));
            }
        }
        loader.setLoaderListener(new Loader.LoaderListener() {

            @Override
            public void onProgress(Object tag, long curByteNum, long totalByteNum) {
            }

            @Override
            public void onCompelete(Object tag, Object result) {
                String json = (String) result;
                JsonParse jp = new JsonParse(json);
                // A reply whose JSON is not successful goes to onError with the fixed code 200 and
                // the server message; on success the listener gets the message text, not the raw
                // JSON.
                if (jp.isSuccess())
                    listener.onSuccess(jp.getMsg());
                else
                    listener.onError(tag, 200, jp.getMsg());
            }

            @Override
            public void onError(Object tag, int responseCode, String errorMessage) {
                listener.onError(tag, responseCode, errorMessage);
            }
        });
        loader.execute();
    }

    private volatile static MemLruCache<String, byte[]> mMemoryCache = null;

    /**
     * Synchronized, with a volatile field, so concurrent first calls create only one cache and
     * every thread sees that instance.
     */
    private static synchronized MemLruCache<String, byte[]> getLruCache() {
        if (mMemoryCache == null) {
            mMemoryCache = new MemLruCache<String, byte[]>(Config.DEFAULT_MEM_CACHE_SIZE) {

                @Override
                protected int sizeOf(String key, byte[] value) {
                    // Entries weigh whole kibibytes rounded down, with a floor of 1: 3000 bytes
                    // weighs 2 and 500 bytes weighs 1 instead of 0, so small images still count.
                    int bitmapSize = value.length / 1024;
                    return bitmapSize == 0 ? 1 : bitmapSize;
                }
            };
        }
        return mMemoryCache;
    }

}
