/*
 * Wires ForgetPasswdActivity's four view fields to their layout ids. It hooks the send and submit
 * buttons to OnSendClick and OnSubmitClick through debouncing listeners, which drop a repeat click
 * that arrives before the previous one has been handled.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;

public class ForgetPasswdActivity$$ViewBinder<T extends ForgetPasswdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forgetpwd_phone_edt, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.forgetpwd_phone_edt, "field 'edtPhone'");
    // The same view object is both the field and the click source, so its listener is attached
    // right after the cast, before the variable is reused.
    view = finder.findRequiredView(source, R.id.forgetpwd_send_btn, "field 'btnSend' and method 'OnSendClick'");
    target.btnSend = finder.castView(view, R.id.forgetpwd_send_btn, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnSendClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetpwd_vcode_edt, "field 'edtVCode'");
    target.edtVCode = finder.castView(view, R.id.forgetpwd_vcode_edt, "field 'edtVCode'");
    view = finder.findRequiredView(source, R.id.forgetpwd_submit_btn, "field 'btnSubmit' and method 'OnSubmitClick'");
    target.btnSubmit = finder.castView(view, R.id.forgetpwd_submit_btn, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnSubmitClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.edtPhone = null;
    target.btnSend = null;
    target.edtVCode = null;
    target.btnSubmit = null;
  }
}
