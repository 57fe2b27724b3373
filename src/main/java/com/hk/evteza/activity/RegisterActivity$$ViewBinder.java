/*
 * Looks up each view of the registration screen by resource id, casts it to the type of the
 * matching field on the RegisterActivity target and stores it there, and gives four of those views
 * debounced click listeners that forward taps to the target's handler methods. bind needs the
 * inflated layout, since every view is searched for in source, and findRequiredView fails if an id
 * is absent. unbind clears the stored view fields but leaves the listeners on the views. Each
 * description string names the field or method, so a failed lookup or cast reports which binding
 * broke.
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
import com.hk.evteza.views.CheckImage;
import com.hk.evteza.views.MyProgressBar;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Order matters only within a pair: each view is found once, cast into its field, and then, for
   * buttons, reused for the listener, so the local view must not be reassigned in between.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.regist_setphone_ll, "field 'llSetPhone'");
    target.llSetPhone = (LinearLayout) finder.castView(view, R.id.regist_setphone_ll, "field 'llSetPhone'");
    view = finder.findRequiredView(source, R.id.regist_setcode_ll, "field 'llSetVerifyCode'");
    target.llSetVerifyCode = (LinearLayout) finder.castView(view, R.id.regist_setcode_ll, "field 'llSetVerifyCode'");
    view = finder.findRequiredView(source, R.id.regist_setpasswd_ll, "field 'llSetPassWord'");
    target.llSetPassWord = (LinearLayout) finder.castView(view, R.id.regist_setpasswd_ll, "field 'llSetPassWord'");
    view = finder.findRequiredView(source, R.id.regist_setphone_tv, "field 'tvSetPhone'");
    target.tvSetPhone = (TextView) finder.castView(view, R.id.regist_setphone_tv, "field 'tvSetPhone'");
    view = finder.findRequiredView(source, R.id.regist_setvcode_tv, "field 'tvSetVCode'");
    target.tvSetVCode = (TextView) finder.castView(view, R.id.regist_setvcode_tv, "field 'tvSetVCode'");
    view = finder.findRequiredView(source, R.id.regist_setpasswd_tv, "field 'tvSetPasswd'");
    target.tvSetPasswd = (TextView) finder.castView(view, R.id.regist_setpasswd_tv, "field 'tvSetPasswd'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
    target.progressBar = (MyProgressBar) finder.castView(view, R.id.progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.regist_agree_chk, "field 'chkAgree'");
    target.chkAgree = (CheckImage) finder.castView(view, R.id.regist_agree_chk, "field 'chkAgree'");
    // A single lookup serves both the btnGetVCode field and the OnGetVCodeClick listener, which is
    // why the description names both.
    view = finder.findRequiredView(source, R.id.regist_getvcode_btn, "field 'btnGetVCode' and method 'OnGetVCodeClick'");
    target.btnGetVCode = (Button) finder.castView(view, R.id.regist_getvcode_btn, "field 'btnGetVCode'");
    // DebouncingOnClickListener ignores taps that arrive before the previous click has been
    // handled, so a quick double tap still calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnGetVCodeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.regist_telphone_edt, "field 'edtTelphone'");
    target.edtTelphone = (EditText) finder.castView(view, R.id.regist_telphone_edt, "field 'edtTelphone'");
    view = finder.findRequiredView(source, R.id.regist_invitedcode_edt, "field 'edtInvitedCode'");
    target.edtInvitedCode = (EditText) finder.castView(view, R.id.regist_invitedcode_edt, "field 'edtInvitedCode'");
    view = finder.findRequiredView(source, R.id.regist_verifycode_edt, "field 'edtVerifyCode'");
    target.edtVerifyCode = (EditText) finder.castView(view, R.id.regist_verifycode_edt, "field 'edtVerifyCode'");
    view = finder.findRequiredView(source, R.id.regist_submitvcode_btn, "field 'btnSubmitVCode' and method 'OnSubmitVCodeClick'");
    target.btnSubmitVCode = (Button) finder.castView(view, R.id.regist_submitvcode_btn, "field 'btnSubmitVCode'");
    // Same debounced forwarding as above, here to OnSubmitVCodeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSubmitVCodeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.regist_firstpwd_edt, "field 'edtFirstPwd'");
    target.edtFirstPwd = (EditText) finder.castView(view, R.id.regist_firstpwd_edt, "field 'edtFirstPwd'");
    view = finder.findRequiredView(source, R.id.regist_secondpwd_edt, "field 'edtSecondPwd'");
    target.edtSecondPwd = (EditText) finder.castView(view, R.id.regist_secondpwd_edt, "field 'edtSecondPwd'");
    view = finder.findRequiredView(source, R.id.regist_submitregist_btn, "field 'btnSubmitRegist' and method 'OnSubmitRegistClick'");
    target.btnSubmitRegist = (Button) finder.castView(view, R.id.regist_submitregist_btn, "field 'btnSubmitRegist'");
    // Debounced forwarding to OnSubmitRegistClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSubmitRegistClick(p0);
      }
    });
    // The protocol text is bound only to a listener and has no field on the target, so it does not
    // appear in unbind.
    view = finder.findRequiredView(source, R.id.regist_userprotocol_tv, "method 'OnUserProtocolClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnUserProtocolClick(p0);
      }
    });
  }

  /**
   * Nulls all 16 view fields set in bind; the click listeners stay attached to the views and still
   * hold the target.
   */
  @Override public void unbind(T target) {
    target.llSetPhone = null;
    target.llSetVerifyCode = null;
    target.llSetPassWord = null;
    target.tvSetPhone = null;
    target.tvSetVCode = null;
    target.tvSetPasswd = null;
    target.progressBar = null;
    target.chkAgree = null;
    target.btnGetVCode = null;
    target.edtTelphone = null;
    target.edtInvitedCode = null;
    target.edtVerifyCode = null;
    target.btnSubmitVCode = null;
    target.edtFirstPwd = null;
    target.edtSecondPwd = null;
    target.btnSubmitRegist = null;
  }
}
