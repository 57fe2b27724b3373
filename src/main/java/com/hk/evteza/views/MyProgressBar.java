/*
 * An overlay that shows a looping loading animation with an optional message and percent, or an
 * error state with a refresh button. The show methods start the animation and set isShow, and do
 * nothing while isShow is already set. hide() stops the animation, hides everything and clears
 * isShow, so a new show call works only after hide(). The uploading and loading variants run the
 * same steps.
 */
package com.hk.evteza.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordarex.core.util.ContextUtil;
import com.hk.evteza.R;

/**
 * 等待/网络请求进度显示ProgressBar
 * 
 */
public class MyProgressBar extends RelativeLayout {

	private RelativeLayout rlProgressbar;
	/** 加载动画 */
	private ImageView ivPregressbar;

	/** 进度百分比 */
	private TextView tvProgressPercent;
	/** 刷新按钮 */
	private ImageView btnRefresh;

	/** 进度提示文字信息 */
	private TextView tvProgressMsg;

	/** 是否已显示 */
	private boolean isShow = false;

	public MyProgressBar(Context context) {
		super(context);
		init();
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		LayoutInflater inflater = ContextUtil.getLayoutInflater(getContext());
		// Inflated with a null parent, so the root's layout_ attributes are not applied; it is
		// then added with default parameters.
		View view = inflater.inflate(R.layout.progress_bar, null);
		rlProgressbar = (RelativeLayout) view.findViewById(R.id.progressbar_rl);
		ivPregressbar = (ImageView) view.findViewById(R.id.progressbar_iv);
		ivPregressbar.setImageResource(R.anim.anim_loading);
		tvProgressPercent = (TextView) view.findViewById(R.id.progressbar_percent_tv);
		btnRefresh = (ImageView) view.findViewById(R.id.refresh_button);
		tvProgressMsg = (TextView) view.findViewById(R.id.progress_info_tv);
		addView(view);
	}

	public void setPercent(int value) {
		tvProgressPercent.setVisibility(View.VISIBLE);
		tvProgressPercent.setText(value + "%");
	}

	public void showUploading() {
		if (!isShow) {
			btnRefresh.setVisibility(View.GONE);
			setProgressbarVisible();
			ivPregressbar.setImageResource(R.anim.anim_loading);
			// The cast relies on anim_loading being an animation list; start() begins its frames.
			AnimationDrawable animationDrawable = (AnimationDrawable) ivPregressbar.getDrawable();
			animationDrawable.start();
			isShow = true;
		}
	}

	public void showUploading(String msg) {
		if (!isShow) {
			// The message is only set when not already shown, so calling this while visible leaves
			// the old text; the plain variant leaves the message view visible with whatever text
			// it last held.
			showUploading();
			tvProgressMsg.setVisibility(View.VISIBLE);
			tvProgressMsg.setText(msg);
			isShow = true;
		}
	}

	public void showLoading() {
		if (!isShow) {
			btnRefresh.setVisibility(View.GONE);
			setProgressbarVisible();
			ivPregressbar.setImageResource(R.anim.anim_loading);
			AnimationDrawable animationDrawable = (AnimationDrawable) ivPregressbar.getDrawable();
			animationDrawable.start();
			isShow = true;
		}
	}

	public void showLoading(String msg) {
		if (!isShow) {
			showLoading();
			tvProgressMsg.setVisibility(View.VISIBLE);
			tvProgressMsg.setText(msg);
			isShow = true;
		}
	}

	public void hide() {
		setProgressbarGone();
		AnimationDrawable animationDrawable = (AnimationDrawable) ivPregressbar.getDrawable();
		animationDrawable.stop();
		isShow = false;
	}

	/**
	 * 设置加载失败
	 * 
	 * @param errorMessage
	 */
	public void setLoadError(String errorMessage) {
		// Shows the view but hides the animation area, and shows the refresh button and message; a
		// null message keeps the previous text. isShow and the animation are left as they were, so
		// after an error shown over a running load, the next show call does nothing until hide()
		// runs.
		setProgressbarVisible();
		rlProgressbar.setVisibility(View.GONE);
		btnRefresh.setVisibility(View.VISIBLE);
		tvProgressMsg.setVisibility(View.VISIBLE);
		if (errorMessage != null) {
			tvProgressMsg.setText(errorMessage);
		}
	}

	/**
	 * 设置进度显示可见
	 */
	private void setProgressbarVisible() {
		this.setVisibility(View.VISIBLE);
		tvProgressMsg.setVisibility(View.VISIBLE);
		rlProgressbar.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置进度隐藏
	 */
	private void setProgressbarGone() {
		this.setVisibility(View.GONE);
		tvProgressMsg.setVisibility(View.GONE);
		rlProgressbar.setVisibility(View.GONE);
	}

}
