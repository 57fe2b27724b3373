/*
 * Asks the user to confirm a call. The dialog_msg layout shows the title and the number, with a
 * cancel button and a confirm button relabelled for dialling. Either button dismisses the dialog
 * and then reports to the optional MsgBoxEOnClickListener. Nothing here dials; that is left to
 * whoever handles onConfirm.
 */
package com.hk.evteza.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hk.evteza.R;

/**
 * 拨打电话确认框：标题、电话号码，取消和拨打两个按钮。先关闭再回调监听。
 */
public class MsgExPhoneDialog extends BaseDialog {
	private String strTitle;
	private String strPhone;
	/**
	 * Optional; while null, both buttons only dismiss. It is read at click time, so it can be set
	 * at any point before the tap.
	 */
	private MsgBoxEOnClickListener listener;

	public MsgExPhoneDialog(Context context, String title, String phone) {
		super(context);
		this.strTitle = title;
		this.strPhone = phone;
	}

	@Override
	public void setTitleContent() {

	}

	@SuppressLint("InflateParams")
	@Override
	public void setContainer() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_msg, null);
		addView(view);
		((TextView) view.findViewById(R.id.dialog_msg_title_tv)).setText(strTitle);
		((TextView) view.findViewById(R.id.dialog_msg_content_tv)).setText(strPhone);
		view.findViewById(R.id.dialog_msg_cancel_btn).setOnClickListener(viewOnClickListen);
		Button btnConfirm = (Button) view.findViewById(R.id.dialog_msg_confirm_btn);
		// Replaces the layout's label on the confirm button; the cancel button keeps its layout
		// text.
		btnConfirm.setText("拨打");
		btnConfirm.setOnClickListener(viewOnClickListen);
	}

	@Override
	public void OnClickListenEvent(View v) {
		switch (v.getId()) {
			case R.id.dialog_msg_cancel_btn:
				dismiss();
				if (listener != null) {
					listener.onCancel();
				}
				break;
			case R.id.dialog_msg_confirm_btn:
				dismiss();
				if (listener != null) {
					listener.onConfirm();
				}
				break;
		}
	}

	public void setMsgOnClickListener(MsgBoxEOnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Both callbacks run after the dialog has been dismissed.
	 */
	public interface MsgBoxEOnClickListener {
		void onCancel();

		void onConfirm();
	}
}
