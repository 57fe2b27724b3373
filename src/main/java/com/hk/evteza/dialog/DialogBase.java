/*
 * Base class for the app's dialogs. The constructor applies the my_dialog style and caches the
 * window. onCreate runs on the first show() and calls setTitleContent, then setContainer, then
 * setWindowParams. Subclasses fill the window through addView and send clicks through
 * viewOnClickListen to OnClickListenEvent.
 */
package com.hk.evteza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.hk.evteza.R;
import com.hk.evteza.utils.Config;

/**
 * dialog基类
 */
public abstract class DialogBase extends Dialog implements DialogInterface {
	public DialogBase(Context context) {
		super(context, R.style.my_dialog);

		// 获取dialog的窗口对象
		window = getWindow();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleContent();
		setContainer();
		// 设置窗口属性
		setWindowParams();
	}

	@Override
	protected void onStop() {
	}

	public void setWindowParams() {

		// Sets the width to 0.8 of Config.SCREEN_WIDTH, so 1080 gives 864. It runs after
		// setContainer, when the content is already in place.
		WindowManager.LayoutParams p = window.getAttributes();
		/* 宽度设置为屏幕的0.8 */
		p.width = (int) (Config.SCREEN_WIDTH * 0.8);
		window.setAttributes(p);
	}

	/**
	 * 把view添加到dialog容器中
	 * 
	 * @param view 要添加的view
	 */
	public void addView(View view) {

        if (window != null) {
		    window.setContentView(view);
        }
	}

	public View.OnClickListener viewOnClickListen = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			OnClickListenEvent(view);
		}
	};

	private Window window = null;
}
