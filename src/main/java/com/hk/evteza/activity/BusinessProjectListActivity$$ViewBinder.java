/*
 * Stores BusinessProjectListActivity's pull-to-refresh list in its field. findRequiredView means
 * the id must exist in the layout.
 */
package com.hk.evteza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hk.evteza.R;

public class BusinessProjectListActivity$$ViewBinder<T extends BusinessProjectListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
  }

  /**
   * Clears the bound field.
   */
  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
  }
}
