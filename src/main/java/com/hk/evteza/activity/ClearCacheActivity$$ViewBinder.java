/*
 * Connects a ClearCacheActivity to its layout. The size label is stored in tvCache, and the clear
 * button, which has no field, only gets a click listener that calls OnClearClick.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;

public class ClearCacheActivity$$ViewBinder<T extends com.hk.evteza.activity.ClearCacheActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.clearcache_cursize_tv, "field 'tvCache'");
        target.tvCache = (TextView) finder.castView(view, R.id.clearcache_cursize_tv, "field 'tvCache'");
        // The button is looked up only to attach the listener, so unbind has just tvCache to
        // clear.
        view = finder.findRequiredView(source, R.id.clearcache_clear_btn, "method 'OnClearClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.OnClearClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvCache = null;
    }
}
