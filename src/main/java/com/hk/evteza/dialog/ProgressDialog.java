/*
 * Shows a modal progress layout whose text view gets the message stored by setContent; the layout
 * has no buttons, so click handling is empty.
 */
package com.hk.evteza.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hk.evteza.R;

/**
 * dialog进度条
 */
public class ProgressDialog extends BaseDialog {

	private Context mContext;
	private String mProgressContent;
	
	public ProgressDialog(Context context) {
		super(context);
		mContext = context;
	}
	
	/**
	 * Call before the first show(). setContainer copies the text once when onCreate runs, and
	 * later calls do not update the view on screen.
	 */
	public void setContent(String content) {
		mProgressContent = content;
	}

	@Override
	public void setTitleContent() {
	}

	@SuppressLint("InflateParams") 
	@Override
	public void setContainer() {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_progress, null);
		addView(view);
		
		TextView progressContentTextView = (TextView) view.findViewById(R.id.dialog_progress_content_tv);
		progressContentTextView.setText(mProgressContent);
	}

	@Override
	public void OnClickListenEvent(View v) {
	}

}
