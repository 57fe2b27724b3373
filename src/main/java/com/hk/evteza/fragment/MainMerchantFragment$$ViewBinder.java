/*
 * Connects the merchant list fragment to its layout. bind looks up the pull-to-refresh list and
 * the loading bar by id and stores them in the target's fields, and unbind clears both fields so
 * the fragment no longer holds the views.
 */
package com.hk.evteza.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.hk.evteza.R;

public class MainMerchantFragment$$ViewBinder<T extends MainMerchantFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loading, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.progressBar = null;
  }
}
