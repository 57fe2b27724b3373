/*
 * Member centre screen showing the logged-in account's login name, nickname and phone number,
 * passed through Utils.getHiddenPhone. Rows open edit screens and a button logs out. Content is
 * refilled in onResume, so values changed on a child screen appear when the user returns.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hk.evteza.R;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.TitleView;

public class MemCenterActivity extends BaseActivity {

	public static void startActivity(Context context) {
		Intent intent = new Intent(context, MemCenterActivity.class);
		context.startActivity(intent);
	}

	@Bind(R.id.memcenter_username_tv)
	TextView tvUserName;
	@Bind(R.id.memcenter_nickname_tv)
	TextView tvNickName;
	@Bind(R.id.memcenter_phone_tv)
	TextView tvPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mem_center);
		initTitle((TitleView) getTitleView());
	}

	@Override
	protected void onResume() {
		// Reloading here rather than in onCreate picks up edits made on the screens opened from
		// this one.
		super.onResume();
		initContent();
	}

	private void initTitle(TitleView titleView) {
		titleView.setTitle("\u4e2a\u4eba\u4e2d\u5fc3");
	}

	private void initContent() {
		AccountEntity entity = AccountManager.getAccountEntity();
		// With no account the views keep whatever text they already had.
		if (entity != null) {
			tvUserName.setText(entity.getLoginName());
			tvNickName.setText(entity.getNickName());
			tvPhone.setText(Utils.getHiddenPhone(entity.getMobilePhone()));
		}
	}

	@OnClick(R.id.memcenter_logout_btn)
	void OnLogoutClick(View view) {
		// Login state is cleared before the screen closes. Nothing on this screen is refreshed
		// afterwards.
		AccountManager.logout();
		finish();
	}

	@OnClick(R.id.memcenter_username_rl)
	void OnUserNameClick(View view) {
		// The second argument picks the field: the user name here, the nickname below.
		// The current text goes along as the start value.
		IntentClassChangeUtils.startChangeUName(this, ChangeUNameActivity.CHANGE_USER_NAME, tvUserName.getText().toString());
	}

	@OnClick(R.id.memcenter_nickname_rl)
	void OnNickNameClick(View view) {
		IntentClassChangeUtils.startChangeUName(this, ChangeUNameActivity.CHANGE_NICK_NAME, tvNickName.getText().toString());
	}

	@OnClick(R.id.memcenter_phone_ll)
	void OnBindPhoneClick(View view) {
		IntentClassChangeUtils.startChangePhone(this);
	}

	@OnClick(R.id.memcenter_changepwd_ll)
	void OnChangePwdClick(View view) {
		IntentClassChangeUtils.startChangeLoginPwd(this);
	}

}
