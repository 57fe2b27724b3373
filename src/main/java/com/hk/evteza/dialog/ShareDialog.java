/*
 * Shows a grid of share targets. When one is tapped, it sends the configured title, text, link and
 * image through Umeng's ShareAction to that platform. The constructor registers the dialog as the
 * hosting BaseActivity's activity-result listener, so the context must be a BaseActivity, and
 * results are forwarded to UMShareAPI. The share action reads the fields set by the fluent setters
 * at click time. Outcomes are reported through the activity's debug toast.
 */
package com.hk.evteza.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tordarex.core.util.ContextUtil;
import com.hk.evteza.R;
import com.hk.evteza.activity.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * dialog分享弹窗
 */
public class ShareDialog extends DialogBase implements
		BaseActivity.OnActivityResultListener {

	private Context mContext;
	private String shareTitle;
	private String shareContent;
	private String shareImage;
	private String shareUrl;

	/**
	 * The Activity is cast to BaseActivity, so passing any other Activity throws
	 * ClassCastException.
	 */
	public ShareDialog(Activity context) {
		super(context);
		mContext = context;
		((BaseActivity) mContext).setOnActivityResultListener(this);
	}

	public ShareDialog setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
		return this;
	}
	public ShareDialog setShareContent(String shareContent) {
		this.shareContent = shareContent;
		return this;
	}
	public ShareDialog setShareImage(String shareImage) {
		this.shareImage = shareImage;
		return this;
	}
	public ShareDialog setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
		return this;
	}

	@Override
	public void setTitleContent() {
	}

	@Override
	public void setContainer() {
		View view = ContextUtil.getLayoutInflater(getContext()).inflate(R.layout.dialog_share, null);
		view.findViewById(R.id.share_dialog_sina_tv).setOnClickListener(viewOnClickListen);
		view.findViewById(R.id.share_dialog_weixin_tv).setOnClickListener(viewOnClickListen);
		view.findViewById(R.id.share_dialog_pengyouquan_tv).setOnClickListener(viewOnClickListen);
		view.findViewById(R.id.share_dialog_qq_tv).setOnClickListener(viewOnClickListen);
		view.findViewById(R.id.share_dialog_qqkongjian_tv).setOnClickListener(viewOnClickListen);
		view.findViewById(R.id.share_dialog_email_tv).setOnClickListener(viewOnClickListen);
		view.findViewById(R.id.share_dialog_copy_tv).setOnClickListener(viewOnClickListen);
		view.findViewById(R.id.share_dialog_message_tv).setOnClickListener(viewOnClickListen);
		view.findViewById(R.id.share_dialog_tengxunweibo_tv).setOnClickListener(viewOnClickListen);
		// Every target sends its click through the base listener to OnClickListenEvent; the cancel
		// button only dismisses.
		view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(viewOnClickListen);

		addView(view);
	}

	@Override
	public void OnClickListenEvent(View view) {
		// Stays null for cancel and for ids without a case, such as the copy and tengxunweibo
		// views, so no share starts for them.
		SHARE_MEDIA sharePlatform = null;
		switch (view.getId()) {
		case R.id.share_dialog_sina_tv://新浪
			sharePlatform = SHARE_MEDIA.SINA;
			break;
		case R.id.share_dialog_weixin_tv://微信
			sharePlatform = SHARE_MEDIA.WEIXIN;
			break;
		case R.id.share_dialog_pengyouquan_tv://微信朋友圈
			sharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
			break;
		case R.id.share_dialog_qq_tv://qq
			sharePlatform = SHARE_MEDIA.QQ;
			break;
		case R.id.share_dialog_qqkongjian_tv://qq空间
			sharePlatform = SHARE_MEDIA.QZONE;
			break;
		case R.id.share_dialog_email_tv://email
			sharePlatform = SHARE_MEDIA.EMAIL;
			break;
		case R.id.share_dialog_message_tv://message
			sharePlatform = SHARE_MEDIA.SMS;
			break;
		case R.id.btn_dialog_cancel:
			dismiss();
			break;

        default:
            break;
        }
		// The dialog stays open while sharing, and shareImage is wrapped as a UMImage from the
		// string as given.
		if (sharePlatform != null) {
			new ShareAction((Activity) mContext).setPlatform(sharePlatform)
					.setCallback(umShareListener)
					.withTitle(shareTitle)
					.withText(shareContent)
					.withTargetUrl(shareUrl)
					.withMedia(new UMImage(mContext, shareImage))
					.share();
		}
	}
	/**
	 * Each outcome is shown as a toast that names the platform.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			((BaseActivity) mContext).displayDebugToast(platform + " 分享成功啦");
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			((BaseActivity) mContext).displayDebugToast(platform + " 分享失败啦");
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			((BaseActivity) mContext).displayDebugToast(platform + " 分享取消了");
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards every result to UMShareAPI so the share SDK receives the results of the
		// platform screens it opened.
		UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
	}
}
