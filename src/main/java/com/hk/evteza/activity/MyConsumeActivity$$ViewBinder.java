/*
 * Binds MyConsumeActivity's pull-to-refresh list and its loading progress bar by id through
 * ButterKnife, and clears both in unbind.
 */
package com.hk.evteza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hk.evteza.R;
import com.hk.evteza.views.MyProgressBar;
import com.hk.evteza.views.MyPullToRefreshListView;

public class MyConsumeActivity$$ViewBinder<T extends MyConsumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    // The progress bar is required just like the list, so a layout without R.id.loading fails here
    // with the quoted field name in the error.
    view = finder.findRequiredView(source, R.id.loading, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loading, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.progressBar = null;
  }
}
