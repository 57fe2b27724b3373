// Stand-in for the Umeng share SDK's list of share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, EMAIL, SMS
}
