/*
 * Connects the home header layout to its fragment. bind stores the banner in the target's field
 * and attaches a click listener to each of five category tiles; every listener forwards the tapped
 * view to onCateClick, which tells them apart by id. unbind clears only the banner field, and the
 * listeners stay on their views.
 */
package com.hk.evteza.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hk.evteza.R;

public class MainHomeFragment$$ViewBinder<T extends MainHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail with a message naming the field or method.
    view = finder.findRequiredView(source, R.id.home_banner_view, "field 'viewBanner'");
    target.viewBanner = (ConvenientBanner) finder.castView(view, R.id.home_banner_view, "field 'viewBanner'");
    view = finder.findRequiredView(source, R.id.home_cosmetology_ll, "method 'onCateClick'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCateClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_hairdress_ll, "method 'onCateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCateClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_manicure_ll, "method 'onCateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCateClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_plastic_ll, "method 'onCateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCateClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_vip_ll, "method 'onCateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCateClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewBanner = null;
  }
}
