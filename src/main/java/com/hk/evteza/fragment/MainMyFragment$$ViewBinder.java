/*
 * Wires the personal-center fragment to its layout. bind finds the merchant section by id and
 * stores it in llMerchant, then attaches a click listener to each of nine views, and each listener
 * forwards the click to one handler method on the target. DebouncingOnClickListener drops a tap
 * that comes right after another, so a fast double tap does not run a handler twice.
 */
package com.hk.evteza.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;

public class MainMyFragment$$ViewBinder<T extends MainMyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. findRequiredView throws if an id is missing from the
    // layout, and its message names the field or method that needed it.
    View view;
    view = finder.findRequiredView(source, R.id.my_merchant_ll, "field 'llMerchant'");
    target.llMerchant = finder.castView(view, R.id.my_merchant_ll, "field 'llMerchant'");
    view = finder.findRequiredView(source, R.id.my_consume_tv, "method 'OnConsumeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnConsumeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_recharge_tv, "method 'OnRechargeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnRechargeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_coupon_tv, "method 'OnCouponClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnCouponClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_qrcode_tv, "method 'OnQrCodeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnQrCodeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_invite_tv, "method 'OnInviteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnInviteClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_feedback_tv, "method 'OnFeedbackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnFeedbackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_merchant_tv, "method 'OnMerchantClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnMerchantClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_others_tv, "method 'OnOthersClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnOthersClick(p0);
      }
    });
    // The top login area opens the member centre; its handler does nothing when nobody is signed
    // in.
    view = finder.findRequiredView(source, R.id.my_login_top_ll, "method 'onTopClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTopClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the listeners set in bind stay on their views.
    target.llMerchant = null;
  }
}
