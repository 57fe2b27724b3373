/*
 * Binds GalleryActivity's grid, bottom bar and two label fields to their layout ids, and makes a
 * click on the bottom bar call onPopupWindow through a debouncing listener; unbind clears the four
 * fields.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gallery_content_gv, "field 'gvContent'");
    target.gvContent = finder.castView(view, R.id.gallery_content_gv, "field 'gvContent'");
    // The bottom bar is both a field and a click target, so its listener is set on the view just
    // found, before the next lookup reuses the variable.
    view = finder.findRequiredView(source, R.id.gallery_bottom_rl, "field 'rlBottom' and method 'onPopupWindow'");
    target.rlBottom = finder.castView(view, R.id.gallery_bottom_rl, "field 'rlBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPopupWindow();
      }
    });
    view = finder.findRequiredView(source, R.id.gallery_choose_dir_tv, "field 'tvChooseDir'");
    target.tvChooseDir = finder.castView(view, R.id.gallery_choose_dir_tv, "field 'tvChooseDir'");
    view = finder.findRequiredView(source, R.id.gallery_total_count_tv, "field 'tvPicCount'");
    target.tvPicCount = finder.castView(view, R.id.gallery_total_count_tv, "field 'tvPicCount'");
  }

  @Override public void unbind(T target) {
    target.gvContent = null;
    target.rlBottom = null;
    target.tvChooseDir = null;
    target.tvPicCount = null;
  }
}
