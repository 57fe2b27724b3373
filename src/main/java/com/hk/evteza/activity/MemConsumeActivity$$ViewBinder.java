/*
 * ButterKnife binder that assigns MemConsumeActivity's pull-to-refresh list and project-name view
 * and nulls both on unbind. findRequiredView fails with the quoted field name when the layout
 * lacks either id.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hk.evteza.R;
import com.hk.evteza.views.MyPullToRefreshListView;

public class MemConsumeActivity$$ViewBinder<T extends com.hk.evteza.activity.MemConsumeActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
		target.mPullToRefreshListView = finder.castView(view, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
		view = finder.findRequiredView(source, R.id.mem_consume_projectname_tv, "field 'tvProjectName'");
		target.tvProjectName = finder.castView(view, R.id.mem_consume_projectname_tv, "field 'tvProjectName'");
	}

	@Override
	public void unbind(T target) {
		target.mPullToRefreshListView = null;
		target.tvProjectName = null;
	}
}
