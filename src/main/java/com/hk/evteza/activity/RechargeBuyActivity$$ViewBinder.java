/*
 * Connects RechargeBuyActivity's view fields to the views in a layout and sends their clicks back
 * into the activity. bind looks up ten views by resource id and casts each into the matching field
 * on the target. It attaches debounced click listeners to the three payment rows, which all go to
 * OnPaymentTypeClick, and to the confirm button, which goes to OnConfirmClick. unbind nulls the
 * same ten fields, so bind must run first and the fields cannot be used after unbind.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;
import com.hk.evteza.views.CheckImage;

public class RechargeBuyActivity$$ViewBinder<T extends RechargeBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description string when an id is absent, so every one of
   * these ids must exist in the source layout. The single local view is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_buy_iv, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.recharge_buy_iv, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.recharge_buy_money_tv, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.recharge_buy_money_tv, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.recharge_buy_proname_tv, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.recharge_buy_proname_tv, "field 'tvProName'");
    // The Alipay, bank and WeChat rows share one handler, which tells them apart by view id, so
    // each row's id must match a case in OnPaymentTypeClick.
    view = finder.findRequiredView(source, R.id.recharge_buy_zhifubao_rl, "field 'rlZhifubao' and method 'OnPaymentTypeClick'");
    target.rlZhifubao = finder.castView(view, R.id.recharge_buy_zhifubao_rl, "field 'rlZhifubao'");
    // The listener goes on the looked-up view, not the cast field. DebouncingOnClickListener drops
    // a click that arrives right after another, so a quick double tap gives one callback.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnPaymentTypeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_buy_bank_rl, "field 'rlBank' and method 'OnPaymentTypeClick'");
    target.rlBank = finder.castView(view, R.id.recharge_buy_bank_rl, "field 'rlBank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnPaymentTypeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_buy_weixin_rl, "field 'rlWeixin' and method 'OnPaymentTypeClick'");
    target.rlWeixin = finder.castView(view, R.id.recharge_buy_weixin_rl, "field 'rlWeixin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnPaymentTypeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_buy_zhifubao_chk, "field 'chkZhifubao'");
    target.chkZhifubao = finder.castView(view, R.id.recharge_buy_zhifubao_chk, "field 'chkZhifubao'");
    view = finder.findRequiredView(source, R.id.recharge_buy_bank_chk, "field 'chkBank'");
    target.chkBank = finder.castView(view, R.id.recharge_buy_bank_chk, "field 'chkBank'");
    view = finder.findRequiredView(source, R.id.recharge_buy_weixin_chk, "field 'chkWeixin'");
    target.chkWeixin = finder.castView(view, R.id.recharge_buy_weixin_chk, "field 'chkWeixin'");
    // The confirm button gets the same debounced listener, which forwards to OnConfirmClick.
    view = finder.findRequiredView(source, R.id.recharge_buy_confirm_btn, "field 'btnBuyRecharge' and method 'OnConfirmClick'");
    target.btnBuyRecharge = finder.castView(view, R.id.recharge_buy_confirm_btn, "field 'btnBuyRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnConfirmClick(p0);
        }
      });
  }

  /**
   * Clears exactly the ten fields set in bind. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvMoney = null;
    target.tvProName = null;
    target.rlZhifubao = null;
    target.rlBank = null;
    target.rlWeixin = null;
    target.chkZhifubao = null;
    target.chkBank = null;
    target.chkWeixin = null;
    target.btnBuyRecharge = null;
  }
}
