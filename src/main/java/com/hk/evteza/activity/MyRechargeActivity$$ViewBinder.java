/*
 * Connects MyRechargeActivity's pull-to-refresh list and progress bar fields to views in the given
 * source, and clears both fields again on unbind.
 */
package com.hk.evteza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hk.evteza.R;

public class MyRechargeActivity$$ViewBinder<T extends com.hk.evteza.activity.MyRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the source lacks this id. castView then
    // checks that the view matches the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (com.hk.evteza.views.MyPullToRefreshListView) finder.castView(view, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    view = (View) finder.findRequiredView(source, R.id.loading, "field 'progressBar'");
    target.progressBar = (com.hk.evteza.views.MyProgressBar) finder.castView(view, R.id.loading, "field 'progressBar'");
  }

  /**
   * Nulling the fields drops the target's references to the views, so the target must not use them
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.progressBar = null;
  }
}
