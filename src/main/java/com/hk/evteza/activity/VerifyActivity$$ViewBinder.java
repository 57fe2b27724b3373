/*
 * Binds VerifyActivity's mPullToRefreshListView field to the layout view with id
 * PullToRefreshListView, casts it to MyPullToRefreshListView, and nulls the field on unbind.
 */
package com.hk.evteza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hk.evteza.R;
import com.hk.evteza.views.MyPullToRefreshListView;

public class VerifyActivity$$ViewBinder<T extends com.hk.evteza.activity.VerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (MyPullToRefreshListView) finder.castView(view, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
  }
}
