/*
 * Wires ChangePhoneActivity's two-panel layout to its fields. bind looks up and casts ten views
 * covering the old-phone code panel and the new-phone panel, and puts click handlers on the four
 * buttons, each forwarding to one activity method. unbind nulls the same ten fields.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. findRequiredView fails on an id missing from the source, and
   * castView fails on a view of the wrong type; the quoted field name appears in the failure
   * message. Both panels are bound at once, whichever one is visible.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_sendsmscode, "field 'llSendSmsCode'");
    target.llSendSmsCode = finder.castView(view, R.id.layout_sendsmscode, "field 'llSendSmsCode'");
    view = finder.findRequiredView(source, R.id.sendsmscode_phone_tv, "field 'tvOldPhone'");
    target.tvOldPhone = finder.castView(view, R.id.sendsmscode_phone_tv, "field 'tvOldPhone'");
    // The description names both the field and the click method because this one view serves as
    // both.
    view = finder.findRequiredView(source, R.id.sendsmscode_send_btn, "field 'btnSendCode' and method 'OnSendVCodeClick'");
    target.btnSendCode = finder.castView(view, R.id.sendsmscode_send_btn, "field 'btnSendCode'");
    // Each debouncing listener drops rapid repeat taps on its button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnSendVCodeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendsmscode_code_edt, "field 'edtVCode'");
    target.edtVCode = finder.castView(view, R.id.sendsmscode_code_edt, "field 'edtVCode'");
    view = finder.findRequiredView(source, R.id.sendsmscode_confirm_btn, "field 'btnSendConfirm' and method 'OnConfirmVCode'");
    target.btnSendConfirm = finder.castView(view, R.id.sendsmscode_confirm_btn, "field 'btnSendConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // OnConfirmVCode takes no parameter, so the clicked view is not passed on, unlike the
        // other three handlers.
        target.OnConfirmVCode();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_changephone, "field 'llChangePhone'");
    target.llChangePhone = finder.castView(view, R.id.layout_changephone, "field 'llChangePhone'");
    view = finder.findRequiredView(source, R.id.changephone_phone_edt, "field 'edtNewPhone'");
    target.edtNewPhone = finder.castView(view, R.id.changephone_phone_edt, "field 'edtNewPhone'");
    view = finder.findRequiredView(source, R.id.changephone_send_btn, "field 'btnSendCode2' and method 'OnChangePhoneSendVCodeClick'");
    target.btnSendCode2 = finder.castView(view, R.id.changephone_send_btn, "field 'btnSendCode2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnChangePhoneSendVCodeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.changephone_code_edt, "field 'edtVCode2'");
    target.edtVCode2 = finder.castView(view, R.id.changephone_code_edt, "field 'edtVCode2'");
    view = finder.findRequiredView(source, R.id.changephone_confirm_btn, "field 'btnSendConfirm2' and method 'OnChangePhoneConfirmClick'");
    target.btnSendConfirm2 = finder.castView(view, R.id.changephone_confirm_btn, "field 'btnSendConfirm2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnChangePhoneConfirmClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.llSendSmsCode = null;
    target.tvOldPhone = null;
    target.btnSendCode = null;
    target.edtVCode = null;
    target.btnSendConfirm = null;
    target.llChangePhone = null;
    target.edtNewPhone = null;
    target.btnSendCode2 = null;
    target.edtVCode2 = null;
    target.btnSendConfirm2 = null;
  }
}
