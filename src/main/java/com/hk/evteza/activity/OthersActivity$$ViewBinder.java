/*
 * Attaches OthersActivity's three click handlers (clear cache, check update, about us) to views in
 * the source. Each view gets a DebouncingOnClickListener that ignores a repeat click arriving
 * before it re-enables. It then calls the matching method on the target with the clicked view.
 */
package com.hk.evteza.activity;

import android.view.View;

import butterknife.ButterKnife;

public class OthersActivity$$ViewBinder<T extends com.hk.evteza.activity.OthersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails and names the method if the source lacks this view. The view is only
    // needed long enough to attach the listener.
    view = (View) finder.findRequiredView(source, 2131493034, "method 'OnClearCacheClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClearCacheClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, 2131493035, "method 'OnUpdateClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnUpdateClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, 2131493036, "method 'OnAboutUsClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnAboutUsClick(p0);
        }
      });
  }

  /**
   * There is nothing to clear, because no fields are bound. The listeners stay on the views.
   */
  @Override public void unbind(T target) {
  }
}
