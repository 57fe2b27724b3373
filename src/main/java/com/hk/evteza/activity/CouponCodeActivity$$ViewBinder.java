/*
 * Connects a CouponCodeActivity to its layout by finding the QR code image view by id and storing
 * it in ivQrCode; unbind clears that field.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.hk.evteza.R;

public class CouponCodeActivity$$ViewBinder<T extends com.hk.evteza.activity.CouponCodeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws when the id is missing, and the message names ivQrCode.
        view = finder.findRequiredView(source, R.id.coupon_qrcode_iv, "field 'ivQrCode'");
        target.ivQrCode = (ImageView) finder.castView(view, R.id.coupon_qrcode_iv, "field 'ivQrCode'");
    }

    @Override
    public void unbind(T target) {
        target.ivQrCode = null;
    }
}
