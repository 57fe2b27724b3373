/*
 * Binds WebViewActivity's webView field to the layout view with id webview, casts it to WebView,
 * and clears the field on unbind.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.hk.evteza.R;

public class WebViewActivity$$ViewBinder<T extends com.hk.evteza.activity.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
