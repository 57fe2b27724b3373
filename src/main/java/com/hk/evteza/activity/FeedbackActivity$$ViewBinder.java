/*
 * Connects FeedbackActivity's edtContent field to the view with id feedback_content_edt on bind,
 * failing through findRequiredView if the layout lacks it, and clears the field on unbind.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.hk.evteza.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_content_edt, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.feedback_content_edt, "field 'edtContent'");
  }

  @Override public void unbind(T target) {
    target.edtContent = null;
  }
}
