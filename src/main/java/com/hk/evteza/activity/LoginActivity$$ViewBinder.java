/*
 * Binds LoginActivity's account, password and login button fields and attaches debouncing click
 * listeners. The login button calls onLoginClick, and the forgot-password and register views call
 * their own handlers. Unbind clears the three fields.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_username_edt, "field 'edtAccount'");
    target.edtAccount = finder.castView(view, R.id.login_username_edt, "field 'edtAccount'");
    view = finder.findRequiredView(source, R.id.login_passwd_edt, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.login_passwd_edt, "field 'edtPwd'");
    // Lookup fails when a required id is missing from the layout, and the message names the field
    // and method involved.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'btnLogin' and method 'onLoginClick'");
    target.btnLogin = finder.castView(view, R.id.login_btn, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    // This view and the register view are looked up only to attach listeners; the activity keeps
    // no field for either, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.login_forgetmm_tv, "method 'OnForgetPasswdClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnForgetPasswdClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_regist_tv, "method 'OnRegistClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnRegistClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.edtAccount = null;
    target.edtPwd = null;
    target.btnLogin = null;
  }
}
