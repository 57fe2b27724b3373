/*
 * Connects SetPasswdActivity's two password fields and its set button to the views in the inflated
 * layout, and routes button clicks to OnSetClick; unbind clears the same three fields.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;

public class SetPasswdActivity$$ViewBinder<T extends com.hk.evteza.activity.SetPasswdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.setpwd_pwd1_edt, "field 'edtPwd1'");
    target.edtPwd1 = finder.castView(view, R.id.setpwd_pwd1_edt, "field 'edtPwd1'");
    view = finder.findRequiredView(source, R.id.setpwd_pwd2_edt, "field 'edtPwd2'");
    target.edtPwd2 = finder.castView(view, R.id.setpwd_pwd2_edt, "field 'edtPwd2'");
    view = finder.findRequiredView(source, R.id.setpwd_set_btn, "field 'btnSet' and method 'OnSetClick'");
    target.btnSet = finder.castView(view, R.id.setpwd_set_btn, "field 'btnSet'");
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before they reach
    // OnSetClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnSetClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.edtPwd1 = null;
    target.edtPwd2 = null;
    target.btnSet = null;
  }
}
