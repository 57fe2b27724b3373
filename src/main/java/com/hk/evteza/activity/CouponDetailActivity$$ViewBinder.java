/*
 * Connects a CouponDetailActivity to its layout. bind looks up the name and code labels, the QR
 * code and picture image views, and the notice web view by id, casts each one and stores it in the
 * target. unbind sets all five fields back to null.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hk.evteza.R;

public class CouponDetailActivity$$ViewBinder<T extends com.hk.evteza.activity.CouponDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a layout that lacks any one of these ids makes bind throw,
        // with that field's name in the message.
        view = finder.findRequiredView(source, R.id.coupon_name_tv, "field 'tvCouponName'");
        target.tvCouponName = (TextView) finder.castView(view, R.id.coupon_name_tv, "field 'tvCouponName'");
        view = finder.findRequiredView(source, R.id.coupon_code_tv, "field 'tvCouponCode'");
        target.tvCouponCode = (TextView) finder.castView(view, R.id.coupon_code_tv, "field 'tvCouponCode'");
        view = finder.findRequiredView(source, R.id.coupon_code_iv, "field 'ivCode'");
        target.ivCode = (ImageView) finder.castView(view, R.id.coupon_code_iv, "field 'ivCode'");
        view = finder.findRequiredView(source, R.id.coupon_pic_iv, "field 'ivPic'");
        target.ivPic = (ImageView) finder.castView(view, R.id.coupon_pic_iv, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.coupon_notice_webv, "field 'webvNotice'");
        target.webvNotice = (WebView) finder.castView(view, R.id.coupon_notice_webv, "field 'webvNotice'");
    }

    @Override
    public void unbind(T target) {
        target.tvCouponName = null;
        target.tvCouponCode = null;
        target.ivCode = null;
        target.ivPic = null;
        target.webvNotice = null;
    }
}
