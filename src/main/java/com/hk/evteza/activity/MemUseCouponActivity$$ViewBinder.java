/*
 * ButterKnife binder that sets MemUseCouponActivity's only bound view, the pull-to-refresh list,
 * and nulls it on unbind. A missing id makes findRequiredView fail with the quoted field name.
 */
package com.hk.evteza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hk.evteza.R;
import com.hk.evteza.views.MyPullToRefreshListView;

public class MemUseCouponActivity$$ViewBinder<T extends com.hk.evteza.activity.MemUseCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
  }

  @Override
  public void unbind(T target) {
    target.mPullToRefreshListView = null;
  }
}
