// Stand-in for the Umeng share SDK's share builder: hands title, text and link to the system
// share sheet (Intent.ACTION_SEND) whatever the platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private Activity mActivity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String title;
    private String text;
    private String targetUrl;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    /**
     * The share sheet carries plain text only, so the picture is not sent.
     */
    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public void share() {
        // 正文后面附上链接
        String body = text == null ? "" : text;
        if (targetUrl != null) {
            body = body.length() == 0 ? targetUrl : body + "\n" + targetUrl;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        mActivity.startActivity(Intent.createChooser(intent, title));
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
