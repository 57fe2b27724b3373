/*
 * Base for the app's dialogs: the constructor applies the shared style and caches the window, and
 * onCreate calls setTitleContent, setContainer and setWindowParams in that order, so subclasses
 * build their content before the width is applied. Every click wired to viewOnClickListen is
 * routed to the subclass's OnClickListenEvent.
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

public abstract class BaseDialog extends Dialog implements DialogInterface{

	private Window window = null;

	public BaseDialog(Context context) {
		super(context, R.style.my_dialog);
		window = getWindow();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitleContent();
		setContainer();
        setWindowParams();
	}

	public void setWindowParams() {
		WindowManager.LayoutParams p = window.getAttributes();
		// The cast truncates toward zero; for example, a SCREEN_WIDTH of 1080 gives 864 pixels.
		p.width = (int)(Config.SCREEN_WIDTH*0.8);	// 设置dialog的宽
		window.setAttributes(p);
	}

	public void addView(View view) {
		if (window != null) {
			window.setContentView(view);
		}
	}

	@Override
	protected void onStop() {

	}

	public View.OnClickListener viewOnClickListen = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            OnClickListenEvent(v);
        }
    };

}
