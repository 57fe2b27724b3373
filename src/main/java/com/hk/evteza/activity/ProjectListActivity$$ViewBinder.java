/*
 * Connects ProjectListActivity's fields to the views in its inflated layout and routes three
 * clicks to its handler methods. bind looks each view up by id and casts it to the field's type.
 * It attaches a click listener where a method is named. unbind clears the same six fields so the
 * activity no longer holds those views.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;
import com.hk.evteza.views.MyPullToRefreshListView;

public class ProjectListActivity$$ViewBinder<T extends ProjectListActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string names the field, and any handler method, in the error ButterKnife
		// raises when the layout has no view with this id.
		view = finder.findRequiredView(source, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
		target.mPullToRefreshListView = finder.castView(view, R.id.PullToRefreshListView, "field 'mPullToRefreshListView'");
		view = finder.findRequiredView(source, R.id.project_list_filter_ll, "field 'llFilter' and method 'onFilterClick'");
		target.llFilter = finder.castView(view, R.id.project_list_filter_ll, "field 'llFilter'");
		// The debouncing listener drops extra taps that land before the first one has been
		// handled, so onFilterClick runs once per burst of taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFilterClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.project_list_cate_ll, "field 'llCate' and method 'onCateClick'");
		target.llCate = finder.castView(view, R.id.project_list_cate_ll, "field 'llCate'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCateClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.content_bg, "field 'viewBg'");
		// viewBg is declared as a plain View, so it is assigned without a cast.
		target.viewBg = view;
		view = finder.findRequiredView(source, R.id.project_list_cate_tv, "field 'tvCategory'");
		target.tvCategory = finder.castView(view, R.id.project_list_cate_tv, "field 'tvCategory'");
		view = finder.findRequiredView(source, R.id.project_list_recharge_btn, "field 'btnRecharge' and method 'onRechargeClick'");
		target.btnRecharge = finder.castView(view, R.id.project_list_recharge_btn, "field 'btnRecharge'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRechargeClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mPullToRefreshListView = null;
		target.llFilter = null;
		target.llCate = null;
		target.viewBg = null;
		target.tvCategory = null;
		target.btnRecharge = null;
	}
}
