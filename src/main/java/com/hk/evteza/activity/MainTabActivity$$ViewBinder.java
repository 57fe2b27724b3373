/*
 * ButterKnife binder that fills MainTabActivity's three @Bind fields from the inflated view and
 * clears them on unbind. findRequiredView fails with the quoted field name in its message when an
 * id is absent, and castView converts the found view to the field's type.
 */
package com.hk.evteza.activity;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.hk.evteza.R;

public class MainTabActivity$$ViewBinder<T extends com.hk.evteza.activity.MainTabActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
		target.mTabHost = finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
		view = finder.findRequiredView(source, R.id.realtabcontent, "field 'realtabcontent'");
		target.realtabcontent = finder.castView(view, R.id.realtabcontent, "field 'realtabcontent'");
		view = finder.findRequiredView(source, R.id.home, "field 'rbtnHome'");
		target.rbtnHome = finder.castView(view, R.id.home, "field 'rbtnHome'");
	}

	@Override
	public void unbind(T target) {
		// Only the view references are cleared, so the activity does not keep views alive after
		// unbinding.
		target.mTabHost = null;
		target.realtabcontent = null;
		target.rbtnHome = null;
	}
}
