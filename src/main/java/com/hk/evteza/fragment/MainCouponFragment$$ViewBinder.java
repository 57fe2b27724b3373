/*
 * Wires a coupon fragment's layout into its fields: bind looks up the pull-to-refresh list and the
 * loading bar by id, casts them and stores them on the target, and unbind sets both fields back to
 * null.
 */
package com.hk.evteza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.hk.evteza.R;
import com.hk.evteza.views.MyProgressBar;
import com.hk.evteza.views.MyPullToRefreshListView;

public class MainCouponFragment$$ViewBinder<T extends MainCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail with an error naming the field.
    view = finder.findRequiredView(source, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (MyPullToRefreshListView) finder.castView(view, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'progressBar'");
    target.progressBar = (MyProgressBar) finder.castView(view, R.id.loading, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.progressBar = null;
  }
}
