package com.hk.evteza.net;

/**
 * 网络加载完成监听
 */
public interface OnLoadCompleteListener<T> {

    /**
     * 加载完成
     */
    void onSuccess(T content);

    /**
     * 加载错误
     */
    void onError(Object tag, int responseCode, String message);

}
