/*
 * Sends a feedback body as JSON with the current account's token in a request header, and reports
 * the result through an OnLoadCompleteListener. Without a logged-in account no request is made.
 * The reply is checked for an invalid token first, then for failure; on success the account's
 * token is replaced by the one the server returns.
 */
package com.hk.evteza.net;

import android.content.Context;

import com.tordarex.core.loader.Loader;
import com.tordarex.core.loader.net.JsonLoader;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.entity.OpinionBody;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.JsonParse;
import com.hk.evteza.utils.NetUrls;

/*******************************************************************************
 * 意见反馈的请求方法类
 ******************************************************************************/
public class OpinionNetUtil {
    /**
     * 意见反馈
     * 
     * 请求的时候带着token头
     */
    public static final void addOpinion(final Context context, OpinionBody body, final OnLoadCompleteListener<String> listener) {
        final AccountEntity accout = AccountManager.getAccountEntity();
        // When no account exists the user is prompted to log in, and the listener is never called.
        if (accout == null) {
            ContextUtil.loginRemind(context);
        } else {
            new JsonLoader(context).setUrl(NetUrls.getAddOpinion()).setUrlName("新增意见反馈")
                    .setPostData(JsonParse.getJsonString(body))
                    .addHeaderProperty("Custom-Auth-Name", accout.getToken())
                    .setLoaderListener(new Loader.LoaderListener() {

                        @Override
                        public void onProgress(Object tag, long curByteNum, long totalByteNum) {
                        }

                        @Override
                        public void onCompelete(Object tag, Object result) {
                            String json = (String) result;
                            JsonParse jp = new JsonParse(json);
                            // The token check comes before the success check, so an invalid-token
                            // reply both fails the listener and opens the login screen.
                            if (jp.isTokenInvalid()) {
                                listener.onError(tag, 200, jp.getMsg());
                                IntentClassChangeUtils.startLogin(context);
                            } else if (!jp.isSuccess()) {
                                listener.onError(tag, 200, jp.getMsg());
                            } else {
                                // The stored token is replaced by the one in the reply before the
                                // listener runs, so the next request sends the new token.
                                accout.setToken(jp.get("token"));
                                listener.onSuccess(jp.getMsg());
                            }
                        }

                        @Override
                        public void onError(Object tag, int responseCode,
                                String errorMessage) {
                            listener.onError(tag, responseCode, errorMessage);
                        }
                    }).execute();
        }
    }

}
