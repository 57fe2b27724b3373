// Stand-in for the Umeng share SDK's listener: told how a ShareAction ended.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    public void onResult(SHARE_MEDIA platform);

    public void onError(SHARE_MEDIA platform, Throwable t);

    public void onCancel(SHARE_MEDIA platform);
}
