package com.hk.evteza.net;

/**
 * 包含两个返回类型
 */
public interface OnLoadCompleteListenerEx<T1, T2> {
    /**
     * 加载完成
     */
    void onSuccess(T1 content, T2 content2);

    /**
     * 加载错误
     */
    void onError(Object tag, int responseCode, String message);
}
