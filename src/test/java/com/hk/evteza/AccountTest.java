/*
 * Robolectric tests that drive the account screens end to end: registering, resetting a forgotten
 * password, and changing the nickname, login name, phone and password. Each test clicks and types
 * through App helpers and reads SMS codes from server.Sms via sentCode. Whenever the outcome
 * depends on a network reply, the test waits with App.waitFor on Callables from shown, finished or
 * LoginTest.toastIs. Toasts asserted right after a click, with no wait, are ones the screen
 * decides locally. Most tests end by logging in with the new data, and loginError confirms that a
 * replaced password fails.
 */
package com.hk.evteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.hk.evteza.activity.ForgetPasswdActivity;
import com.hk.evteza.activity.LoginActivity;
import com.hk.evteza.activity.MemCenterActivity;
import com.hk.evteza.activity.RegisterActivity;
import com.hk.evteza.activity.SetPasswdActivity;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.AccountNetUtil;
import com.hk.evteza.net.CommonNetUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Sms;

import java.util.concurrent.Callable;

/** Register, forgotten password, and the changes a member makes to the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Application context used to build the Intents that start each screen.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		App.reset();
	}

	@Test
	public void registerInThreeStepsThenTheNewMemberLogsIn() {
		Activity reg = App.start(new Intent(app, RegisterActivity.class));
		// The get-code button stays disabled until the agreement box is ticked.
		assertFalse(reg.findViewById(R.id.regist_getvcode_btn).isEnabled());
		App.click(reg, R.id.regist_agree_chk);
		// A seven-digit number is refused by the screen itself, so its toast is checked without
		// waiting.
		type(reg, R.id.regist_telphone_edt, "1380000");
		App.click(reg, R.id.regist_getvcode_btn);
		assertEquals("请输入正确的手机号", App.toast());
		String phone = newPhone();
		type(reg, R.id.regist_telphone_edt, phone);
		// Invite code sent with registration; the login at the end only checks that the member's
		// code starts with INV.
		type(reg, R.id.regist_invitedcode_edt, "INV10001");
		App.click(reg, R.id.regist_getvcode_btn);
		// Once the code request succeeds, the phone step is hidden and the code step is shown.
		App.waitFor(shown(reg, R.id.regist_setcode_ll));
		assertFalse(reg.findViewById(R.id.regist_setphone_ll).isShown());

		String code = sentCode(phone, null);
		// Appending a digit gives a code that must be rejected.
		type(reg, R.id.regist_verifycode_edt, code + "1");
		App.click(reg, R.id.regist_submitvcode_btn);
		App.waitFor(LoginTest.toastIs("验证码错误"));
		type(reg, R.id.regist_verifycode_edt, code);
		App.click(reg, R.id.regist_submitvcode_btn);
		App.waitFor(shown(reg, R.id.regist_setpasswd_ll));

		type(reg, R.id.regist_firstpwd_edt, "pass_01");
		type(reg, R.id.regist_secondpwd_edt, "pass_02");
		App.click(reg, R.id.regist_submitregist_btn);
		assertEquals("输入的密码不一致", App.toast());
		type(reg, R.id.regist_secondpwd_edt, "pass_01");
		// Right after this click, before the reply arrives, the submit button is disabled and the
		// code-submit button is enabled.
		reg.findViewById(R.id.regist_submitregist_btn).performClick();
		assertFalse(reg.findViewById(R.id.regist_submitregist_btn).isEnabled());
		assertTrue(reg.findViewById(R.id.regist_submitvcode_btn).isEnabled());
		App.waitFor(LoginTest.toastIs("注册成功"));
		// Success finishes the register screen.
		assertTrue(reg.isFinishing());

		AccountEntity member = App.login(phone, "pass_01");
		assertEquals(phone, member.getMobilePhone());
		assertTrue(member.getInviteCode().startsWith("INV"));
	}

	@Test
	public void forgottenPasswordIsSetAgainBySmsCode() {
		// Registers an account with this password and returns its phone.
		String phone = App.register("old_pw1");
		Activity login = App.start(new Intent(app, LoginActivity.class));
		App.click(login, R.id.login_forgetmm_tv);
		Activity forget = App.follow(login);
		assertTrue(forget instanceof ForgetPasswdActivity);
		App.click(forget, R.id.forgetpwd_send_btn);
		// Sending with an empty phone field is refused locally.
		assertEquals("请输入手机号", App.toast());
		type(forget, R.id.forgetpwd_phone_edt, phone);
		// Remembers any code left by registration, so sentCode waits for the new one this send
		// produces.
		String before = Sms.code(phone);
		App.click(forget, R.id.forgetpwd_send_btn);
		// The send button is disabled straight after sending.
		assertFalse(forget.findViewById(R.id.forgetpwd_send_btn).isEnabled());
		String code = sentCode(phone, before);
		type(forget, R.id.forgetpwd_vcode_edt, code + "1");
		App.click(forget, R.id.forgetpwd_submit_btn);
		App.waitFor(LoginTest.toastIs("验证码错误"));
		type(forget, R.id.forgetpwd_vcode_edt, code);
		App.click(forget, R.id.forgetpwd_submit_btn);
		// Accepting the code finishes this screen and opens SetPasswdActivity, which follow then
		// picks up.
		App.waitFor(finished(forget));

		Activity set = App.follow(forget);
		assertTrue(set instanceof SetPasswdActivity);
		type(set, R.id.setpwd_pwd1_edt, "new_pw1");
		type(set, R.id.setpwd_pwd2_edt, "new_pw2");
		App.click(set, R.id.setpwd_set_btn);
		assertEquals("输入的密码不一致", App.toast());
		type(set, R.id.setpwd_pwd2_edt, "new_pw1");
		App.click(set, R.id.setpwd_set_btn);
		App.waitFor(LoginTest.toastIs("密码修改成功"));
		assertTrue(set.isFinishing());

		// The old password must now fail and the new one must log in.
		assertEquals("账号或密码错误", loginError(phone, "old_pw1"));
		App.login(phone, "new_pw1");
	}

	@Test
	public void loginNameAndNicknameChangeOnTheServer() {
		String phone = App.register("name_pw1");
		App.login(phone, "name_pw1");
		Activity centre = App.start(new Intent(app, MemCenterActivity.class));
		App.click(centre, R.id.memcenter_nickname_rl);
		Activity nick = App.follow(centre);
		// The nickname editor starts with the phone as the current name.
		assertEquals(phone, ((EditText) nick.findViewById(R.id.changeuname_name_edt)).getText().toString());
		type(nick, R.id.changeuname_name_edt, "");
		App.click(nick, R.id.changeuname_confirm_btn);
		assertEquals("名称不能为空", App.toast());
		// The space and the exclamation mark break the allowed-character rule.
		type(nick, R.id.changeuname_name_edt, "小 白!");
		App.click(nick, R.id.changeuname_confirm_btn);
		assertEquals("名称由中文、英文、数字组成", App.toast());
		type(nick, R.id.changeuname_name_edt, "小白");
		App.click(nick, R.id.changeuname_confirm_btn);
		App.waitFor(finished(nick));
		// The toast is read only after the screen has finished, once the change was accepted.
		assertEquals("昵称修改成功", App.toast());
		// Resumes the member centre so it shows the updated nickname; the newlines in the expected
		// text separate the label from its value.
		LoginTest.resume(centre);
		assertTrue(App.screen(centre).contains("昵称\n小白\n"));

		App.click(centre, R.id.memcenter_username_rl);
		Activity name = App.follow(centre);
		String newName = "u" + phone;
		type(name, R.id.changeuname_name_edt, newName);
		App.click(name, R.id.changeuname_confirm_btn);
		App.waitFor(finished(name));
		assertEquals("会员名修改成功", App.toast());
		// Changing the login name clears the stored account and sends the member to the login
		// screen; the nickname survives under the new name.
		assertNull(AccountManager.getAccountEntity());
		assertTrue(App.follow(name) instanceof LoginActivity);
		AccountEntity member = App.login(newName, "name_pw1");
		assertEquals("小白", member.getNickName());
	}

	@Test
	public void phoneChangesAfterBothSmsChecks() {
		String phone = App.register("phone_pw");
		App.login(phone, "phone_pw");
		Activity centre = App.start(new Intent(app, MemCenterActivity.class));
		App.click(centre, R.id.memcenter_phone_ll);
		Activity change = App.follow(centre);
		// The screen masks the middle of the number, e.g. 13912345678 shows as 139****5678.
		assertTrue(App.screen(change).contains(phone.substring(0, 3) + "****" + phone.substring(7)));
		// before is read after this call, so a code that this call leads to is not mistaken for
		// the one the button sends.
		assertNull(sendCodeReply(phone));
		String before = Sms.code(phone);
		App.click(change, R.id.sendsmscode_send_btn);
		String code = sentCode(phone, before);
		type(change, R.id.sendsmscode_code_edt, code + "1");
		App.click(change, R.id.sendsmscode_confirm_btn);
		App.waitFor(LoginTest.toastIs("验证码错误"));
		type(change, R.id.sendsmscode_code_edt, code);
		App.click(change, R.id.sendsmscode_confirm_btn);
		// The verified first step gives way to the new-phone step.
		App.waitFor(shown(change, R.id.layout_changephone));
		assertFalse(change.findViewById(R.id.layout_sendsmscode).isShown());

		String newPhone = newPhone();
		type(change, R.id.changephone_phone_edt, newPhone);
		App.click(change, R.id.changephone_send_btn);
		// The new number has never had a code, so any code that appears is the right one.
		type(change, R.id.changephone_code_edt, sentCode(newPhone, null));
		App.click(change, R.id.changephone_confirm_btn);
		App.waitFor(finished(change));
		assertEquals("手机号修改成功", App.toast());
		// A phone change also logs the member out.
		assertTrue(App.follow(change) instanceof LoginActivity);
		assertEquals(newPhone, App.login(newPhone, "phone_pw").getMobilePhone());
	}

	@Test
	public void passwordChangeNeedsTheOldOne() {
		String phone = App.register("pass_old");
		App.login(phone, "pass_old");
		Activity centre = App.start(new Intent(app, MemCenterActivity.class));
		App.click(centre, R.id.memcenter_changepwd_ll);
		Activity change = App.follow(centre);
		EditText old = (EditText) change.findViewById(R.id.changepwd_oldpwd_edt);
		App.click(change, R.id.changepwd_display_pwd_chk);
		// Ticking the display box shows the passwords as plain text.
		assertTrue(old.getTransformationMethod() instanceof HideReturnsTransformationMethod);
		type(change, R.id.changepwd_oldpwd_edt, "pass_old");
		type(change, R.id.changepwd_newpwd1_edt, "pass_old");
		type(change, R.id.changepwd_newpwd2_edt, "pass_old");
		App.click(change, R.id.changepwd_confirm_btn);
		// Reusing the old password as the new one is refused locally.
		assertEquals("新密码与原密码不能一样", App.toast());
		type(change, R.id.changepwd_oldpwd_edt, "pass_bad");
		type(change, R.id.changepwd_newpwd1_edt, "pass_new");
		type(change, R.id.changepwd_newpwd2_edt, "pass_new");
		App.click(change, R.id.changepwd_confirm_btn);
		// A wrong old password is refused by the server.
		App.waitFor(LoginTest.toastIs("原密码错误"));
		type(change, R.id.changepwd_oldpwd_edt, "pass_old");
		// Only the old field is retyped; the new fields still hold pass_new.
		App.click(change, R.id.changepwd_confirm_btn);
		App.waitFor(finished(change));
		assertEquals("密码修改成功", App.toast());
		assertTrue(App.follow(change) instanceof LoginActivity);
		// The old password fails after the change.
		assertEquals("账号或密码错误", loginError(phone, "pass_old"));
		App.login(phone, "pass_new");
	}

	/**
	 * Sets the text directly, without key events.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static String newPhone() {
		// Eleven digits: 139 followed by the clock in microseconds modulo 10^8, zero-padded, so
		// 12345 microseconds gives 13900012345.
		return String.format("139%08d", (System.nanoTime() / 1000) % 100000000);
	}


	/** What the app's own send-code call hands the screen (the code itself goes only by SMS). */
	static String sendCodeReply(String phone) {
		App.Answer<String> answer = new App.Answer<String>();
		// answer collects the callback's result, which is read back below.
		CommonNetUtil.loadVerificationCode(RuntimeEnvironment.getApplication(), phone, answer);
		return answer.result();
	}

	/** Waits until the server has made a new code for the phone (the one the app asked for). */
	static String sentCode(final String phone, final String before) {
		App.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				String code = Sms.code(phone);
				// A code equal to before is one left over from an earlier request.
				return code != null && !code.equals(before);
			}
		});
		// Read again once a new code exists.
		return Sms.code(phone);
	}

	/** The server's message when the login fails. */
	static String loginError(String account, String passwd) {
		App.Answer<AccountEntity> answer = new App.Answer<AccountEntity>();
		AccountNetUtil.login(RuntimeEnvironment.getApplication(), account, passwd, answer);
		// text returns the message from the failed login callback.
		return answer.text();
	}

	static Callable<Boolean> shown(final Activity activity, final int id) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Checks only this view's own visibility, unlike isShown, which also needs every
				// ancestor to be visible.
				return activity.findViewById(id).getVisibility() == View.VISIBLE;
			}
		};
	}

	static Callable<Boolean> finished(final Activity activity) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// True once the activity has called finish.
				return activity.isFinishing();
			}
		};
	}
}
