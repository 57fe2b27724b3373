/*
 * ButterKnife binder for MemCenterActivity that assigns its three TextView fields and connects
 * four clickable rows and the logout button to the activity's @OnClick methods. Each listener is a
 * DebouncingOnClickListener, which drops a tap that arrives before an earlier one has been
 * re-enabled on the main thread, so a quick double tap does not open two screens. findRequiredView
 * fails with the quoted field or method name when the layout lacks an id.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;

public class MemCenterActivity$$ViewBinder<T extends com.hk.evteza.activity.MemCenterActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.memcenter_username_tv, "field 'tvUserName'");
		target.tvUserName = finder.castView(view, R.id.memcenter_username_tv, "field 'tvUserName'");
		view = finder.findRequiredView(source, R.id.memcenter_nickname_tv, "field 'tvNickName'");
		target.tvNickName = finder.castView(view, R.id.memcenter_nickname_tv, "field 'tvNickName'");
		view = finder.findRequiredView(source, R.id.memcenter_phone_tv, "field 'tvPhone'");
		target.tvPhone = finder.castView(view, R.id.memcenter_phone_tv, "field 'tvPhone'");
		// The anonymous listener captures the final target, so the click calls into the activity
		// that was bound.
		view = finder.findRequiredView(source, R.id.memcenter_logout_btn, "method 'OnLogoutClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.OnLogoutClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.memcenter_username_rl, "method 'OnUserNameClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.OnUserNameClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.memcenter_nickname_rl, "method 'OnNickNameClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.OnNickNameClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.memcenter_phone_ll, "method 'OnBindPhoneClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.OnBindPhoneClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.memcenter_changepwd_ll, "method 'OnChangePwdClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.OnChangePwdClick(view);
			}
		});
	}

	/**
	 * Only the fields are cleared. The listeners stay on their views and still hold the target
	 * until those views are released.
	 */
	@Override
	public void unbind(T target) {
		target.tvUserName = null;
		target.tvNickName = null;
		target.tvPhone = null;
	}
}
