/*
 * Shows a titled list backed by a caller-supplied adapter, with an optional confirm button. Title
 * and adapter are read only when setContainer runs during the first show, so setTitle and
 * setAdapter must come before that. A confirm click dismisses the dialog and then notifies the
 * listener.
 */
package com.hk.evteza.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.evteza.R;

public class ChooseDialog extends BaseDialog {
	private Context mContext;
	private String strTitle;
	private BaseAdapter adapter;
	private OnClickListener onClickListener;
	private boolean isShowBtn;//是否显示确认按钮

	public interface OnClickListener {
		public void onConfirmClick();
	}

	public ChooseDialog(Context context,boolean isShowBtn) {
		super(context);
		this.mContext = context;
		this.isShowBtn = isShowBtn;
	}

	/**
	 * Only stores the text for setContainer. This String overload leaves the window title alone
	 * and has no effect once the dialog has been created.
	 */
	public void setTitle(String title) {
		this.strTitle = title;
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	public BaseAdapter getAdapter() {
		return this.adapter;
	}

	@Override
    public void setTitleContent() {

    }

    @SuppressLint("InflateParams")
	@Override
    public void setContainer() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_multi_choose, null);
		addView(view);
		TextView tvTitle = (TextView) view.findViewById(R.id.dialog_title_tv);
		tvTitle.setText(strTitle);
		ListView lvContent = (ListView) view.findViewById(R.id.dialog_content_lv);
		lvContent.setAdapter(adapter);
		Button btnConfirm = (Button) view.findViewById(R.id.dialog_confirm_btn);
		// The shared base listener routes this click into OnClickListenEvent below.
		btnConfirm.setOnClickListener(viewOnClickListen);
		if(isShowBtn){
			btnConfirm.setVisibility(View.VISIBLE);
		}else{
			btnConfirm.setVisibility(View.GONE);
		}
    }

    @Override
    public void OnClickListenEvent(View v) {
    	switch (v.getId()) {
			case R.id.dialog_confirm_btn:
				// Dismissal happens before the callback; with no listener set, the click just
				// closes the dialog.
				this.dismiss();
				if (onClickListener != null) {
					onClickListener.onConfirmClick();
				}
				break;
		}
    }

    public void setOnClickListener(OnClickListener onClickListener) {
    	this.onClickListener = onClickListener;
    }
}
