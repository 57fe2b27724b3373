/*
 * A one-button message dialog built on BaseDialog. setContainer inflates the dialog_msg layout,
 * fills in the title and message given to the constructor, and OnClickListenEvent dismisses the
 * dialog on the confirm id.
 */
package com.hk.evteza.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hk.evteza.R;

/**
 * 信息提示框：标题、内容和一个确定按钮，点确定关闭。关闭时的处理用setOnDismissListener。
 */
public class MsgDialog extends BaseDialog {
	private String strTitle;
	private String strMessage;

	public MsgDialog(Context context, String title, String message) {
		super(context);
		this.strTitle = title;
		this.strMessage = message;
	}

	/**
	 * Left empty; the title is shown by the layout's own title view, set in setContainer.
	 */
	@Override
	public void setTitleContent() {

	}

	@SuppressLint("InflateParams")
	@Override
	public void setContainer() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_msg, null);
		addView(view);
		((TextView) view.findViewById(R.id.dialog_msg_title_tv)).setText(strTitle);
		((TextView) view.findViewById(R.id.dialog_msg_content_tv)).setText(strMessage);
		// 只有确定按钮
		view.findViewById(R.id.dialog_msg_cancel_btn).setVisibility(View.GONE);
		view.findViewById(R.id.dialog_msg_confirm_btn).setOnClickListener(viewOnClickListen);
	}

	@Override
	public void OnClickListenEvent(View v) {
		// Only the confirm id is handled; clicks from any other view do nothing.
		switch (v.getId()) {
			case R.id.dialog_msg_confirm_btn:
				dismiss();
				break;
		}
	}
}
