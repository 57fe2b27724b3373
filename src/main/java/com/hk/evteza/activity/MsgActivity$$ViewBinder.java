/*
 * Connects MsgActivity's pull-to-refresh list field to its layout view through ButterKnife: bind
 * looks the view up by id and casts it, and unbind clears the field.
 */
package com.hk.evteza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hk.evteza.R;
import com.hk.evteza.views.MyPullToRefreshListView;

public class MsgActivity$$ViewBinder<T extends MsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so bind fails when the layout lacks this id, and the quoted field
    // name labels that failure.
    view = finder.findRequiredView(source, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
  }

  @Override
  public void unbind(T target) {
    target.mPullToRefreshListView = null;
  }
}
