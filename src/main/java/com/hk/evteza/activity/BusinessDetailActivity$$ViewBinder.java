/*
 * Connects BusinessDetailActivity to its layout. It stores the pull-to-refresh list in the
 * activity's field and sends taps on the recharge button to OnRechargeClick through a debouncing
 * listener.
 */
package com.hk.evteza.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;

public class BusinessDetailActivity$$ViewBinder<T extends BusinessDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.merchant_detail_recharge_btn, "method 'OnRechargeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnRechargeClick(p0);
      }
    });
  }

  /**
   * Only the list field is cleared. The click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
  }
}
