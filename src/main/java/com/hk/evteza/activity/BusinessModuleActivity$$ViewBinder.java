/*
 * Connects BusinessModuleActivity's four menu views to its click handlers. Each of
 * merchant_recharge_verify_tv, merchant_coupon_verify_tv, merchant_consume_record_tv and
 * merchant_use_coupon_record_tv gets a debouncing listener that calls the matching method.
 * findRequiredView is used for each, so all four ids must exist in the layout.
 */
package com.hk.evteza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;

public class BusinessModuleActivity$$ViewBinder<T extends BusinessModuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.merchant_recharge_verify_tv, "method 'OnRechargeVerifyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnRechargeVerifyClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.merchant_coupon_verify_tv, "method 'OnCouponVerifyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnCouponVerifyClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.merchant_consume_record_tv, "method 'OnConsumeRecordClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnConsumeRecordClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.merchant_use_coupon_record_tv, "method 'OnUseCouponRecordClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnUseCouponRecordClick(p0);
      }
    });
  }

  /**
   * Empty, because no fields are bound. Only listeners are set in bind.
   */
  @Override public void unbind(T target) {
  }
}
