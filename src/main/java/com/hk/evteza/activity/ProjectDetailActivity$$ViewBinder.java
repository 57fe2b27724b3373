/*
 * Binds six ProjectDetailActivity fields to views in the source: the image banner, the two price
 * texts, the business name, the address and the notice WebView. It also sends the recharge
 * button's clicks to OnRechargeClick. Every lookup uses findRequiredView, and fields also go
 * through castView. A missing id, or a field view of the wrong type, therefore fails at bind time
 * with the quoted field or method name.
 */
package com.hk.evteza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hk.evteza.R;

public class ProjectDetailActivity$$ViewBinder<T extends com.hk.evteza.activity.ProjectDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The banner is cast to ConvenientBanner, so the layout view with this id must be that class
    // or a subclass.
    view = (View) finder.findRequiredView(source, R.id.prodetail_banner_view, "field 'viewBanner'");
    target.viewBanner = (com.bigkoo.convenientbanner.ConvenientBanner) finder.castView(view, R.id.prodetail_banner_view, "field 'viewBanner'");
    view = (View) finder.findRequiredView(source, R.id.prodetail_discount_price_tv, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = (android.widget.TextView) finder.castView(view, R.id.prodetail_discount_price_tv, "field 'tvDiscountPrice'");
    view = (View) finder.findRequiredView(source, R.id.prodetail_market_price_tv, "field 'tvMarketPrice'");
    target.tvMarketPrice = (android.widget.TextView) finder.castView(view, R.id.prodetail_market_price_tv, "field 'tvMarketPrice'");
    view = (View) finder.findRequiredView(source, R.id.prodetail_business_name_tv, "field 'tvBusiName'");
    target.tvBusiName = (android.widget.TextView) finder.castView(view, R.id.prodetail_business_name_tv, "field 'tvBusiName'");
    view = (View) finder.findRequiredView(source, R.id.prodetail_addr_tv, "field 'tvAddr'");
    target.tvAddr = (android.widget.TextView) finder.castView(view, R.id.prodetail_addr_tv, "field 'tvAddr'");
    view = (View) finder.findRequiredView(source, R.id.prodetail_notice_webv, "field 'webvNotice'");
    target.webvNotice = (android.webkit.WebView) finder.castView(view, R.id.prodetail_notice_webv, "field 'webvNotice'");
    // The button is not stored in a field. Only its debounced listener refers to the target,
    // calling OnRechargeClick with the clicked view.
    view = (View) finder.findRequiredView(source, 2131493038, "method 'OnRechargeClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnRechargeClick(p0);
        }
      });
  }

  /**
   * Only the six fields are nulled. The click listener set in bind stays on the button and keeps
   * its reference to the target.
   */
  @Override public void unbind(T target) {
    target.viewBanner = null;
    target.tvDiscountPrice = null;
    target.tvMarketPrice = null;
    target.tvBusiName = null;
    target.tvAddr = null;
    target.webvNotice = null;
  }
}
