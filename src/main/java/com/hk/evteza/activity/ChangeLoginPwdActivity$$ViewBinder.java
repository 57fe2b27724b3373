/*
 * Wires ChangeLoginPwdActivity's layout to its fields: bind looks up each view by resource id,
 * casts it into the matching field of the target, and puts a click handler on the confirm button
 * that forwards to OnConfrimClick. unbind nulls the same five fields.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;
import com.hk.evteza.views.CheckTextView;

public class ChangeLoginPwdActivity$$ViewBinder<T extends ChangeLoginPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source, and castView fails when the view
   * is not the field's type. The quoted text names the field in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.changepwd_oldpwd_edt, "field 'edtOldPwd'");
    target.edtOldPwd = finder.castView(view, R.id.changepwd_oldpwd_edt, "field 'edtOldPwd'");
    view = finder.findRequiredView(source, R.id.changepwd_newpwd1_edt, "field 'edtNewPwd1'");
    target.edtNewPwd1 = finder.castView(view, R.id.changepwd_newpwd1_edt, "field 'edtNewPwd1'");
    view = finder.findRequiredView(source, R.id.changepwd_newpwd2_edt, "field 'edtNewPwd2'");
    target.edtNewPwd2 = finder.castView(view, R.id.changepwd_newpwd2_edt, "field 'edtNewPwd2'");
    view = finder.findRequiredView(source, R.id.changepwd_display_pwd_chk, "field 'chkDisplayPwd'");
    target.chkDisplayPwd = finder.castView(view, R.id.changepwd_display_pwd_chk, "field 'chkDisplayPwd'");
    view = finder.findRequiredView(source, R.id.changepwd_confirm_btn, "field 'btnConfirm' and method 'OnConfrimClick'");
    target.btnConfirm = finder.castView(view, R.id.changepwd_confirm_btn, "field 'btnConfirm'");
    // The debouncing listener drops rapid repeat taps, so a burst of taps does not queue several
    // OnConfrimClick calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnConfrimClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.edtOldPwd = null;
    target.edtNewPwd1 = null;
    target.edtNewPwd2 = null;
    target.chkDisplayPwd = null;
    target.btnConfirm = null;
  }
}
