/*
 * Shows a web page in a WebView, taking the page title and URL from the launch intent. onCreate
 * reads the extras and sets the title bar. setWebView then configures the WebView and loads the
 * URL. Back key presses step through the page history before leaving the activity.
 */
package com.hk.evteza.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.hk.evteza.R;
import com.hk.evteza.views.TitleView;

public class WebViewActivity extends BaseActivity {

	private static final String TITLE = "TITLE";
	private static final String URL = "URL";
	private String title;
	private String webUrl;
	@Bind(R.id.webview)
	WebView webView;

	public static void startActivity(Context context, String title, String webUrl) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra(TITLE, title);
		intent.putExtra(URL, webUrl);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		initIntentParams();
		initTitle((TitleView) getTitleView());
		initContent();
		setWebView();
	}

	private void initIntentParams() {
		Intent intent = getIntent();
		title = intent.getStringExtra(TITLE);
		webUrl = intent.getStringExtra(URL);
	}

	private void initTitle(TitleView titleView) {
		titleView.setTitle(title);
	}

	private void initContent() {
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setWebView() {
		WebSettings seting = webView.getSettings();
		seting.setJavaScriptEnabled(true);// 支持javascript
		seting.setAllowFileAccess(true);// 允许访问文件
		seting.setBuiltInZoomControls(false);// 隐藏缩放按钮
		seting.setSupportZoom(false);// 禁止缩放
		seting.setDisplayZoomControls(false);// 不显示缩放控件
		CookieManager.getInstance().setAcceptCookie(true);

		// On KitKat and later, images load with the page. On older versions, image loading starts
		// off and onPageFinished switches it on, so images are only fetched after the page has
		// finished.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			seting.setLoadsImagesAutomatically(true);
		} else {
			seting.setLoadsImagesAutomatically(false);
		}
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView itself load every link, so navigation stays
				// inside this screen.
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (!webView.getSettings().getLoadsImagesAutomatically()) {
					webView.getSettings().setLoadsImagesAutomatically(true);
				}
				// The view is made visible 300 ms after each page finishes; the same delay follows
				// a load error.
				webView.postDelayed(new Runnable() {
					@Override
					public void run() {
						webView.setVisibility(View.VISIBLE);
					}
				}, 300);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Loading empty HTML replaces whatever the WebView showed for the failed request
				// with a blank page.
				webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
				webView.postDelayed(new Runnable() {
					@Override
					public void run() {
						webView.setVisibility(View.VISIBLE);
					}
				}, 300);
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});
		webView.loadUrl(webUrl);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is handled only on key-up and only when the WebView has history; otherwise the
		// event goes on to super.dispatchKeyEvent.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
				&& webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
