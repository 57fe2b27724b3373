/*
 * Connects a ChooseCityActivity to its layout. bind finds the city grid, the letter side bar and
 * the loading bar by id, casts each to its own view class and stores it in the target. unbind sets
 * the three fields back to null.
 */
package com.hk.evteza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hk.evteza.R;
import com.hk.evteza.views.HeaderGridView;
import com.hk.evteza.views.MyProgressBar;
import com.hk.evteza.views.SideBar;

public class ChooseCityActivity$$ViewBinder<T extends com.hk.evteza.activity.ChooseCityActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws when its id is missing from the source, and the message names the
        // field.
        view = finder.findRequiredView(source, R.id.choosecity_citys_gv, "field 'gvCitys'");
        target.gvCitys = (HeaderGridView) finder.castView(view, R.id.choosecity_citys_gv, "field 'gvCitys'");
        view = finder.findRequiredView(source, R.id.choosecity_sidebar, "field 'citySideBar'");
        target.citySideBar = (SideBar) finder.castView(view, R.id.choosecity_sidebar, "field 'citySideBar'");
        view = finder.findRequiredView(source, R.id.loading, "field 'progressBar'");
        target.progressBar = (MyProgressBar) finder.castView(view, R.id.loading, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        target.gvCitys = null;
        target.citySideBar = null;
        target.progressBar = null;
    }
}
