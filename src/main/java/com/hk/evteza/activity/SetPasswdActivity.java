/*
 * Final step of a phone-based password reset: takes the phone and verification code from the
 * launch intent, checks the two typed passwords, and sends the new password with them to
 * AccountNetUtil.changePassWordByPhone. The set button stays disabled while that request runs, and
 * the screen closes on either reply.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.hk.evteza.R;
import com.hk.evteza.net.AccountNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.TitleView;

public class SetPasswdActivity extends BaseActivity {

	private static final String PHONE = "PHONE";
	private static final String CODE = "CODE";
	String mPhone, mCode;
	@Bind(R.id.setpwd_pwd1_edt)
	EditText edtPwd1;
	@Bind(R.id.setpwd_pwd2_edt)
	EditText edtPwd2;
	@Bind(R.id.setpwd_set_btn)
	Button btnSet;

	/**
	 * Launching through here puts the extras under the PHONE and CODE keys that initIntentParams
	 * reads back.
	 */
	public static void startActivity(Context context, String phone, String code) {
		Intent intent = new Intent(context, SetPasswdActivity.class);
		intent.putExtra(PHONE, phone);
		intent.putExtra(CODE, code);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setpasswd);

		initIntentParams();
		initTitle((TitleView) getTitleView());
		initContent();
	}

	private void initIntentParams() {
		mPhone = getIntent().getStringExtra(PHONE);
		mCode = getIntent().getStringExtra(CODE);
	}

	private void initTitle(TitleView title) {
		title.setTitle("设置密码");
	}

	private void initContent() {
	}

	@OnClick(R.id.setpwd_set_btn)
	void OnSetClick(View v) {
		String strPwd1 = edtPwd1.getText().toString();
		String strPwd2 = edtPwd2.getText().toString();
		// The checks run in the order empty, format, match, and the first failure shows a toast
		// and returns; a pair where one side is empty reports only emptiness, even though the two
		// also differ.
		if (Utils.isEmpty(strPwd1) || Utils.isEmpty(strPwd2)) {
			displayToast("密码不能为空");
			return;
		}
		if (!Utils.isValidPwd(strPwd1)) {
			displayToast("请输入大小写字母、数字、下划线组成的6-32位密码");
			return;
		}
		if (!strPwd1.equals(strPwd2)) {
			displayToast("输入的密码不一致");
			return;
		}
		// Disabling the button blocks a second request while this one is pending; both callbacks
		// re-enable it before finishing.
		btnSet.setEnabled(false);
		AccountNetUtil.changePassWordByPhone(this, mPhone, mCode, strPwd1, new OnLoadCompleteListener<String>() {

			@Override
			public void onSuccess(String msg) {
				btnSet.setEnabled(true);
				displayToast(msg);
				finish();
			}

			@Override
			public void onError(Object tag, int errcode, String errmsg) {
				btnSet.setEnabled(true);
				displayToast(errmsg);
				finish();
			}
		});
	}

}
